package app.di.datasource;

import app.di.datasource.api.SupportHttpApiService;

import dagger.MembersInjector;

/**
 * Dagger members injector for SupportFragmentController; it only assigns fields and holds no
 * state.
 */
public final class DataSourceInjector implements MembersInjector<SupportFragmentController> {
  /**
   * Stores the data source directly on the instance, so the field cannot be private.
   */
  public static void injectDataSource(SupportFragmentController instance,
      SupportHttpApiService dataSource) {
    instance.supportHttpApiService = dataSource;
  }
}
