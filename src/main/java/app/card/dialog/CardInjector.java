package app.card.dialog;

import android.content.Context;

import dagger.MembersInjector;

public final class CardInjector implements MembersInjector<ChangeMobileNumberDialog> {
    /**
     * Stores the context on the dialog.
     */
    public static void injectContext(ChangeMobileNumberDialog instance, Context context) {
        instance.context = context;
    }
}
