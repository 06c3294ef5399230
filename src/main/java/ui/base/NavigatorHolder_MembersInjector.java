/*
 * Dagger members injector for NavigatorHolder: injectMembers takes one Navigator from its provider
 * on each call and stores it in the dialogCallbacks field through the public static
 * injectDialogCallbacks.
 */
package ui.base;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class NavigatorHolder_MembersInjector implements MembersInjector<NavigatorHolder> {
  private final javax.inject.Provider<Navigator> dialogCallbacksProvider;

  public NavigatorHolder_MembersInjector(javax.inject.Provider<Navigator> dialogCallbacksProvider) {
    this.dialogCallbacksProvider = dialogCallbacksProvider;
  }

  public static void injectDialogCallbacks(NavigatorHolder instance, Navigator dialogCallbacks) {
    instance.dialogCallbacks = dialogCallbacks;
  }

  @Override
  public void injectMembers(NavigatorHolder instance) {
    injectDialogCallbacks(instance, dialogCallbacksProvider.get());
  }
}
