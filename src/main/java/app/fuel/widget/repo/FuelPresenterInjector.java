/*
 * Fills the two public dependency fields of a FuelWidgetRepository from providers: apiResponseDao
 * gets an ArticleRepository and fuelWidgetApiService gets a FuelDataManager. injectMembers pulls
 * one value from each provider and hands it to the matching static setter.
 */
package app.fuel.widget.repo;

import app.cache.dao.ArticleRepository;
import app.trade.fuel.FuelDataManager;

import dagger.MembersInjector;

public final class FuelPresenterInjector implements MembersInjector<FuelWidgetRepository> {
  private final javax.inject.Provider<ArticleRepository> repositoryProvider;
  private final javax.inject.Provider<FuelDataManager> dataManagerProvider;

  public FuelPresenterInjector(javax.inject.Provider<ArticleRepository> repositoryProvider, javax.inject.Provider<FuelDataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static, so a component can set the field with an already-resolved value without building an
   * injector.
   */
  public static void injectApiResponseDao(FuelWidgetRepository instance,
      ArticleRepository repository) {
    instance.apiResponseDao = repository;
  }

  public static void injectFuelWidgetApiService(FuelWidgetRepository instance,
      FuelDataManager dataManager) {
    instance.fuelWidgetApiService = dataManager;
  }

  @Override
  public void injectMembers(FuelWidgetRepository instance) {
    injectApiResponseDao(instance, repositoryProvider.get());
    injectFuelWidgetApiService(instance, dataManagerProvider.get());
  }
}
