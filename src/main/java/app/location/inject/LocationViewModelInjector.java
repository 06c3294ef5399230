package app.location.inject;

import android.content.Context;
import android.os.Handler;

import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel;

import app.storage.PrefsStore;
import vehicle.repository.VehicleRepository;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Sets each LocationFragmentViewModel dependency on its public field.
 */
public final class LocationViewModelInjector implements MembersInjector<LocationFragmentViewModel> {

    public static void injectContext(LocationFragmentViewModel instance, Context context) {
        instance.context = context;
    }

    public static void injectHandler(LocationFragmentViewModel instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectApiService(LocationFragmentViewModel instance, HttpApiService apiService) {
        instance.httpApiService = apiService;
    }

    /**
     * The preferences are stored as an a<PrefsStore> wrapper, not as a PrefsStore.
     */
    public static void injectSharedPref(LocationFragmentViewModel instance, Lazy<PrefsStore> preferences) {
        instance.sharedPref = preferences;
    }

    /**
     * The VehicleRepository goes into vehicleIconDetailRepository.
     */
    public static void injectRepository(LocationFragmentViewModel instance, VehicleRepository vehicleRepository) {
        instance.vehicleIconDetailRepository = vehicleRepository;
    }

}
