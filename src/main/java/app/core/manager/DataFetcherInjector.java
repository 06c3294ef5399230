package app.core.manager;

import com.ixlevio.network.http.service.HttpApiService;

import app.repo.inject.DashboardRepository;

import g.b_2;

/**
 * Field injectors for DataFetcher, called through the network component in the constructor and in
 * onInit.
 */
public final class DataFetcherInjector implements b_2<DataFetcher> {

  public static void injectRepository(DataFetcher instance, DashboardRepository repository) {
    instance.repository = repository;
  }

  public static void injectApiService(DataFetcher instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }
}
