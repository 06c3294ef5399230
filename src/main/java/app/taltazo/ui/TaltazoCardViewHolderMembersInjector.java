/*
 * Fills a TaltazoCardViewHolder's dependencies from two providers captured at construction,
 * navigator first and then service. Each provider gets one get() per injectMembers call.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.fuel.TaltazoCardViewHolder;

import dagger.MembersInjector;

/**
 * Static setters for TaltazoCardViewHolder's navigator and service fields.
 */
public final class TaltazoCardViewHolderMembersInjector implements MembersInjector<TaltazoCardViewHolder> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<TaltazoHttpApiService> serviceProvider;

  /**
   * The first provider must yield a Navigator and the second a TaltazoHttpApiService; their
   * generic types make a swap a compile error.
   */
  public TaltazoCardViewHolderMembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<TaltazoHttpApiService> serviceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.serviceProvider = serviceProvider;
  }


    public static void injectNavigator(TaltazoCardViewHolder instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectService(TaltazoCardViewHolder instance, TaltazoHttpApiService taltazoHttpApiService) {
        instance.service = taltazoHttpApiService;
    }

  @Override
  public void injectMembers(TaltazoCardViewHolder instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectService(instance, serviceProvider.get());
  }
}
