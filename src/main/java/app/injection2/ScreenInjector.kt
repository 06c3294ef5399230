/*
 * Declares the injection entry points for vehicle screens, controllers and the detail activity.
 * Each method takes the one target object that receives its dependencies.
 */
package app.injection2

import app.fleet.detail.injection.ShareLocationFragment
import f.k.reminder.fragment.ReminderFragment
import app.eta.EtaFragment
import app.vehicle.history.HistoryBottomSheet
import app.vehicle.history.VehicleHistoryFragment
import app.vehicle.history.VehicleHistoryMap
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.setting.VehicleSettingFragment

interface ScreenInjector {
    fun injectDetailsHelper(shareDeviceLocationFragment: ShareLocationFragment)
    fun injectAlertHelper(alertsFragment: ReminderFragment)
    fun injectSupportHelper(trackVehicleMapFragment: VehicleHistoryMap)
    fun injectTrackingHelper(vehicleHistoryFragment: VehicleHistoryFragment)
    fun injectStatusHelper(historyBottomSheet: HistoryBottomSheet)
    fun injectHistoryPlayer(historyPlayerController: HistoryPlayerController)
    fun injectPassbook(passbookController: PassbookController)
    fun injectVehicleSetting(vehicleSetting: VehicleSettingFragment)
    /**
     * EtaFragment calls this in setupComponents on the result of
     * ServiceLocator.provideAlertRepository. This happens before its injected fields, such as
     * etaFetcher and mapUtils, are used.
     */
    fun injectEtaFragment(etaFragment: EtaFragment)
    fun injectVehicleDetail(vehicleDetailActivity: VehicleDetailActivity)

    // Called as inject(this) by the classes named.
    fun inject(target: app.fleet.detail.injection.ShareLocationFragment)
    /**
     * Kotlin picks among these overloads at compile time by the argument's static type, so each
     * class calling inject(this) reaches its own variant.
     */
    fun inject(target: app.vehicle.history.VehicleHistoryMap)
    fun inject(target: f.k.reminder.fragment.ReminderFragment)
}
