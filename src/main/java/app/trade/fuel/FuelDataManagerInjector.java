/*
 * Fills a FuelDataManager's repository and apiService fields from two providers, through static
 * setters that write the public fields; until injectMembers runs both stay null and any fetch
 * would throw.
 */
package app.trade.fuel;

import com.ixlevio.network.http.service.HttpApiService;

import app.cache.dao.ArticleRepository;

import dagger.MembersInjector;

public final class FuelDataManagerInjector implements MembersInjector<FuelDataManager> {
  private final javax.inject.Provider<ArticleRepository> repositoryProvider;
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public FuelDataManagerInjector(javax.inject.Provider<ArticleRepository> repositoryProvider, javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static void injectRepository(FuelDataManager instance, ArticleRepository repository) {
    instance.repository = repository;
  }

  public static void injectApiService(FuelDataManager instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }

  @Override
  public void injectMembers(FuelDataManager instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }
}
