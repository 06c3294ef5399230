/*
 * Sets the navigator and apiService fields of a BlockUnblockTaltazoController from two providers.
 * injectMembers asks each provider for one value per call and passes it to a static setter. Each
 * setter writes the controller's public field directly, so those fields must stay visible to this
 * package for this to compile.
 */
package app.taltazo.ui;

import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.fuel.BlockUnblockTaltazoController;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class BlockUnblockTaltazoInjector implements MembersInjector<BlockUnblockTaltazoController> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<TaltazoHttpApiService> apiServiceProvider;

  public BlockUnblockTaltazoInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<TaltazoHttpApiService> apiServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static void injectNavigator(BlockUnblockTaltazoController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectApiService(BlockUnblockTaltazoController instance,
      TaltazoHttpApiService apiService) {
    instance.apiService = apiService;
  }

  @Override
  public void injectMembers(BlockUnblockTaltazoController instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }
}
