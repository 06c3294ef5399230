package app.data.managers;

import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

public final class TaltaZoDataManagerMembersInjector implements MembersInjector<TaltaZoDataManager> {

    /**
     * Assigns the TaltaZo HTTP service directly into the manager's field; nothing is validated or
     * checked for null.
     */
    public static void injectTaltazoHttpApiService(TaltaZoDataManager instance, TaltazoHttpApiService taltazoHttpApiService) {
        instance.taltazoHttpApiService = taltazoHttpApiService;
    }
}
