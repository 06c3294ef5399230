package app.card.pager;

import dagger.MembersInjector;

public final class TaltazoTimestampInjector implements MembersInjector<CardTransactionAdapter> {
    /**
     * The Long goes into selectedId. Null is kept as is.
     */
    public static void injectTimestamp(CardTransactionAdapter instance, Long timestamp) {
        instance.selectedId = timestamp;
    }
}
