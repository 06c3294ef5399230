/*
 * Dagger members injector that writes the repository and HTTP service into DataFetcher's public
 * fields, taking a value from each provider on every injectMembers call. The static methods assign
 * one field each.
 */
package app.core.manager;

import com.ixlevio.network.http.service.HttpApiService;

import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class DataFetcherInjector implements MembersInjector<DataFetcher> {
  private final javax.inject.Provider<DashboardRepository> repositoryProvider;
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;

  public DataFetcherInjector(javax.inject.Provider<DashboardRepository> repositoryProvider, javax.inject.Provider<HttpApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }


  public static void injectRepository(DataFetcher instance, DashboardRepository repository) {
    instance.repository = repository;
  }

  public static void injectApiService(DataFetcher instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }

  @Override
  public void injectMembers(DataFetcher instance) {
    // Both fields must be set before fetchInitialData runs, because it calls them with no null
    // checks.
    injectRepository(instance, repositoryProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }
}
