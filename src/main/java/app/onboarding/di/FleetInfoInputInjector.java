package app.onboarding.di;

import com.ixlevio.onboarding.activities.FleetInfoInputActivity;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class FleetInfoInputInjector implements MembersInjector<FleetInfoInputActivity> {
    /**
     * Stores the navigator in the activity's activityNavigator field.
     */
    public static void injectTracker(FleetInfoInputActivity instance, Navigator sessionManager) {
        instance.activityNavigator = sessionManager;
    }
}
