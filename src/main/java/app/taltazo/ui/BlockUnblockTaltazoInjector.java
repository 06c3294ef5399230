package app.taltazo.ui;

import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.fuel.BlockUnblockTaltazoController;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static setters that assign the controller's injected fields directly; each overwrites whatever
 * value the field already held.
 */
public final class BlockUnblockTaltazoInjector implements MembersInjector<BlockUnblockTaltazoController> {
  public static void injectNavigator(BlockUnblockTaltazoController instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectApiService(BlockUnblockTaltazoController instance,
      TaltazoHttpApiService apiService) {
    instance.apiService = apiService;
  }
}
