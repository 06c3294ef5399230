package ui.base;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class NavigatorHolder_MembersInjector implements MembersInjector<NavigatorHolder> {
  /**
   * Member injector that assigns the field directly.
   */
  public static void injectDialogCallbacks(NavigatorHolder instance, Navigator dialogCallbacks) {
    instance.dialogCallbacks = dialogCallbacks;
  }
}
