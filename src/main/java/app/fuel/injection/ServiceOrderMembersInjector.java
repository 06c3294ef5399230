/*
 * Sets the four dependency fields of a VehicleMapController from javax.inject providers captured
 * at construction. injectMembers calls get() on each provider once per call and passes the result
 * to a matching static setter, which writes the public field directly. The static setters can also
 * be called alone to set a single field. Fields are written in a fixed order: context, mapUtil,
 * activityNavigator, then nalHttpApiService.
 */
package app.fuel.injection;

import android.content.Context;

import app.prisavel.NalVehicleService;
import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

public final class ServiceOrderMembersInjector implements MembersInjector<VehicleMapController> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<MapUtils> repositoryProvider;
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<NalVehicleService> trackerProvider;

  public ServiceOrderMembersInjector(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<MapUtils> repositoryProvider, javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<NalVehicleService> trackerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }


    public static void injectContext(VehicleMapController instance, Context context) {
        instance.context = context;
    }

    public static void injectMapUtil(VehicleMapController instance, MapUtils mapUtils) {
        instance.mapUtil = mapUtils;
    }

    public static void injectActivityNavigator(VehicleMapController instance, Navigator navigator) {
        instance.activityNavigator = navigator;
    }

    public static void injectNalHttpApiService(VehicleMapController instance, NalVehicleService nalvehicleService) {
        instance.nalHttpApiService = nalvehicleService;
    }

  @Override
  public void injectMembers(VehicleMapController instance) {
    // Provider names differ from field names: repositoryProvider feeds mapUtil and trackerProvider
    // feeds nalHttpApiService. Wiring therefore follows constructor position, not naming.
    injectContext(instance, contextProvider.get());
    injectMapUtil(instance, repositoryProvider.get());
    injectActivityNavigator(instance, navigatorProvider.get());
    injectNalHttpApiService(instance, trackerProvider.get());
  }
}
