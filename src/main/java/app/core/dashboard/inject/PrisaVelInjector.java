/*
 * Sets a PrisaVelController's navigator field from a Navigator provider whenever injectMembers
 * runs.
 */
package app.core.dashboard.inject;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PrisaVelController;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class PrisaVelInjector implements MembersInjector<PrisaVelController> {
  private final javax.inject.Provider<Navigator> callbackProvider;

  public PrisaVelInjector(javax.inject.Provider<Navigator> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

	/**
	 * Assigns the navigator directly and can be used without an injector instance.
	 */
	public static void injectNavigator(PrisaVelController instance, Navigator activityNavigator) {
		instance.navigator = activityNavigator;
	}

  @Override
  public void injectMembers(PrisaVelController instance) {
    // One provider lookup per injection; repeated calls overwrite the field.
    injectNavigator(instance, callbackProvider.get());
  }
}
