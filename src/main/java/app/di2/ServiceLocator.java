/*
 * Process-wide holder that builds and caches a chain of Dagger components on demand.
 * initAppComponent must run first, because every builder reaches getAppComponent through
 * buildNetworkComponent. That leads on to the user component, the data component, the vehicle
 * repository and finally the trip repository, while the status, alert and device objects hang
 * directly off the network component. Each provide or build method creates its object only when
 * the field is null and reuses it afterwards, and each clear method nulls one field so the next
 * call rebuilds it.
 */
package app.di2;

import android.content.Context;

import com.ixlevio.common.application.LocoApplication;

import app.jalvatra.AssetInjector;
import app.jalvatra.ModuleHolder;
import app.card.inject.CardComponent;
import app.card.inject.CardFragmentParams;
import app.core.tabs.extra.CardDataSource;
import app.core.tabs.extra.TabsPlaceholder;
import app.dashboard.injection.DashboardInjector;
import app.dashboard.injection.Placeholder;
import app.di.ApiModule;
import app.di.ScreenInjector;
import app.empty.EmptyMarker;
import app.empty.LandingListener;
import app.injection2.VehicleInfo;
import app.storage.DatabaseModule;
import reports.injection.ReportComponent;
import reports.injection.VehicleIdHolder;
import ui.base.BaseLegacyFragment;

public class ServiceLocator {
    public AppInjector appComponent;

    /**
     * Shared locator, created on the first getInstance call and never reset here.
     */
    public static ServiceLocator instance = null;

    public LandingListener dataComponent;

    public ScreenInjector networkComponent;

    public AssetInjector userComponent;

    public app.injection2.ScreenInjector alertRepository;

    public CardComponent tripRepository;

    public ReportComponent deviceRepository;

    public DashboardInjector statusRepository;

    public CardDataSource vehicleRepository;

    public static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /**
     * Returns the cached value only: null until provideTripRepository has run, and null again
     * after clearTripRepository.
     */
    public CardComponent getTripRepository() {
        return tripRepository;
    }

    /**
     * The fragment and id are used only on the first build; later calls return the cached
     * component whatever arguments they pass, until clearTripRepository nulls it.
     */
    public CardComponent provideTripRepository(BaseLegacyFragment baseLegacyFragment, Long id) {
        if (tripRepository == null) {
            CardFragmentParams params = new CardFragmentParams(baseLegacyFragment, id);
            tripRepository = provideVehicleRepository().fetchCardDetails(params);
            return tripRepository;
        }
        return tripRepository;
    }

    public CardDataSource provideVehicleRepository() {
        if (vehicleRepository == null) {
            vehicleRepository = buildDataComponent().getRouter(new TabsPlaceholder());
            return vehicleRepository;
        }
        return vehicleRepository;
    }

    public DashboardInjector provideStatusRepository() {
        if (statusRepository == null) {
            statusRepository = buildNetworkComponent().injectDashboard(new Placeholder());
            return statusRepository;
        }
        return statusRepository;
    }

    /**
     * Calling this before initAppComponent makes getAppComponent return null and injectPaymentFlow
     * throw a NullPointerException.
     */
    public ScreenInjector buildNetworkComponent() {
        if (networkComponent == null) {
            networkComponent = getAppComponent().injectPaymentFlow(
                    new ApiModule(),
                    new DatabaseModule());
        }
        return networkComponent;
    }

    public LandingListener buildDataComponent() {
        if (dataComponent == null) {
            dataComponent = buildUserComponent().createAssetAdapter(new EmptyMarker());
        }
        return dataComponent;
    }

    public AppInjector getAppComponent() {
        return appComponent;
    }

    public AssetInjector buildUserComponent() {
        if (userComponent == null) {
            userComponent = buildNetworkComponent().injectTokenRequest(new ModuleHolder());
        }
        return userComponent;
    }

    /**
     * As with the trip repository, vehicleId and context matter only on the first call;
     * provideDeviceRepository follows the same rule for its vehicleId.
     */
    public app.injection2.ScreenInjector provideAlertRepository(Long vehicleId, Context mContext) {
        if (alertRepository == null) {
            VehicleInfo parms = new VehicleInfo(vehicleId, mContext);
            alertRepository = buildNetworkComponent().injectPolicyRequest(parms);
            return alertRepository;
        }
        return alertRepository;
    }

    public ReportComponent getDeviceRepository() {
        return deviceRepository;
    }

    public ReportComponent provideDeviceRepository(Long vehicleId) {
        if (deviceRepository == null) {
            deviceRepository = buildNetworkComponent().injectSearchRequest(new VehicleIdHolder(vehicleId));
            return deviceRepository;
        }
        return deviceRepository;
    }

    /**
     * Replaces appComponent but leaves every cached child built from the previous one; it returns
     * the static instance, which is this object only when it came from getInstance.
     */
    public ServiceLocator initAppComponent(LocoApplication application) {
        appComponent =
                DaggerAppComponent.builder().appProviders(new AppProviders(application)).build();
        return instance;
    }

    public void clearTripRepository() {
        tripRepository = null;
    }

    public void clearVehicleRepository() {
        vehicleRepository = null;
    }

    public void clearStatusRepository() {
        statusRepository = null;
    }

    /**
     * Clearing a parent does not clear what was built from it: after this,
     * provideVehicleRepository still returns its cached value until clearVehicleRepository is also
     * called.
     */
    public void clearDataComponent() {
        dataComponent = null;
    }

    /**
     * Likewise buildDataComponent keeps its old component after this; only a build after
     * clearDataComponent asks the new user component.
     */
    public void clearUserComponent() {
        userComponent = null;
    }

    public void clearAlertRepository() {
        alertRepository = null;
    }

    public void clearDeviceRepository() {
        deviceRepository = null;
    }
}
