package app.onboarding.di;

import com.ixlevio.onboarding.activities.SelectRegionActivity;

import app.data.factory.Navigator;
import app.di.otp.UserRepository;

import g.b_2;

/**
 * Sets the navigator and the user repository holder on SelectRegionActivity.
 */
public final class SelectRegionInjector implements b_2<SelectRegionActivity> {
    public static void injectTracker(SelectRegionActivity instance, Navigator sessionManager) {
        instance.activityNavigator = sessionManager;
    }

    /**
     * Stores the wrapper itself, not a UserRepository, in userHttpApiService.
     */
    public static void injectViewModelProvider(SelectRegionActivity instance, g.a<UserRepository> userRepository) {
        instance.userHttpApiService = userRepository;
    }
}
