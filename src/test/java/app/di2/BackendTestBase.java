package app.di2;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import app.di.ApiModule;
import app.error.AppException;
import app.prefs.PreferenceStore;
import backend.Backend;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Set-up shared by the network tests: the backend stand-in on a loopback port, the app's own
 * wiring (AppDeps: ApiModule's OkHttp, Retrofit and HttpApiService, and the repositories built on
 * them) pointed at it, and a record of the events the app posts on its EventBus.
 */
public abstract class BackendTestBase {
    protected Backend backend;
    protected AppDeps deps;
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        PreferenceStore.instances.clear(); // the store of an earlier test's application
        backend = Backend.start();
        System.setProperty(ApiModule.BASE_URL_PROPERTY, backend.baseUrl());
        // ServiceLocator outlives each test's Application; its network component would keep the
        // address of an earlier test's backend.
        ServiceLocator.getInstance().networkComponent = null;
        // So do the components built on it (their repositories hold its Retrofit).
        ServiceLocator.getInstance().clearDataComponent();
        ServiceLocator.getInstance().clearUserComponent();
        ServiceLocator.getInstance().clearStatusRepository();
        ServiceLocator.getInstance().clearAlertRepository();
        ServiceLocator.getInstance().clearDeviceRepository();
        ServiceLocator.getInstance().clearTripRepository();
        ServiceLocator.getInstance().clearVehicleRepository();
        deps = new AppDeps(new AppProviders((LocoApplication) RuntimeEnvironment.getApplication()));
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        finishPendingReplies();
        EventBus.getDefault().unregister(this);
        Backend.stop();
    }

    /**
     * Lets the app finish the calls a test's last step set off (a reply's callback may send the
     * next) until the backend has had no new request for a round: a reply cut off by the stop, or
     * handled after it, would reach the next test's app (a toast without text there, or an event
     * its screen takes for its own).
     */
    private void finishPendingReplies() {
        int seen = -1;
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            int received = backend.requests().size();
            if (received == seen) {
                return;
            }
            seen = received;
        }
    }

    /**
     * Stores a session token where the app keeps it after sign-in (as OtpVerifyDialog does), and
     * creates the initialiser as the signed-in start does (SplashActivity): the vehicle manager's
     * refresh reads it, and without it each refresh dies on a Dispatchers.Default worker.
     */
    protected void signIn() {
        app.core.manager.AppInitialiser.getInstance();
        PreferenceStore.getDefault().putString("authentication_token", backend.issueToken());
        PreferenceStore.getDefault().putString("login", "true");
    }

    @Subscribe
    public void onAnyEvent(Object event) {
        events.add(event);
    }

    /** Makes the active network report internet access, which the app checks before some actions. */
    protected void networkOn() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Loads the signed-in user's tab and full permissions into a fresh PermissionsManager, as the
     * app's start does (PermissionsManager.softInit), and waits until both have arrived.
     */
    protected void loadPermissions() {
        app.di.members.PermissionsManager.getManager().destroyManager();
        app.di.members.PermissionsManager manager = app.di.members.PermissionsManager.getManager();
        manager.softInit();
        await("the permissions", manager::isInitialised);
    }

    /** Caches the user's vehicles (the backend's vehicle index) in the app's vehicle manager. */
    protected void cacheVehicles() throws java.io.IOException {
        app.vehicle.manager.VehicleFragmentDataManager.getCurrentInstance()
                .updateAllData(deps.getHttpApiService().getVehicleIndex().execute().body());
    }

    /** Signed in, with the vehicles cached, on the screen of vehicle 1 as Navigator.openVehicleDetail opens it. */
    protected com.ixlevio.vehicle1.activity.VehicleDetailActivity openVehicleOne() throws java.io.IOException {
        signIn();
        cacheVehicles();
        new app.data.factory.Navigator().openVehicleDetail(RuntimeEnvironment.getApplication(), 1L);
        return start.AppRunner.openStarted(com.ixlevio.vehicle1.activity.VehicleDetailActivity.class);
    }

    /**
     * Runs the app's start-up data load as AppInitialiser does: the vehicle manager initialises
     * after the initial data (DataFetcher: feature list, expiry counts, the vehicle index) and
     * caches the user's vehicles from it.
     */
    protected void loadAppData() {
        app.core.manager.DataFetcher.getInstance().destroyManager();
        app.core.manager.VehicleDataManager.instance = null; // its store belongs to an earlier test's app
        app.vehicle.manager.VehicleFragmentDataManager.getCurrentInstance().destroyManager();
        app.core.manager.DataFetcher fetcher = app.core.manager.DataFetcher.getInstance();
        fetcher.softInit();
        await("the initial data", () -> fetcher.isInitialised() && !fetcher.vehicleManagerData.vehicleList.isEmpty());
        app.vehicle.manager.VehicleFragmentDataManager manager = app.vehicle.manager.VehicleFragmentDataManager.getCurrentInstance();
        manager.softInit();
        await("the vehicle cache", () -> manager.isInitialised() && !manager.isDataListEmpty());
    }

    /** How many times the backend has received this request ("GET /api/v1/..."). */
    protected long requestCount(String request) {
        return backend.requests().stream().filter(request::equals).count();
    }

    /** Waits for the event the app posts under this name and returns its payload. */
    protected Object awaitEvent(String name) {
        Object[] payload = new Object[1];
        await("event " + name, () -> {
            for (Object e : events) {
                if (e instanceof AppException && name.equals(((AppException) e).getMessage())) {
                    payload[0] = ((AppException) e).getObject();
                } else if (e instanceof DataManagerEvent && name.equals(((DataManagerEvent) e).getMessage())) {
                    payload[0] = ((DataManagerEvent) e).getObject();
                } else if (e instanceof TaltazoManagerNotifier && name.equals(((TaltazoManagerNotifier) e).getMessage())) {
                    payload[0] = ((TaltazoManagerNotifier) e).getObject();
                } else {
                    continue;
                }
                return true;
            }
            return false;
        });
        return payload[0];
    }

    /** Waits until the app's LiveData holds a value and returns it. */
    protected <T> T awaitValue(LiveData<T> data) {
        await("a value", () -> data.getValue() != null);
        return data.getValue();
    }

    /** Waits until the screen shows all these texts; a failure lists the texts it shows. */
    protected void awaitTexts(android.app.Activity screen, String... texts) {
        List<String> wanted = java.util.Arrays.asList(texts);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (start.AppRunner.laidOutTexts(screen).containsAll(wanted)) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("no " + wanted + " within 10 s; shown: " + start.AppRunner.laidOutTexts(screen));
    }

    /** Taps the nearest tappable view around the text shown under this view; false if none shows it. */
    protected static boolean tapRow(View view, String text) {
        View shown = find(view, text);
        while (shown != null && !shown.hasOnClickListeners()) {
            shown = shown.getParent() instanceof View ? (View) shown.getParent() : null;
        }
        return shown != null && shown.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper (where the app's callbacks land) until the condition holds. */
    protected void await(String what, Supplier<Boolean> condition) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.get()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("no " + what + " within 10 s; events: " + events);
    }
}
