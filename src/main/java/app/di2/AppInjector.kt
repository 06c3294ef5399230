/*
 * Declares the injection entry points for the app's fragments, dialogs, adapters, view holders,
 * presenters, controllers, activities and a broadcast receiver. Each method takes one target
 * instance whose dependencies an implementation of this interface supplies. Many target classes
 * can use either a named injectXxx method or the matching inject(target) overload. The parameter
 * type, not the method name, tells which class a method serves: injectProfileView, for example,
 * takes a GeofenceMapController. Any implementation must cover every method here, so adding a
 * target class means adding its method and implementing it.
 */
package app.di2

import app.di.ApiModule
import app.di.ScreenInjector
import app.di.location.provider.GeofenceMapController
import app.taltazo.ui.ApplyTaltazoFragment
import app.di.location.provider.GeofenceButtonsController
import app.storage.DatabaseModule
import app.documents.adapter2.DocumentListFragment
import app.injection.inputreport.ChartListParentViewHolder
import app.injection.inputcardview.MovementReportFragment
import app.location.inject.LocationFragment
import app.location.inject.VehicleCta
import app.taltazo.ui.ExpenseCardFragment
import app.di.location.repository.GeofenceFragment
import app.taltazo.ui.GpsOrderFragment
import app.vehicle.history.MovementPlayer
import app.onboarding.adapter.VehicleTypeAdapter
import app.taltazo.ui.TaltaZoBannerAdapter
import app.taltazo.ui.TaltazoServiceDialog
import app.driver.edit.EditDriverFragment
import app.dashboard.sorting.dialog.SortingDialogFragment
import app.vehicle.list.ui.VehicleStatePresenter
import app.holder.UserViewHolder
import app.drivers.ui.DriversFragment
import app.drivers.card.DriverCardController
import app.deliveryaddress.ui.TaltazoVehicleClassFragment
import app.deliveryaddress.ui.TaltazoVehicleDetailsFragment
import reports.checkonmaps.CheckOnMapsDialogFragment
import vehicle.icon.adapter.IconAdapter
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.documents.fragments.TemplateListFragment
import com.ixlevio.fuel.PrepaidCardViewHolder
import com.ixlevio.language.SelectLanguageFragment
import com.ixlevio.notification.receivers.DeepLinkReceiver
import com.ixlevio.onboarding.activities.FleetInfoInputActivity
import com.ixlevio.user.data.EnterOtpActivityLight

/**
 * Holds no state or defaults; every member is abstract, so callers depend entirely on the
 * implementation they are handed.
 */
interface AppInjector {

    /**
     * Serves GeofenceMapController; inject(target: GeofenceMapController) below takes the same
     * type, so a caller can reach it either way.
     */
    fun injectProfileView(geofenceMapController: GeofenceMapController)

    fun injectSearchFilter(expenseCardFragment: ExpenseCardFragment)

    fun injectVehicleList(movementReportFragment: MovementReportFragment)

    /**
     * SelectLanguageFragment has only this named method; no inject overload below names it.
     */
    fun injectSelectLanguageFragment(selectLanguageFragment: SelectLanguageFragment)

    fun injectAlertView(applyTaltazoFragment: ApplyTaltazoFragment)

    fun injectReportView(vehicleTypeAdapter: VehicleTypeAdapter)

    fun injectHomeScreen(taltaZoBannerAdapter: TaltaZoBannerAdapter)

    fun injectSettingsView(movementPlayer: MovementPlayer)

    fun injectTripView(taltazoPromoDialog: TaltazoServiceDialog)

    /**
     * Unlike the other members, takes two modules rather than a target and returns a
     * ScreenInjector for the given ApiModule and DatabaseModule.
     */
    fun injectPaymentFlow(apiModule: ApiModule, databaseModule: DatabaseModule): ScreenInjector

    fun injectGeofenceView(docListFragment: DocumentListFragment)

    fun injectRouteView(chartListParentViewHolder: ChartListParentViewHolder)

    fun injectTransactionView(geofenceButtonsController: GeofenceButtonsController)

    fun injectDeviceView(deviceFragment: LocationFragment)

    /**
     * DatePickerFragment, like PrepaidCardViewHolder and UserViewHolder, appears only in a named
     * method and has no inject overload below.
     */
    fun injectDatePickerFragment(anyClass: DatePickerFragment)

    fun injectAccountView(account: EditDriverFragment)

    fun injectNotificationView(sortingDialogFragment: SortingDialogFragment)

    fun injectPrepaidCardViewHolder(prepaidCardViewHolder: PrepaidCardViewHolder)

