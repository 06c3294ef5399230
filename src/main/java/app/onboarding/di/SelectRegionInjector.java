package app.onboarding.di;

import com.ixlevio.onboarding.activities.SelectRegionActivity;

import app.data.factory.Navigator;
import app.di.otp.UserRepository;

import dagger.MembersInjector;

/**
 * Sets the navigator and the user repository holder on SelectRegionActivity.
 */
public final class SelectRegionInjector implements MembersInjector<SelectRegionActivity> {
    public static void injectTracker(SelectRegionActivity instance, Navigator sessionManager) {
        instance.activityNavigator = sessionManager;
    }

    /**
     * Stores the wrapper itself, not a UserRepository, in userHttpApiService.
     */
    public static void injectViewModelProvider(SelectRegionActivity instance, dagger.Lazy<UserRepository> userRepository) {
        instance.userHttpApiService = userRepository;
    }
}
