/*
 * Fills the navigator field of a DetailPageActivity with a Navigator from the provider given at
 * construction. injectMembers asks that provider once per call and hands the result to the static
 * setter, which only assigns the field.
 */
package app.detail;

import com.ixlevio.detailpages.DetailPageActivity;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class DetailPageActivityMembersInjector implements
        MembersInjector<DetailPageActivity> {
  private final javax.inject.Provider<Navigator> viewModelFactoryProvider;

  public DetailPageActivityMembersInjector(javax.inject.Provider<Navigator> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

    public static void injectNavigator(DetailPageActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(DetailPageActivity instance) {
    injectNavigator(instance, viewModelFactoryProvider.get());
  }
}
