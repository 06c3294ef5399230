/*
 * Fills the two dependency fields of a TopStoryController. injectMembers pulls one
 * FuelWidgetRepository and one FuelDataManager from its providers and assigns them through the
 * static setters. Those setters can also be called directly with ready instances.
 */
package app.dashboard.stories;

import com.ixlevio.landing.dashboard.controller.topstories.TopStoryController;

import app.fuel.widget.repo.FuelWidgetRepository;
import app.trade.fuel.FuelDataManager;

import dagger.MembersInjector;

public final class TopStoryInjector implements MembersInjector<TopStoryController> {
  private final javax.inject.Provider<FuelWidgetRepository> adapterProvider;
  private final javax.inject.Provider<FuelDataManager> viewModelProvider;

  public TopStoryInjector(javax.inject.Provider<FuelWidgetRepository> adapterProvider, javax.inject.Provider<FuelDataManager> viewModelProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

    public static void injectFuelWidgetRepository(TopStoryController controller, FuelWidgetRepository userRepository) {
        controller.fuelWidgetRepository = userRepository;
    }

    public static void injectFuelDataManager(TopStoryController controller, FuelDataManager fuelDataManager) {
        controller.fuelDataManager = fuelDataManager;
    }

  /**
   * Each call asks both providers again, so the controller gets whatever instances they hand out
   * at that moment; the repository is set before the manager.
   */
  @Override
  public void injectMembers(TopStoryController instance) {
    injectFuelWidgetRepository(instance, adapterProvider.get());
    injectFuelDataManager(instance, viewModelProvider.get());
  }
}
