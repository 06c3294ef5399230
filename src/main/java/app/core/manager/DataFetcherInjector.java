package app.core.manager;

import com.ixlevio.network.http.service.HttpApiService;

import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

/**
 * Field injectors for DataFetcher, called through the network component in the constructor and in
 * onInit.
 */
public final class DataFetcherInjector implements MembersInjector<DataFetcher> {

  public static void injectRepository(DataFetcher instance, DashboardRepository repository) {
    instance.repository = repository;
  }

  public static void injectApiService(DataFetcher instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }
}
