/*
 * Declares injection entry points for report screens and their holders, view models and
 * controllers. Each method takes one target and fills its @Inject fields. The shown hourly report
 * fragment and holder, and the vehicle reports fragment, call methods of these names on the object
 * that ServiceLocator returns. The overloaded inject methods at the end take the same types as
 * some named methods above. Which overload runs is chosen by the argument's compile-time type.
 */
package reports.injection

import app.injection.inputcard.InputReportPagerFragment
import app.injection.inputdetail.ReportMapFragment
import app.injection.inputdetail.ReportSearchFragment
import app.injection.inputlist.MovementReportPagerFragment
import app.injection.inputlist.ReportCardsViewHolder
import app.injection.inputsummary.SpeedReportFragment
import app.injection.inputsummary.SpeedReportViewHolder
import app.report.asset.AssetReportHolder
import app.report.asset.fragment.AssetReportFragment
import app.reports.hourly.HourlyReportFragment
import app.reports.hourly.HourlyReportViewHolder
import reports.vehicle.VehicleReportsFragment
import app.view.adapter.TabPagerAdapter
import com.ixlevio.reports.controller.ReportFragmentController
import com.ixlevio.reports.inputcard.InputPagerFragmentController
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel

interface ReportComponent {

    fun injectOBDFuelReportViewModel(obdFuelReportViewModel: OBDFuelReportViewModel)

    /**
     * Called from HourlyReportViewHolder's init block to fill httpReportRequest, reportUtil and
     * mapUtils.
     */
    fun injectHourlyReportViewHolder(hourlyReportViewHolder: HourlyReportViewHolder)

    fun injectInputPagerController(inputPagerFragmentController: InputPagerFragmentController)

    fun injectReportSearch(reportSearch: ReportSearchFragment)

    /**
     * Called from HourlyReportFragment.onCreateView on the repository provided for the fragment's
     * vehicle id.
     */
    fun injectHourlyReport(hourlyReport: HourlyReportFragment)

    /**
     * Called from VehicleReportsFragment.setupComponent right after the repository is cleared and
     * provided again.
     */
    fun injectVehicleReports(vehicleReports: VehicleReportsFragment)

    fun injectInputReportPagerFragment(inputReportPagerFragment: InputReportPagerFragment)

    fun injectAssetReportFragment(assetReportFragment: AssetReportFragment)

    fun injectSpeedReportFragment(speedReportFragment: SpeedReportFragment)

    fun injectAssetReportHolder(assetReportHolder: AssetReportHolder)

    fun injectSpeedReportViewHolder(speedReportViewHolder: SpeedReportViewHolder)

    fun injectReportMap(reportMap: ReportMapFragment)

    fun injectTabPagerAdapter(tabPagerAdapter: TabPagerAdapter)

    fun injectReportFragmentController(
            reportFragmentController: ReportFragmentController
    )

    fun injectMovementReportPagerFragment(
            movementReportPagerFragment: MovementReportPagerFragment
    )

    fun injectReportCardsViewHolder(reportCardsViewHolder: ReportCardsViewHolder)

    // Called as inject(this) by the classes named.
    fun inject(target: app.injection.inputcard.InputReportPagerFragment)
    fun inject(target: app.injection.inputdetail.ReportMapFragment)
    fun inject(target: app.injection.inputdetail.ReportSearchFragment)
    fun inject(target: app.injection.inputlist.MovementReportPagerFragment)
    fun inject(target: app.injection.inputlist.ReportCardsViewHolder)
    fun inject(target: app.injection.inputsummary.SpeedReportFragment)
    fun inject(target: app.report.asset.AssetReportHolder)
    fun inject(target: app.report.asset.fragment.AssetReportFragment)
    fun inject(target: app.injection.inputsummary.SpeedReportViewHolder)
}
