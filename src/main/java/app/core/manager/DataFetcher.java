/*
 * Loads the app's initial data set, first from the local database and then from the network, and
 * keeps it in memory for the rest of the app. onInit fills the lists from stored data when any
 * exists, then fetchData enqueues the network request. The request's callback posts a DataEvent
 * that onAppInitReceived handles on an EventBus background thread. On success the data goes into
 * memory and the database, the vehicle list is loaded and this is marked initialised; on failure a
 * retry runs after three seconds on a private HandlerThread. The fetching flag keeps one request
 * in flight at a time.
 */
package app.core.manager;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.perf.metrics.Trace;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.taltazo.model.TaltaZo;
import com.ixlevio.initlializer.model.InitialDataModel;
import com.ixlevio.initlializer.model.VehicleSuperModel;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.network.http.service.HttpApiService;

import app.analytics3.AnalyticsEventBuilder;
import app.analytics3.AnalyticsEvents.AnalyticsKeys;
import app.analytics3.AnalyticsTracker;
import app.taltazo.ui.CardItem;
import app.map.marker.Logger;
import app.network.callback.RetryingCallback;
import app.repo.inject.DashboardRepository;
import app.vehicle.manager.VehicleFragmentDataManager;
import app.di2.ServiceLocator;
import app.core.search.inject.InAppNotifState;
import app.network.ConnectionUtils;

