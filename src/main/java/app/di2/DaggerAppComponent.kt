/*
 * Wires shared objects into screens, adapters, presenters and receivers. Builder collects an
 * AppProviders, wraps it in one AppDeps and creates the component, and every inject method then
 * reads from that single AppDeps. Most methods pass a value from it to a static helper together
 * with the target, and a few assign a property directly. Each overload named inject forwards to
 * the matching named method, so both entry points fill the same fields, and injectPaymentFlow is
 * the only method that writes into AppDeps.
 */
package app.di2

import app.di.ApiModule
import app.di.ScreenInjector
import app.storage.DatabaseModule
import dagger.Lazy

/**
 * Hand-written implementation of AppInjector (no annotation processor), built as
 * DaggerAppComponent.builder().appProviders(..).build(). Each inject method fills the target's
 * fields through the existing MembersInjector classes, with the shared objects of AppDeps.
 */
class DaggerAppComponent private constructor(private val d: AppDeps) : AppInjector {

    /**
     * Collects the single input the component needs; appProviders must be called before build.
     */
    class Builder {
        /**
         * Stays null until appProviders is called, and a second call replaces the earlier value.
         */
        private var appProviders: AppProviders? = null

        fun appProviders(appProviders: AppProviders): Builder = apply { this.appProviders = appProviders }

        /**
         * The !! throws NullPointerException when appProviders was never set, so a missing call
         * fails here rather than at some later injection. Each build creates a new AppDeps, so two
         * built components never share d.
         */
        fun build(): AppInjector = DaggerAppComponent(AppDeps(appProviders!!))
    }

