/*
 * Top-level Initialisable that the app starts from. It lists the core data managers as
 * dependencies, so Initialisable.init brings each of them up before onInit runs. onInit injects
 * the user repository, FCM token manager and context. postInit, which runs once initialisation
 * succeeds, uses them to fetch user data, upload stored notification events and register the
 * device token. destroyAllManagers tears the singletons down so that the next getInstance calls
 * build fresh ones.
 */
package app.core.manager;

import android.content.Context;

import com.google.firebase.perf.metrics.Trace;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.notification.model.NotificationEventDTO;
import com.ixlevio.notification.model.NotificationEventDao;

import app.data.managers.PrepaidCardDataManager;
import app.data.managers.VehicleStateDataManager;
import app.data.managers.WalletDataManager;
import app.data.managers.SensorManager;
import app.data.managers.DriverManager;
import app.di.members.PermissionsManager;
import app.di.otp.UserRepository;
import app.di2.ServiceLocator;
import app.injector.repoAlt.VehicleIconManager;
import app.map.marker.DeviceUtil;
import app.notification.FcmTokenManager;
import app.prefs.PreferenceStore;
import app.vehicle.manager.VehicleFragmentDataManager;

import com.google.firebase.perf.FirebasePerformance;

import java.util.ArrayList;
import java.util.List;

public class AppInitialiser extends Initialisable {

    public static AppInitialiser instance;

    public UserRepository appConfig;

    public FcmTokenManager notificationManager;

    public Context context;

    /**
     * Lazy singleton with a second null check under the lock, so two threads racing on first use
     * still create one instance.
     */
    public static AppInitialiser getInstance() {
        if (instance == null) {
            synchronized (AppInitialiser.class) {
                if (instance == null) {
                    instance = new AppInitialiser();
                }
            }
        }

        return instance;
    }

    public void destroyAllManagers() {
        // This class and DataFetcher unregister from EventBus and null their static instance here,
        // so a later getInstance builds a new object.
        destroyManager();
        DataFetcher.getInstance().destroyManager();
        VehicleStateDataManager.getManager().destroyManager();
        WalletDataManager.getInstance().destroyManager();
        PrepaidCardDataManager.getInstance().destroyManager();
        TaltaZoDataManager.getInstance().destroyManager();
        VehicleFragmentDataManager.getInstance().destroyManager();
        SensorManager.getSharedInstance().destroyManager();
        DriverManager.getSharedInstance().destroyManager();
        VehicleIconManager.getInstance().destroyManager();
        PermissionsManager.getManager().destroyManager();
    }

    public final void destroyManager() {
        unRegisterEventBus();
        instance = null;
    }

    @Override
    public boolean onInit() {
        // Fills appConfig, notificationManager and context, which postInit reads; returning true
        // lets executeInit mark this initialised and so trigger postInit.
        ServiceLocator.getInstance().buildUserComponent().inject(this);
        return true;
    }

    @Override
    public void postInit() {
        super.postInit();

        appConfig.fetchUserData();
        // Read from the non-deleting store; an empty token skips registration below.
        String fcmToken = PreferenceStore.getNonDeleting().getStringValue("fcm_token", "");

        NotificationEventDao notificationEventDao = AppDatabase.Companion.getInstance(context).notificationEventDao();
        // Stored events are sent with the device id only when the manager reports them stale, and
        // clearNotifications is passed as the callback that empties the table and stamps the time.
        if (!notificationManager.isNotificationEventsFresh()) {
            notificationManager.sendNotificationEvents(() -> clearNotifications(notificationEventDao), new NotificationEventDTO(DeviceUtil.getDeviceId(), notificationEventDao.getAll()));
        }
        // Both checks must pass, so a fresh token or an empty string leaves registration for a
        // later run.
        if (!notificationManager.isFcmTokenFresh() && !fcmToken.isEmpty ()) {
            notificationManager.registerDeviceToken(fcmToken);
        }
    }

    private void clearNotifications(NotificationEventDao notificationEventDao) {
        notificationEventDao.deleteAll();
        // Recording the send time lets isNotificationEventsFresh decide when the next send is due.
        notificationManager.setNotificationEventsUpdateTimestamp(System.currentTimeMillis());
    }

    @Override
    public boolean reinitialiseWithDependencies() {
        // Returning false stops this from initialising again when a dependency re-initialises
        // after the app is already initialised.
        return false;
    }


    @Override
    public List<Initialisable> provideDependencies() {
        Trace trace = FirebasePerformance.startTrace("AppInitialiser_ProvideDependencies");
        // initDependencies soft- or hard-inits these in this order, and executeInit waits until
        // every one reports isInitialised; getInstance recreates any manager that
        // destroyAllManagers removed.
        List<Initialisable> dependencies = new ArrayList<>();
        dependencies.add(DataFetcher.getInstance());
        dependencies.add(PermissionsManager.getManager());
        dependencies.add(VehicleStateDataManager.getManager());
        dependencies.add(VehicleIconManager.getInstance());
        dependencies.add(WalletDataManager.getInstance());
        dependencies.add(PrepaidCardDataManager.getInstance());
        dependencies.add(TaltaZoDataManager.getInstance());
        dependencies.add(VehicleFragmentDataManager.getInstance());
        dependencies.add(DriverManager.getSharedInstance());
        trace.stop();
        return dependencies;
    }

    @Override
    public InitialisingEvent provideInitialisingEvent() {
        // Posted by setInitialised(true); dependents match it by the object passed, this instance.
        return new InitialisingEvent("app_initialiser_initialised_success", this);
    }

    @Override
    public void softInit() {
        super.softInit();
    }
}