import com.google.firebase.perf.FirebasePerformance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

 public class DataFetcher extends Initialisable {
    public static DataFetcher instance;

    public DashboardRepository repository;
    public HttpApiService apiService;

     /**
      * Created on the first failure event and used only to delay retries; stopBackgroundThread
      * drops its pending posts.
      */
     public Handler backgroundHandler;
     public HandlerThread backgroundThread;
    /**
     * True from fetchData until a success or failure event clears it, so a second request is
     * refused meanwhile.
     */
    public boolean fetching;
    public VehicleSuperModel vehicleSuperModel;
    public List<Wallet> wallets;
    public List<DriverModel> drivers;
    /**
     * A copy-on-write list whose iterators see a snapshot, so readers of getFasTags can walk it
     * while setFasTags replaces the contents.
     */
    public volatile List<TaltaZo> fasTags;
    public List<CardItem> vehicles;
    public final VehicleManagerData vehicleManagerData = new VehicleManagerData();

    public DataFetcher() {
        wallets = new ArrayList<>();
        drivers = new ArrayList<>();
        fasTags = new CopyOnWriteArrayList<>();
        vehicles = new ArrayList<>();
        // Injects repository and apiService, which fetchInitialData calls; onInit injects again
        // before fetching.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    }

    public static DataFetcher getInstance() {
        if (instance == null) {
            synchronized (DataFetcher.class) {
                if (instance == null) {
                    instance = new DataFetcher();
                }
            }
        }
        return instance;
    }

    public final void stopBackgroundThread() {
        if (backgroundHandler != null && backgroundThread != null) {
            // A null token removes every pending callback, including a queued retryFetch, before
            // the looper stops.
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundThread.quit();
        }
    }

    private void retryFetch() {
        // When offline nothing is queued again; a later "internet_available" event restarts the
        // fetch.
        if (ConnectionUtils.isConnected()) {
            fetchData();
        }
    }

    public final boolean fetchFromDatabase() {
        Trace trace = FirebasePerformance.startTrace("DataFetcher_fetchFromDatabase");
                // Stored rows mean the cache can fill the in-memory lists now; the true result
                // lets onInit mark this initialised before the network replies.
                if (VehicleDataManager.getInstance().isDataLoaded()) {
                    long fetchData = System.currentTimeMillis();
                    setData(VehicleDataManager.getInstance().getInitialData());
                    long endTime = System.currentTimeMillis() - fetchData;
                    String timeStr = String.valueOf(endTime);
                    trace.stop();
                    return true;
                }
        trace.stop();
        return false;
    }

    public List<TaltaZo> getFasTags() {
        return fasTags;
    }

    public final void fetchInitialData() {

        AnalyticsTracker.INSTANCE.touchService(AnalyticsKeys.INSTANCE.getFetchInitialData(), AnalyticsTracker.Service2.FIREBASE);

        repository.loadBanners();
        // Banner, feature-gating and campaign loads go through the repository alongside the main
        // request; the campaign load is skipped once the in-app notice has been dismissed.
        repository.loadFeatureGating(null);
        if (!InAppNotifState.INSTANCE.getNotifDismissed()){
            repository.loadCampaign();
        }

        // Asynchronous; both outcomes come back as a DataEvent on the default EventBus instead of
        // being handled here, so processing moves to onAppInitReceived.
        apiService.getInitialData().enqueue(new RetryingCallback<InitialDataModel>() {
            @Override
            public void handleFailure(Call<InitialDataModel> call, Throwable t) {

                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsKeys.INSTANCE.getFetchInitialData(), new AnalyticsEventBuilder()
                                .addParam(AnalyticsKeys.INSTANCE.getErrorMessage(), t.getMessage()),
                        AnalyticsTracker.Service2.FIREBASE);

                org.greenrobot.eventbus.EventBus.getDefault().post(new DataEvent("app_data_received_failure", t.getMessage()));
            }

            @Override
            public void handleSuccess(Call<InitialDataModel> call, Response<InitialDataModel> response) {
                AnalyticsTracker.INSTANCE.trackEvent(AnalyticsKeys.INSTANCE.getFetchInitialData(), null, AnalyticsTracker.Service2.FIREBASE);
                // The payload is the response body, which the success branch casts to
                // InitialDataModel.
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataEvent("app_data_received_success", response.body()));
            }
        });
    }

    /**
     * Fetches the user's vehicles into vehicleManagerData and waits for the reply, so it runs off the
     * main thread; a failure keeps the last list.
     */
    private void fetchVehicleList() {
        try {
            List<Vehicle> vehicles = apiService.getVehicleIndex().execute().body();
            if (vehicles != null) {
                vehicleManagerData.vehicleList = vehicles;
            }
        } catch (Exception e) {
            // the last list stays
        }
    }

    public void destroyManager() {
        // Stops retries first, then unregisters so no more events reach this object, then clears
        // the singleton so getInstance builds a new one.
        stopBackgroundThread();
        unRegisterEventBus();
        instance = null;
    }

    public void fetchData() {
        // Ignored while a request is outstanding, so an "internet_available" event that arrives
        // during a fetch starts nothing new.
        if (!fetching) {
            fetchInitialData();
            setFetching(true);
        }
    }

    public List<CardItem> getVehicles() {
        return vehicles;
    }

    public VehicleSuperModel getVehicleSuperModel() {
        return vehicleSuperModel;
    }

    public List<Wallet> getWallets() {
        return wallets;
    }

    public final void startBackgroundThread() {
        // Each call makes a new thread; onAppInitReceived calls this only while the handler or
        // thread is still null.
        backgroundThread = new HandlerThread("BackgroundThread");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    public boolean isFetching() {
        return fetching;
    }

    public final void setData(InitialDataModel initialDataModel) {
        Trace trace = FirebasePerformance.startTrace("DataFetcher_setData");
        AnalyticsTracker.INSTANCE.touchService(AnalyticsKeys.INSTANCE.getSetInitialData(), AnalyticsTracker.Service2.FIREBASE);
        setVehicles(initialDataModel.getPrepaidCards());
        setVehicleSuperModel(initialDataModel.getVehicleSuperModel());
        // A null taltazo list leaves the previous tags in place. Wallets and prepaid cards have no
        // such guard.
        if (initialDataModel.getFasTags() != null) {
            setFasTags(initialDataModel.getFasTags());
        }
        setWallets(initialDataModel.getWallet());
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsKeys.INSTANCE.getSetInitialData(), null, AnalyticsTracker.Service2.FIREBASE);
        trace.stop();
    }



    public final void setDatabaseManagerData(InitialDataModel initialDataModel) {
        Trace trace = FirebasePerformance.startTrace("DataFetcher_setDatabaseManagerData");
                String string = "setDatabaseManagerData: " + VehicleDataManager.getInstance().isDataLoaded();
                // refreshData clears the miscellaneous table before saveInitialData, which clears
                // it again and then writes the model and the expiry counts.
                VehicleDataManager.getInstance().refreshData();
                VehicleDataManager.getInstance().saveInitialData(initialDataModel);
                // onAppInitReceived has no case for this message, so the event passes through that
                // switch with no effect.
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataEvent("whole_db_set"));
        trace.stop();
            }

    /**
     * Registered by Initialisable.init through registerEvents; BACKGROUND mode keeps this off the
     * main thread, which the blocking fetchVehicleList relies on.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAppInitReceived(DataEvent dataEvent){
                Logger.INSTANCE.logInfo("onAppInitReceived");
        switch (dataEvent.getMessage()) {
                        case "internet_available":
                            fetchData();
                            break;
                        case "app_data_received_failure":
                            // The handler thread starts on the first failure only and is reused
                            // for later retries.
                            if (backgroundHandler == null || backgroundThread == null) {
                                startBackgroundThread();
                            }
                            // Cleared before the retry so that retryFetch's fetchData is not
                            // refused; a failure at time t runs retryFetch at t + 3000 ms.
                            setFetching(false);
                            backgroundHandler.postDelayed(this::retryFetch, 3000);
                            break;
                        case "app_data_received_success":

                            AnalyticsTracker.INSTANCE.touchService(AnalyticsKeys.INSTANCE.getInitialDataReceived(), AnalyticsTracker.Service2.FIREBASE);

                            // Memory is filled first and the database second, so readers of the
                            // lists see the new data before the database write.
                            setData((InitialDataModel) dataEvent.getObject());
                            setDatabaseManagerData((InitialDataModel) dataEvent.getObject());
                            // The vehicle list is in place before the dependents that read it initialise.
                            fetchVehicleList();
                            // Runs postInit and posts this object's InitialisingEvent; if onInit
                            // already succeeded from the cache, this posts the event a second
                            // time, and dependents that reinitialise with dependencies run
                            // executeInit again.
                            setInitialised(true);
                            setFetching(false);

                            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsKeys.INSTANCE.getInitialDataReceived(), null, AnalyticsTracker.Service2.FIREBASE);
                            VehicleFragmentDataManager.Companion.getCurrentInstance().postVehicleListUpdated();

                            break;
                    }

            }

    @Override
    public boolean onInit() {

        ServiceLocator.getInstance().buildNetworkComponent().inject(this);

        // Cache first: true marks this initialised at once, while false leaves it waiting for the
        // success event; fetchData runs either way to refresh.
        boolean isSavedImmediate = fetchFromDatabase();
        fetchData();
        return isSavedImmediate;
    }

    public final void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    public synchronized void setFasTags(List<TaltaZo> fasTags) {
        this.fasTags.clear();
        this.fasTags.addAll(fasTags);
    }

    @Override
    public List<Initialisable> provideDependencies() {
        // No dependencies, so Initialisable.init finds them all ready and calls executeInit at
        // once.
        return new ArrayList<>();
    }

    @Override
    public InitialisingEvent provideInitialisingEvent() {
        return new InitialisingEvent("data_fetcher_initialised", this);
    }


    public void setVehicles(List<CardItem> vehicles) {
        // Contents are replaced in place, so a list already returned by getVehicles reflects the
        // later data.
        this.vehicles.clear();
        this.vehicles.addAll(vehicles);
    }

    public void setVehicleSuperModel(VehicleSuperModel vehicleSuperModel) {
        this.vehicleSuperModel = vehicleSuperModel;
    }

    public void setWallets(List<Wallet> wallets) {
        this.wallets.clear();
        this.wallets.addAll(wallets);
    }

}
