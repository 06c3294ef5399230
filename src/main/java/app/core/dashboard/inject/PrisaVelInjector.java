package app.core.dashboard.inject;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PrisaVelController;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class PrisaVelInjector implements MembersInjector<PrisaVelController> {
	/**
	 * Assigns the navigator into the controller's navigator field.
	 */
	public static void injectCallback(PrisaVelController instance, Navigator activityNavigator) {
		instance.navigator = activityNavigator;
	}
}
