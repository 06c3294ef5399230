/*
 * Sets a MobilizerController's navigator and its MobilizerService from two providers, with one
 * get() each per injectMembers call, navigator first.
 */
package app.obbelor;

import app.data.factory.Navigator;

import com.ixlevio.vehicle1.immoblise.MobilizerController;

import dagger.MembersInjector;

public final class MobilizerControllerInjector implements MembersInjector<MobilizerController> {
  private final javax.inject.Provider<Navigator> listenerProvider;
  private final javax.inject.Provider<MobilizerService> serviceProvider;

  public MobilizerControllerInjector(javax.inject.Provider<Navigator> listenerProvider, javax.inject.Provider<MobilizerService> serviceProvider) {
    this.listenerProvider = listenerProvider;
    this.serviceProvider = serviceProvider;
  }


    /**
     * Static setters, so a controller can be given a navigator or service built elsewhere.
     */
    public static void injectNavigator(MobilizerController instance, Navigator listener) {
        instance.navigator = listener;
    }

    public static void injectService(MobilizerController instance, MobilizerService mobilizerService) {
        instance.service = mobilizerService;
    }

  @Override
  public void injectMembers(MobilizerController instance) {
    // Both writes are independent, so their order is not significant.
    injectNavigator(instance, listenerProvider.get());
    injectService(instance, serviceProvider.get());
  }
}
