/*
 * Hands a SupportFragmentController its supportHttpApiService, taken from the
 * SupportHttpApiService provider given at construction and written through the static setter.
 */
package app.di.datasource;

import app.di.datasource.api.SupportHttpApiService;

import dagger.MembersInjector;

public final class DataSourceInjector implements MembersInjector<SupportFragmentController> {
  private final javax.inject.Provider<SupportHttpApiService> dataSourceProvider;

  public DataSourceInjector(javax.inject.Provider<SupportHttpApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static void injectSupportHttpApiService(SupportFragmentController instance,
      SupportHttpApiService dataSource) {
    // The parameter named dataSource is stored in the supportHttpApiService field; a second call
    // replaces the earlier service.
    instance.supportHttpApiService = dataSource;
  }

  @Override
  public void injectMembers(SupportFragmentController instance) {
    injectSupportHttpApiService(instance, dataSourceProvider.get());
  }
}
