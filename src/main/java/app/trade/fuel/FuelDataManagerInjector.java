package app.trade.fuel;

import com.ixlevio.network.http.service.HttpApiService;

import app.cache.dao.ArticleRepository;

import g.b_2;

/**
 * Sets the repository and apiService fields that FuelDataManager needs before any fetch.
 */
public final class FuelDataManagerInjector implements b_2<FuelDataManager> {
  public static void injectRepository(FuelDataManager instance, ArticleRepository repository) {
    instance.repository = repository;
  }

  public static void injectApiService(FuelDataManager instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }
}
