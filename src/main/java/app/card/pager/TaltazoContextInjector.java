package app.card.pager;

import android.content.Context;

import dagger.MembersInjector;

public final class TaltazoContextInjector implements MembersInjector<CardPagerAdapter> {
    /**
     * Stores the context on the card pager adapter.
     */
    public static void injectContext(CardPagerAdapter instance, Context context) {
        instance.context = context;
    }
}
