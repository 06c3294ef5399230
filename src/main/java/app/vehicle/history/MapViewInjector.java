package app.vehicle.history;

import app.cards.repository.CardRepository;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets the map helpers on VehicleHistoryMap.
 */
public final class MapViewInjector implements MembersInjector<VehicleHistoryMap> {

    public static void injectTracker(VehicleHistoryMap instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

    /**
     * The CardRepository is stored in the field named helper.
     */
    public static void injectPrefs(VehicleHistoryMap instance, CardRepository cardsPreferencesHelper) {
        instance.helper = cardsPreferencesHelper;
    }
}
