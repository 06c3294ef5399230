package app.onboarding.di;

import com.ixlevio.onboarding.activities.FleetInfoInputActivity;

import app.data.factory.Navigator;

import g.b_2;

public final class FleetInfoInputInjector implements b_2<FleetInfoInputActivity> {
    /**
     * Stores the navigator in the activity's activityNavigator field.
     */
    public static void injectTracker(FleetInfoInputActivity instance, Navigator sessionManager) {
        instance.activityNavigator = sessionManager;
    }
}