    companion object {
        /**
         * JvmStatic exposes builder() as a static method to Java callers, so they can write
         * DaggerAppComponent.builder() without going through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Stores both modules on d and only then hands d to a new ScreenComponent, so the component is
     * created with these modules already in place. Each call replaces the modules stored by the
     * previous call, because d is the same object for this component's whole life.
     */
    override fun injectPaymentFlow(apiModule: ApiModule, databaseModule: DatabaseModule): ScreenInjector {
        d.apiModule = apiModule
        d.databaseModule = databaseModule
        return ScreenComponent(d)
    }

    override fun injectProfileView(p0: app.di.location.provider.GeofenceMapController) {
        // The same d.mapUtils2 is handed to every target that takes map utilities in this class,
        // so they all get it from one place.
        app.di.location.provider.LocationStoreInjector.injectMapUtils(p0, d.mapUtils2)
    }
    override fun injectSearchFilter(p0: app.taltazo.ui.ExpenseCardFragment) {
        app.taltazo.ui.ExpenseCardFragmentMembersInjector.injectNavigator(p0, d.navigator)
    }
    override fun injectVehicleList(p0: app.injection.inputcardview.MovementReportFragment) {
        app.injection.inputcardview.InputCardViewMembersInjector.injectMapUtils(p0, d.mapUtils2)
        app.injection.inputcardview.InputCardViewMembersInjector.injectReportUtil(p0, d.timeUtils)
    }
    override fun injectSelectLanguageFragment(p0: com.ixlevio.language.SelectLanguageFragment) {
        // Assigned directly rather than through a helper, so the property must stay public and
        // writable for this line to compile.
        p0.languageSyncer = d.languageSyncer
    }
    override fun injectAlertView(p0: app.taltazo.ui.ApplyTaltazoFragment) {
        app.taltazo.ui.DashboardMembersInjector.injectSessionStore(p0, d.navigator)
    }
    override fun injectReportView(p0: app.onboarding.adapter.VehicleTypeAdapter) {
        app.onboarding.adapter.OnboardingInjector.injectSession(p0, d.navigator)
        app.onboarding.adapter.OnboardingInjector.injectContext(p0, d.context)
    }
    override fun injectHomeScreen(p0: app.taltazo.ui.TaltaZoBannerAdapter) {
        // The lambda becomes a dagger.Lazy through SAM conversion, and it reads d.navigator each
        // time get() is called rather than when this injection runs.
        app.taltazo.ui.ImageDocumentMembersInjector.injectActivityNavigator(p0, Lazy { d.navigator })
    }
    override fun injectSettingsView(p0: app.vehicle.history.MovementPlayer) {
        app.vehicle.history.RouteStateDataInjector.injectMapUtils(p0, d.mapUtils2)
    }
    override fun injectTripView(p0: app.taltazo.ui.TaltazoServiceDialog) {
        app.taltazo.ui.LandingMembersInjector.injectNavigator(p0, d.navigator)
    }
    override fun injectGeofenceView(p0: app.documents.adapter2.DocumentListFragment) {
        app.documents.adapter2.TemplateAdapterMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectRouteView(p0: app.injection.inputreport.ChartListParentViewHolder) {
        // Receives d.imageOptions, the same value that PrepaidCardViewHolder gets further down.
        p0.requestOptions = d.imageOptions
    }
    override fun injectTransactionView(p0: app.di.location.provider.GeofenceButtonsController) {
        app.di.location.provider.LocationCacheInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectDeviceView(p0: app.location.inject.LocationFragment) {
        app.location.inject.DetailInjector.injectActivityNavigator(p0, d.navigator)
        app.location.inject.DetailInjector.injectMapUtils(p0, d.mapUtils2)
    }
    /**
     * Does nothing, so the fragment gets no fields from d; the override exists only because
     * AppInjector declares it.
     */
    override fun injectDatePickerFragment(p0: com.ixlevio.common.widget.date_time_picker.DatePickerFragment) {}
    override fun injectAccountView(p0: app.driver.edit.EditDriverFragment) {
        app.driver.edit.ListAdapterMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectNotificationView(p0: app.dashboard.sorting.dialog.SortingDialogFragment) {
        app.dashboard.sorting.dialog.TransactionsInjector.injectDashboardUtil(p0, d.transactionOptionsProvider)
    }
    override fun injectPrepaidCardViewHolder(p0: com.ixlevio.fuel.PrepaidCardViewHolder) {
        app.taltazo.ui.PrepaidCardViewHolderMembersInjector.injectImageLoader(p0, d.imageOptions)
    }
    override fun injectVehicleView(p0: app.vehicle.list.ui.VehicleStatePresenter) {
        app.vehicle.list.ui.VehiclePresenterInjector.injectContext2(p0, d.context)
    }
    override fun injectUserView(p0: app.holder.UserViewHolder) {}
    override fun injectTemplateListFragment(p0: com.ixlevio.documents.fragments.TemplateListFragment) {
        app.documents.TemplateListFragmentMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectFuelView(p0: app.taltazo.ui.GpsOrderFragment) {
        app.taltazo.ui.GpsOrderFragmentMembersInjector.injectNavigator(p0, d.navigator)
    }
    /**
     * Like the other empty overrides, this leaves the adapter unchanged.
     */
    override fun injectDocumentView(p0: vehicle.icon.adapter.IconAdapter) {}
    override fun injectLocationView(p0: app.location.inject.VehicleCta) {
        app.location.inject.SharedInjector.injectActivityNavigator(p0, d.navigator)
    }
    /**
     * The receiver is filled the same way as the fragments, through a static helper that takes the
     * target and d.navigator.
     */
    override fun injectDeepLinkReceiver(p0: com.ixlevio.notification.receivers.DeepLinkReceiver) {
        app.notification.di.DeepLinkReceiverInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectAuthView(p0: app.deliveryaddress.ui.TaltazoVehicleClassFragment) {}
    override fun injectOnboardingView(p0: app.drivers.ui.DriversFragment) {
        app.drivers.ui.DetailsMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectEnterOtpActivity(p0: com.ixlevio.user.data.EnterOtpActivityLight) {
        app.di.otp.OtpActivityInjector.injectPresenter(p0, d.navigator)
    }
    override fun injectFleetInfoInputActivity(p0: com.ixlevio.onboarding.activities.FleetInfoInputActivity) {
        app.onboarding.di.FleetInfoInputInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectContactView(p0: app.drivers.card.DriverCardController) {
        app.drivers.card.TransportPresenterMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectMapView(p0: app.deliveryaddress.ui.TaltazoVehicleDetailsFragment) {
        app.deliveryaddress.ui.AccountInjector.injectActivityNavigator(p0, d.navigator)
        app.deliveryaddress.ui.AccountInjector.injectSettingsHelper(p0, d.imageEncoder)
    }
    override fun injectTagView(p0: reports.checkonmaps.CheckOnMapsDialogFragment) {
        // Both injectTagView and injectCheckOnMapsDialog end here, so this is the one place to
        // change when the dialog needs more fields.
        p0.activityNavigator = d.navigator
    }
    override fun injectBottomSheetDialog(p0: app.di.location.repository.GeofenceFragment) {
        app.di.location.repository.LocationRepositoryInjector.injectActivityNavigator(p0, d.navigator)
        app.di.location.repository.LocationRepositoryInjector.injectMapUtils(p0, d.mapUtils2)
    }
    override fun inject(p0: app.core.search.inject.FeatureGate) {
        // The Lazy defers reading d.prefsStore until get() is called on sharedPref.
        p0.sharedPref = Lazy { d.prefsStore }
    }
    /**
     * Each inject overload forwards to its named counterpart, so adding a field for a target means
     * changing only the named method. Kotlin picks the overload by the argument's static type, so
     * passing a supertype reference will not compile against these overloads.
     */
    override fun inject(p0: app.dashboard.sorting.dialog.SortingDialogFragment) = injectNotificationView(p0)
    override fun inject(p0: app.deliveryaddress.ui.TaltazoVehicleClassFragment) = injectAuthView(p0)
    override fun inject(p0: app.deliveryaddress.ui.TaltazoVehicleDetailsFragment) = injectMapView(p0)
    override fun inject(p0: app.di.location.provider.GeofenceButtonsController) = injectTransactionView(p0)
    override fun inject(p0: app.di.location.provider.GeofenceMapController) = injectProfileView(p0)
    override fun inject(p0: app.di.location.repository.GeofenceFragment) = injectBottomSheetDialog(p0)
    override fun inject(p0: app.documents.adapter2.DocumentListFragment) = injectGeofenceView(p0)
    override fun inject(p0: app.driver.edit.EditDriverFragment) = injectAccountView(p0)
    override fun inject(p0: app.drivers.card.DriverCardController) = injectContactView(p0)
    override fun inject(p0: app.drivers.ui.DriversFragment) = injectOnboardingView(p0)
    override fun inject(p0: app.injection.inputcardview.MovementReportFragment) = injectVehicleList(p0)
    override fun inject(p0: app.injection.inputreport.ChartListParentViewHolder) = injectRouteView(p0)
    /**
     * A second entry point for CheckOnMapsDialogFragment that forwards to injectTagView, like the
     * overloads around it.
     */
    override fun injectCheckOnMapsDialog(p0: reports.checkonmaps.CheckOnMapsDialogFragment) = injectTagView(p0)
    override fun inject(p0: app.injector.listener.SelectIconFragment) {
        p0.preferences = d.navigator
    }
    override fun inject(p0: app.location.inject.LocationFragment) = injectDeviceView(p0)
    override fun inject(p0: app.location.inject.VehicleCta) = injectLocationView(p0)
    override fun inject(p0: app.onboarding.adapter.VehicleTypeAdapter) = injectReportView(p0)
    override fun inject(p0: app.taltazo.ui.ApplyTaltazoFragment) = injectAlertView(p0)
    override fun inject(p0: app.taltazo.ui.ExpenseCardFragment) = injectSearchFilter(p0)
    override fun inject(p0: app.taltazo.ui.GpsOrderFragment) = injectFuelView(p0)
    override fun inject(p0: app.taltazo.ui.TaltaZoBannerAdapter) = injectHomeScreen(p0)
    override fun inject(p0: app.taltazo.ui.TaltazoServiceDialog) = injectTripView(p0)
    /**
     * Only the date-time filter manager is set; nothing else from d reaches this view model.
     */
    override fun inject(p0: app.ui.sheet.filter.DateRangeFilterViewModel) {
        p0.dateTimeFilterManager = d.dateTimeFilterManager
    }
    override fun inject(p0: app.vehicle.history.MovementPlayer) = injectSettingsView(p0)
    override fun inject(p0: app.vehicle.list.ui.VehicleStatePresenter) = injectVehicleView(p0)
    /**
     * Empty, so TabPagerAdapter receives nothing from d.
     */
    override fun inject(p0: app.view.adapter.TabPagerAdapter) {}
    override fun inject(p0: com.ixlevio.documents.fragments.TemplateListFragment) = injectTemplateListFragment(p0)
    override fun inject(p0: com.ixlevio.notification.receivers.DeepLinkReceiver) = injectDeepLinkReceiver(p0)
    override fun inject(p0: com.ixlevio.onboarding.activities.FleetInfoInputActivity) = injectFleetInfoInputActivity(p0)
    override fun inject(p0: com.ixlevio.user.data.EnterOtpActivityLight) = injectEnterOtpActivity(p0)
    /**
     * Forwards to injectDocumentView, which is empty, so either call leaves the adapter unchanged.
     */
    override fun inject(p0: vehicle.icon.adapter.IconAdapter) = injectDocumentView(p0)
}
