/*
 * Gives a SubLoginActivity a Lazy<Navigator> in its activityNavigator field. The value comes from
 * the provider held since construction and is stored through the static setter.
 */
package app.di.login;

import app.data.factory.Navigator;

import com.ixlevio.user.login.SubLoginActivity;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SubLoginInjector implements MembersInjector<SubLoginActivity> {
  private final javax.inject.Provider<Lazy<Navigator>> preferencesProvider;

  public SubLoginInjector(javax.inject.Provider<Lazy<Navigator>> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static void injectActivityNavigator(SubLoginActivity instance,
      Lazy<Navigator> activityNavigatorProvider) {
    // The activity holds the Lazy, so the Navigator is obtained only when the activity calls get()
    // on it.
    instance.activityNavigator = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(SubLoginActivity instance) {
    injectActivityNavigator(instance, preferencesProvider.get());
  }
}
