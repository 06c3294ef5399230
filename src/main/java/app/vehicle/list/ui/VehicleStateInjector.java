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
     * Sets the navigator on the fragment during injection.
     */
    public static void injectDispatcher(VehicleListFragment android, Navigator activityNavigator) {
        android.activityNavigator = activityNavigator;
    }


    /**
     * Sets the card repository on the fragment during injection.
     */
    public static void injectScheduler(VehicleListFragment android, CardRepository helper) {
        android.helper = helper;
    }

  @Override
  public void injectMembers(VehicleListFragment instance) {
    injectDispatcher(instance, dispatcherProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }
}
