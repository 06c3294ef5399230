/*
 * Sets VehicleNameListFragment.navigator from a Navigator provider captured at construction.
 * injectMembers fetches a value on each call, and injectNavigator lets a caller assign the field
 * directly.
 */
package app.vehicle.namelist;

import app.data.factory.Navigator;

import com.ixlevio.vehicle1.namelist.fragment.VehicleNameListFragment;

import dagger.MembersInjector;

public final class VehicleNameListFragmentMembersInjector implements MembersInjector<VehicleNameListFragment> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public VehicleNameListFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectNavigator(VehicleNameListFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(VehicleNameListFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
