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
import app.taltazo.ui.TaltazoPromoDialog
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
 * Each method injects dependencies into the instance passed in, which must already exist. The
 * method names do not always match the parameter types, so go by the parameter type when picking
 * one.
 */
interface AppInjector {

    fun injectProfileView(geofenceMapController: GeofenceMapController)

    fun injectSearchFilter(expenseCardFragment: ExpenseCardFragment)

    fun injectVehicleList(movementReportFragment: MovementReportFragment)

    fun injectSelectLanguageFragment(selectLanguageFragment: SelectLanguageFragment)

    fun injectAlertView(applyTaltazoFragment: ApplyTaltazoFragment)

    fun injectReportView(vehicleTypeAdapter: VehicleTypeAdapter)

    fun injectHomeScreen(taltaZoBannerAdapter: TaltaZoBannerAdapter)

    fun injectSettingsView(movementPlayer: MovementPlayer)

    fun injectTripView(taltazoPromoDialog: TaltazoPromoDialog)

    /**
     * This one builds a ScreenInjector from the given modules instead of injecting into an
     * existing object.
     */
    fun injectPaymentFlow(apiModule: ApiModule, databaseModule: DatabaseModule): ScreenInjector

    fun injectGeofenceView(docListFragment: DocumentListFragment)

    fun injectRouteView(chartListParentViewHolder: ChartListParentViewHolder)

    fun injectTransactionView(geofenceButtonsController: GeofenceButtonsController)

    fun injectDeviceView(deviceFragment: LocationFragment)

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

    fun injectTagView(checkOnMapsDialogFragment: CheckOnMapsDialogFragment)

    fun injectBottomSheetDialog(geofenceFragment: GeofenceFragment)

}
