package app.trade.fuel;

import com.ixlevio.network.http.service.HttpApiService;

import app.cache.dao.ArticleRepository;

import dagger.MembersInjector;

/**
 * Sets the repository and apiService fields that FuelDataManager needs before any fetch.
 */
public final class FuelDataManagerInjector implements MembersInjector<FuelDataManager> {
  public static void injectRepository(FuelDataManager instance, ArticleRepository repository) {
    instance.repository = repository;
  }

  public static void injectApiService(FuelDataManager instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }
}
