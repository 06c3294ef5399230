package app.card.dialog;

import android.content.Context;

import g.b_2;

public final class CardInjector implements b_2<ChangeMobileNumberDialog> {
    /**
     * Stores the context on the dialog.
     */
    public static void injectContext(ChangeMobileNumberDialog instance, Context context) {
        instance.context = context;
    }
}