    fun injectVehicleView(vehicleStatePresenter: VehicleStatePresenter)

    fun injectUserView(userViewHolder: UserViewHolder)

    fun injectTemplateListFragment(templateListFragment: TemplateListFragment)

    fun injectFuelView(gpsOrderFragment: GpsOrderFragment)

    fun injectDocumentView(iconAdapter: IconAdapter)

    fun injectLocationView(vehicleCta: VehicleCta)

    fun injectDeepLinkReceiver(deepLinkReceiver: DeepLinkReceiver)

    fun injectAuthView(taltazoVehicleClassFragment: TaltazoVehicleClassFragment)

    fun injectOnboardingView(driverListFragment: DriversFragment)

    fun injectEnterOtpActivity(myDeliveries: EnterOtpActivityLight)

    fun injectFleetInfoInputActivity(userVehicleActivity: FleetInfoInputActivity)

    fun injectContactView(driverCardController: DriverCardController)

    fun injectMapView(taltazoVehicleDetailsFragment: TaltazoVehicleDetailsFragment)

    /**
     * CheckOnMapsDialogFragment has two named entries, this one and injectCheckOnMapsDialog, and
     * no inject overload.
     */
    fun injectTagView(checkOnMapsDialogFragment: CheckOnMapsDialogFragment)

    /** The name CheckOnMapsDialogFragment calls; the same as injectTagView. */
    fun injectCheckOnMapsDialog(checkOnMapsDialogFragment: CheckOnMapsDialogFragment)

    /**
     * Serves GeofenceFragment, which also has inject(target: GeofenceFragment) below.
     */
    fun injectBottomSheetDialog(geofenceFragment: GeofenceFragment)

    // Called as inject(this) by the classes named.
    fun inject(target: app.core.search.inject.FeatureGate)
    /**
     * Kotlin picks among these overloads by the argument's static type at compile time, so
     * inject(this) binds to the overload for the caller's declared class. A class with no overload
     * of its own but with a listed supertype binds to that supertype's overload instead.
     */
    fun inject(target: app.dashboard.sorting.dialog.SortingDialogFragment)
    fun inject(target: app.deliveryaddress.ui.TaltazoVehicleClassFragment)
    fun inject(target: app.deliveryaddress.ui.TaltazoVehicleDetailsFragment)
    fun inject(target: app.di.location.provider.GeofenceButtonsController)
    fun inject(target: app.di.location.provider.GeofenceMapController)
    fun inject(target: app.di.location.repository.GeofenceFragment)
    fun inject(target: app.documents.adapter2.DocumentListFragment)
    fun inject(target: app.driver.edit.EditDriverFragment)
    fun inject(target: app.drivers.card.DriverCardController)
    fun inject(target: app.drivers.ui.DriversFragment)
    fun inject(target: app.injection.inputcardview.MovementReportFragment)
    fun inject(target: app.injection.inputreport.ChartListParentViewHolder)
    /**
     * SelectIconFragment, like FeatureGate, DateRangeFilterViewModel and TabPagerAdapter, is
     * reachable only through an inject overload; no named method takes it.
     */
    fun inject(target: app.injector.listener.SelectIconFragment)
    fun inject(target: app.location.inject.LocationFragment)
    fun inject(target: app.location.inject.VehicleCta)
    fun inject(target: app.onboarding.adapter.VehicleTypeAdapter)
    fun inject(target: app.taltazo.ui.ApplyTaltazoFragment)
    fun inject(target: app.taltazo.ui.ExpenseCardFragment)
    fun inject(target: app.taltazo.ui.GpsOrderFragment)
    fun inject(target: app.taltazo.ui.TaltaZoBannerAdapter)
    fun inject(target: app.taltazo.ui.TaltazoServiceDialog)
    fun inject(target: app.ui.sheet.filter.DateRangeFilterViewModel)
    fun inject(target: app.vehicle.history.MovementPlayer)
    fun inject(target: app.vehicle.list.ui.VehicleStatePresenter)
    fun inject(target: app.view.adapter.TabPagerAdapter)
    fun inject(target: com.ixlevio.documents.fragments.TemplateListFragment)
    /**
     * DeepLinkReceiver has both this overload and injectDeepLinkReceiver.
     */
    fun inject(target: com.ixlevio.notification.receivers.DeepLinkReceiver)
    fun inject(target: com.ixlevio.onboarding.activities.FleetInfoInputActivity)
    fun inject(target: com.ixlevio.user.data.EnterOtpActivityLight)
    fun inject(target: vehicle.icon.adapter.IconAdapter)
}
