package app.card.pager;

import g.b_2;

public final class TaltazoTimestampInjector implements b_2<CardTransactionAdapter> {
    /**
     * The Long goes into selectedId. Null is kept as is.
     */
    public static void injectTimestamp(CardTransactionAdapter instance, Long timestamp) {
        instance.selectedId = timestamp;
    }
}
