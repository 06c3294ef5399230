/*
 * Dagger members injector for SelectRegionActivity that sets activityNavigator and a dagger.Lazy
 * wrapper around UserRepository. The Lazy defers creating the repository until the activity first
 * calls get() on it, so injection alone does not build the repository.
 */
package app.onboarding.di;

import com.ixlevio.onboarding.activities.SelectRegionActivity;

import app.data.factory.Navigator;
import app.di.otp.UserRepository;

import dagger.MembersInjector;

public final class SelectRegionInjector implements MembersInjector<SelectRegionActivity> {
  private final javax.inject.Provider<Navigator> trackerProvider;
  private final javax.inject.Provider<dagger.Lazy<UserRepository>> viewModelProviderProvider;

  public SelectRegionInjector(javax.inject.Provider<Navigator> trackerProvider, javax.inject.Provider<dagger.Lazy<UserRepository>> viewModelProviderProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

    public static void injectActivityNavigator(SelectRegionActivity instance, Navigator sessionManager) {
        instance.activityNavigator = sessionManager;
    }

    /**
     * userHttpApiService holds the Lazy handle, not the repository; the handle caches its value
     * after the first get().
     */
    public static void injectUserHttpApiService(SelectRegionActivity instance, dagger.Lazy<UserRepository> userRepository) {
        instance.userHttpApiService = userRepository;
    }

  @Override
  public void injectMembers(SelectRegionActivity instance) {
    injectActivityNavigator(instance, trackerProvider.get());
    injectUserHttpApiService(instance, viewModelProviderProvider.get());
  }
}
