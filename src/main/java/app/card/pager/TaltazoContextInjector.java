package app.card.pager;

import android.content.Context;

import g.b_2;

public final class TaltazoContextInjector implements b_2<CardPagerAdapter> {
    /**
     * Stores the context on the card pager adapter.
     */
    public static void injectContext(CardPagerAdapter instance, Context context) {
        instance.context = context;
    }
}
