package app.fuel.widget.repo;

import app.cache.dao.ArticleRepository;
import app.trade.fuel.FuelDataManager;

import dagger.MembersInjector;

/**
 * Assigns the article repository and data manager fields of FuelWidgetRepository directly.
 */
public final class FuelPresenterInjector implements MembersInjector<FuelWidgetRepository> {
  public static void injectRepository(FuelWidgetRepository instance,
      ArticleRepository repository) {
    instance.apiResponseDao = repository;
  }

  public static void injectDataManager(FuelWidgetRepository instance,
      FuelDataManager dataManager) {
    instance.fuelWidgetApiService = dataManager;
  }
}
