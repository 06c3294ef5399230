/*
 * Fills the five dependency fields of a LocationFragmentViewModel: context, handler, HTTP API
 * service, preference store and vehicle repository. injectMembers asks each provider once, in
 * field order, and passes the result to the matching static setter, which only assigns it. The
 * preference store arrives wrapped in a Dagger Lazy, so the view model holds a handle rather than
 * a ready PrefsStore.
 */
package app.location.inject;

import android.content.Context;
import android.os.Handler;

import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel;

import app.storage.PrefsStore;
import vehicle.repository.VehicleRepository;

import dagger.Lazy;
import dagger.MembersInjector;

public final class LocationViewModelInjector implements MembersInjector<LocationFragmentViewModel> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<Handler> handlerProvider;
  private final javax.inject.Provider<HttpApiService> apiServiceProvider;
  /**
   * Provides the Lazy wrapper itself; the PrefsStore behind it is produced only when the view
   * model first calls get() on it, and later get() calls return that same instance.
   */
  private final javax.inject.Provider<Lazy<PrefsStore>> sharedPrefProvider;
  private final javax.inject.Provider<VehicleRepository> repositoryProvider;

  public LocationViewModelInjector(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<HttpApiService> apiServiceProvider, javax.inject.Provider<Lazy<PrefsStore>> sharedPrefProvider, javax.inject.Provider<VehicleRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.repositoryProvider = repositoryProvider;
  }


    public static void injectContext(LocationFragmentViewModel instance, Context context) {
        instance.context = context;
    }

    public static void injectHandler(LocationFragmentViewModel instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectHttpApiService(LocationFragmentViewModel instance, HttpApiService apiService) {
        instance.httpApiService = apiService;
    }

    public static void injectSharedPref(LocationFragmentViewModel instance, Lazy<PrefsStore> preferences) {
        instance.sharedPref = preferences;
    }

    public static void injectVehicleIconDetailRepository(LocationFragmentViewModel instance, VehicleRepository vehicleRepository) {
        instance.vehicleIconDetailRepository = vehicleRepository;
    }

  @Override
  public void injectMembers(LocationFragmentViewModel instance) {
    // All five assignments are independent field writes, so their order carries no dependency.
    injectContext(instance, contextProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectHttpApiService(instance, apiServiceProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectVehicleIconDetailRepository(instance, repositoryProvider.get());
  }
}
