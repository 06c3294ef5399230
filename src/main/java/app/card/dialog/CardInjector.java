/*
 * Dagger members injector that writes a Context from the held provider into
 * ChangeMobileNumberDialog.context each time injectMembers runs.
 */
package app.card.dialog;

import android.content.Context;

import dagger.MembersInjector;

public final class CardInjector implements MembersInjector<ChangeMobileNumberDialog> {
  private final javax.inject.Provider<Context> contextProvider;

  public CardInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

    public static void injectContext(ChangeMobileNumberDialog instance, Context context) {
        instance.context = context;
    }

  @Override
  public void injectMembers(ChangeMobileNumberDialog instance) {
    // Calls get() afresh on every injection, so the binding's scope decides whether dialogs share
    // one Context.
    injectContext(instance, contextProvider.get());
  }
}
