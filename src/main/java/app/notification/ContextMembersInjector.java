package app.notification;

import android.content.Context;

import dagger.MembersInjector;

public final class ContextMembersInjector
    implements MembersInjector<FcmTokenManager> {

    /**
     * Sets the context field after construction.
     */
    public static void injectContext(FcmTokenManager instance, Context context) {
        instance.context = context;
    }

}
