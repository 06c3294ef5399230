/*
 * Sets the navigator and the CardRepository stored in the helper field of a VehicleListFragment,
 * asking each provider for one value per injectMembers call.
 */
package app.vehicle.list.ui;

import app.cards.repository.CardRepository;
import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class VehicleStateInjector implements MembersInjector<VehicleListFragment> {
  private final javax.inject.Provider<Navigator> dispatcherProvider;
  private final javax.inject.Provider<CardRepository> schedulerProvider;

  public VehicleStateInjector(javax.inject.Provider<Navigator> dispatcherProvider, javax.inject.Provider<CardRepository> schedulerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }



    /**
     * Static, so a single field can be set without an injector instance.
     */
    public static void injectActivityNavigator(VehicleListFragment instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }


    public static void injectHelper(VehicleListFragment instance, CardRepository helper) {
        instance.helper = helper;
    }

  @Override
  public void injectMembers(VehicleListFragment instance) {
    // The navigator is assigned before the card repository; both fields are set before
    // injectMembers returns.
    injectActivityNavigator(instance, dispatcherProvider.get());
    injectHelper(instance, schedulerProvider.get());
  }
}
