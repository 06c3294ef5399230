package app.core.dashboard.inject;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PrisaVelController;

import app.data.factory.Navigator;

import g.b_2;

public final class PrisaVelInjector implements b_2<PrisaVelController> {
	/**
	 * Assigns the navigator into the controller's navigator field.
	 */
	public static void injectCallback(PrisaVelController instance, Navigator activityNavigator) {
		instance.navigator = activityNavigator;
	}
}
