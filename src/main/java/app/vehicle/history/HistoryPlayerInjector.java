package app.vehicle.history;

import app.cards.repository.CardRepository;
import com.ixlevio.common.util.MapUtils;
import vehicle.repository.VehicleRepository;

import com.ixlevio.vehicle1.history.HistoryPlayerController;

import dagger.MembersInjector;

/**
 * Sets the three dependencies of HistoryPlayerController on its public fields.
 */
public final class HistoryPlayerInjector  implements MembersInjector<HistoryPlayerController> {

    public static void injectPrefs(HistoryPlayerController instance, CardRepository prefHelper) {
        // cardsHttpApiService holds a CardRepository despite its name.
        instance.cardsHttpApiService = prefHelper;
    }

    public static void injectPlaybackData(HistoryPlayerController instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

    public static void injectRepo(HistoryPlayerController instance, VehicleRepository vehicleRepository) {
        // The VehicleRepository goes into vehicleIconDetailRepository.
        instance.vehicleIconDetailRepository = vehicleRepository;
    }
}
