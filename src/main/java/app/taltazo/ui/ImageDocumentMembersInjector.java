/*
 * Gives TaltaZoBannerAdapter a dagger Lazy<Navigator>, taken from an outer provider and stored as
 * is in activityNavigator. The Navigator itself is only produced when the adapter first calls
 * get() on the Lazy. Later get() calls on that Lazy return the same value.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Injects a provider rather than an instance, so TaltaZoBannerAdapter can get a Navigator lazily.
 */
public final class ImageDocumentMembersInjector implements MembersInjector<TaltaZoBannerAdapter> {
  private final javax.inject.Provider<Lazy<Navigator>> navigatorProviderProvider;

  public ImageDocumentMembersInjector(javax.inject.Provider<Lazy<Navigator>> navigatorProviderProvider) {
    this.navigatorProviderProvider = navigatorProviderProvider;
  }


    public static void injectActivityNavigator(TaltaZoBannerAdapter instance,
                                               Lazy<Navigator> navigatorProvider) {
        instance.activityNavigator = navigatorProvider;
    }

  @Override
  public void injectMembers(TaltaZoBannerAdapter instance) {
    injectActivityNavigator(instance, navigatorProviderProvider.get());
  }
}
