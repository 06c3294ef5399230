package app.eta;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets each EtaFragment dependency on its public field.
 */
public final class EtaPanelInjector implements MembersInjector<EtaFragment> {

    public static void injectListener(EtaFragment instance, Navigator etaPanelContract) {
        instance.activityNavigator = etaPanelContract;
    }

    public static void injectEtaFetcher(EtaFragment instance, EtaFetcher etaFetcher) {
        // The field is named etaHttpApiService but holds the EtaFetcher.
        instance.etaHttpApiService = etaFetcher;
    }

    public static void injectTracker(EtaFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }


    /**
     * The injected value ends up in vehicleId.
     */
    public static void injectEtaId(EtaFragment instance, Long etaId) {
        instance.vehicleId = etaId;
    }

}
