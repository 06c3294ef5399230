/*
 * Assigns a Navigator and a lazily resolved PrefsStore handle to a VahanInfoViewModel, taking one
 * value from each provider every time injectMembers runs; the static setters let a caller set
 * either field alone.
 */
package app.inject;

import app.data.factory.Navigator;
import app.storage.PrefsStore;
import dagger.MembersInjector;

public final class CacheInjector implements MembersInjector<VahanInfoViewModel> {
  private final javax.inject.Provider<Navigator> dispatcherProvider;
  /**
   * Yields a dagger.Lazy, so the store behind it is not obtained until the view model first calls
   * get.
   */
  private final javax.inject.Provider<dagger.Lazy<PrefsStore>> loaderProvider;

  public CacheInjector(javax.inject.Provider<Navigator> dispatcherProvider, javax.inject.Provider<dagger.Lazy<PrefsStore>> loaderProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.loaderProvider = loaderProvider;
  }


    public static void injectActivityNavigator(VahanInfoViewModel instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }


    public static void injectSharedPref(VahanInfoViewModel instance, dagger.Lazy<PrefsStore> activeUser) {
        instance.sharedPref = activeUser;
    }

  @Override
  public void injectMembers(VahanInfoViewModel instance) {
    injectActivityNavigator(instance, dispatcherProvider.get());
    injectSharedPref(instance, loaderProvider.get());
  }
}
