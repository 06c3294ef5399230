package app.notification;

import android.content.Context;

import g.b_2;

public final class ContextMembersInjector
    implements b_2<FcmTokenManager> {

    /**
     * Sets the context field after construction.
     */
    public static void injectContext(FcmTokenManager instance, Context context) {
        instance.context = context;
    }

}
