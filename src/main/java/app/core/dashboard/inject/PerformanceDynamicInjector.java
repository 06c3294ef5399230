package app.core.dashboard.inject;

import android.content.Context;

import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceDynamicController;

import dagger.MembersInjector;

public final class PerformanceDynamicInjector implements MembersInjector<PerformanceDynamicController> {
	/**
	 * Assigns the given Context to the controller's field.
	 */
	public static void injectContext(PerformanceDynamicController instance, Context context) {
		instance.context = context;
	}
}
