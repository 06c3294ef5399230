/*
 * Dagger members injector that sets FcmTokenManager.context from a Context provider.
 */
package app.notification;

import android.content.Context;

import dagger.MembersInjector;

public final class ContextMembersInjector
    implements MembersInjector<FcmTokenManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }


    /**
     * ServiceProviderFactory.get also calls this after construction, so the context gets set
     * without going through injectMembers.
     */
    public static void injectContext(FcmTokenManager instance, Context context) {
        instance.context = context;
    }

  @Override
  public void injectMembers(FcmTokenManager instance) {
    injectContext(instance, contextProvider.get());
  }
}
