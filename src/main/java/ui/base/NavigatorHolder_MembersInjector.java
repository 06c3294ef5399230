package ui.base;

import app.data.factory.Navigator;

import g.b_2;

public final class NavigatorHolder_MembersInjector implements b_2<NavigatorHolder> {
  /**
   * Member injector that assigns the field directly.
   */
  public static void injectDialogCallbacks(NavigatorHolder instance, Navigator dialogCallbacks) {
    instance.dialogCallbacks = dialogCallbacks;
  }
}
