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

    fun injectHourlyReportViewHolder(hourlyReportViewHolder: HourlyReportViewHolder)

    fun injectInputPagerController(inputPagerFragmentController: InputPagerFragmentController)

    fun injectReportSearch(reportSearch: ReportSearchFragment)

    fun injectHourlyReport(hourlyReport: HourlyReportFragment)

    fun injectVehicleReports(vehicleReports: VehicleReportsFragment)

    /**
     * Takes an InputReportPagerFragment despite the method name; callers choose by parameter type.
     */
    fun injectVehicleSummary(inputReportsFragment: InputReportPagerFragment)

    fun injectReportChart(reportFragment: AssetReportFragment)

    fun injectReportExport(reportExport: SpeedReportFragment)

    fun injectReportFilter(assetReportHolder: AssetReportHolder)

    fun injectReportList(speedReportViewHolder: SpeedReportViewHolder)

    fun injectReportMap(reportMap: ReportMapFragment)

    /**
     * Injects into a TabPagerAdapter, not a fragment.
     */
    fun injectReportDetails(tabPagerAdapter: TabPagerAdapter)

    fun injectReportFragmentController(
            reportFragmentController: ReportFragmentController
    )

    /**
     * Takes a MovementReportPagerFragment, not an adapter.
     */
    fun injectHourlyReportAdapter(
            reportsPagerFragment: MovementReportPagerFragment
    )

    fun injectReportTab(reportCardsViewHolder: ReportCardsViewHolder)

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
