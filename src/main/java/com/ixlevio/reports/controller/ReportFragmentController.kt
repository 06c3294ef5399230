/*
 * Drives a report screen from its view binding: a vehicle autocomplete, a cancel button, a tab
 * layout bound to a view pager, and a no-data placeholder. selectedVehicleId is the shared state:
 * 0 means no vehicle, which shows the input and the placeholder, while any other id hides the
 * input and shows the tabs and pager. Choosing a vehicle, either from the list or by default in
 * selectVehicle, saves the id in preferences, passes it to the pager adapter and asks the injected
 * ReportRequest to load reports. httpReportRequest is lateinit, so fetchReport and
 * getHttpReportRequest throw if they run before setHttpReportRequest.
 */
package com.ixlevio.reports.controller

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import app.analytics.ScreenEventTracker
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import app.injection.inputcard.InputReportPagerFragment
import app.injection.inputlist.MovementReportPagerFragment
import app.map.marker.KeyboardUtil
import app.prefs.PreferenceStore
import app.reports.request.ReportRequest
import app.ui.binding.ReportBinding
import app.ui.nodata.NoDataView
import app.ui.view.hide
import app.ui.view.show
import app.view.adapter.SuggestionsAdapter
import app.view.adapter.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.widget.LocoAutoCompleteTextView
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import app.di2.ServiceLocator
import app.vehicle.manager.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import reports.title.ReportTitleItem

class ReportFragmentController(private val binding: ReportBinding, private var selectedVehicleId: Long, private val srcScreen: String, fragmentManager: FragmentManager) : TabLayout.OnTabSelectedListener, LifecycleObserver {

    private val context: Context = binding.root.context

    /**
     * Built on first use, which is the first reset or show of the report views.
     */
    private val reportInfo by lazy { NoDataView(binding.root, context.getString(R.string.report_show_here), "", context.getString(R.string.search_report_veh)) }

    /**
     * Holds "Movement" for tab position 0 and "Input" for any other position; it starts as
     * "Movement" to match currentItem 0.
     */
    private var tabName = "Movement"

    private var reportPagerAdapter: TabPagerAdapter? = null
    private lateinit var httpReportRequest: ReportRequest
    private var headerDataRequested = false

    init {
        registerEventBus()
        setupVehicleAutoComplete()
        setupViewPager(fragmentManager)
        binding.cancelButton.hide()
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    /**
     * Returns the last name set by onTabSelected and marks that header data was asked for.
     */
    fun readTabName(): String {
        headerDataRequested = true
        return tabName

    }

    /**
     * Puts the screen into its no-vehicle state: tabs, pager and swipe container hidden, and the
     * placeholder with its chart shown. selectedVehicleId is left unchanged.
     */
    fun resetReportViews() {
        binding.reportTab.hide()
        binding.reportViewpager.hide()
        binding.inputTxt.clearListSelection()
        reportInfo.showLayout()
        reportInfo.showChart()
        binding.swipeContainer.hide()
    }

    /**
     * Sets the id and switches the views to match it. Then, on the main thread, it resolves a
     * default vehicle when the id is 0 before posting a refresh event and loading reports.
     */
    fun selectVehicle(vehicleId: Long) {
        selectedVehicleId = vehicleId
        updateInputVisibility()
        CoroutineScope(Dispatchers.Main).launch {
            // With no vehicle chosen, the first GPS vehicle is the default. A saved selection in
            // preferences takes precedence when it is among them, and the text shows the number of
            // the vehicle that is chosen.
            if (vehicleId == 0.toLong()) {

                var vehicles = VehicleFragmentDataManager.getCurrentInstance().allVehiclesHavingGps.await()
                if (vehicles.isNotEmpty()) {
                    vehicles = VehicleFragmentDataManager.getCurrentInstance().allVehiclesHavingGps.await()
                    // A null first vehicle ends the coroutine here, so neither the refresh event
                    // nor fetchReport runs.
                    val vehicle = vehicles[0] ?: return@launch
                    selectedVehicleId = vehicle.uniqueId.toLong()
                    // The fallback is the first vehicle's id, so with no saved value the first
                    // vehicle is shown. Example: with GPS vehicles 5 and 9, a saved 9 shows 9, and
                    // a saved 7 matches neither and shows 5.
                    val savedId = PreferenceStore.getDefault().getLong("selected_veh_on_dashb_report", selectedVehicleId)
                    val shown = vehicles.firstOrNull { it?.uniqueId?.toLong() == savedId } ?: vehicle
                    selectedVehicleId = shown.uniqueId.toLong()
                    val vehicleName = shown.vehicleNumber
                    binding.inputTxt.setText(vehicleName) // this will set the selected vehicle number on reports screen
                    // Also writes the shown id back under the same preference key.
                    refreshSelection()
                }
            }

            // Posted on every call, even when the id stays 0 because no GPS vehicle exists; in
            // that case fetchReport does nothing.
            EventBus.getDefault().post(ReportTitleItem("DO_REFRESH"))
            fetchReport()
        }
    }

    fun updateInputVisibility() {
        if (selectedVehicleId == 0.toLong()) {
            binding.inputTxt.show()
            // Wires the placeholder click and resets the views to the no-vehicle state.
            setupInputListeners()
        } else {
            binding.inputTxt.hide()
            binding.cancelButton.hide()
            showReportViews()
            binding.cardView.hide()
        }
    }

    fun refreshReportPager() {
        // The adapter was built with the id current at construction, so the new id is passed to it
        // before notifyDataSetChanged redraws the pages.
        reportPagerAdapter?.setVehicleId(selectedVehicleId)
        reportPagerAdapter?.notifyDataSetChanged()
        fetchReport()
    }

    /** Called by the report component's injector (see registerEventBus). */
    fun setHttpReportRequest(request: ReportRequest) {
        httpReportRequest = request
    }

    fun registerEventBus(){
        ServiceLocator.getInstance().getDeviceRepository().injectReportFragmentController(this)
    }

    fun setupViewPager(fragmentManager: FragmentManager) {
        reportPagerAdapter = TabPagerAdapter(fragmentManager, selectedVehicleId)
        binding.reportViewpager.pagingEnabled=false
        binding.reportViewpager.adapter = reportPagerAdapter
        // Keeps up to three pages on each side of the current page alive instead of destroying
        // them.
        binding.reportViewpager.offscreenPageLimit = 3
        binding.reportViewpager.currentItem = 0
        // Tabs are created from the adapter's pages and follow the pager's current item.
        binding.reportTab.setupWithViewPager(binding.reportViewpager)
        binding.reportTab.addOnTabSelectedListener(this)
    }

    fun refreshSelection() {
        showReportViews()
        refreshReportPager()
        binding.inputTxt.isCursorVisible = false
        // Saved so that selectVehicle can restore this vehicle the next time it is called with id
        // 0.
        PreferenceStore.getDefault().putLong("selected_veh_on_dashb_report", selectedVehicleId)
    }

    private fun showReportViews() {
        binding.reportTab.show()
        binding.reportViewpager.show()
        reportInfo.hideLayout()
        reportInfo.hideChart()
        binding.swipeContainer.show()
    }


    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val pos = tab.position
        // Hides the keyboard so it does not stay over the newly shown page.
        KeyboardUtil.hideKeyboard(binding.root, context)
        AnalyticsTracker2.trackTabSelected(pos)
        tabName = if (pos == 0) "Movement"
        else "Input"
    }

    /**
     * Does nothing while no vehicle is chosen; otherwise it requests the OBD fuel card and the
     * other report for that id.
     */
    fun fetchReport() {
        if (selectedVehicleId != 0.toLong()) {
            httpReportRequest.loadObdFuelCard(selectedVehicleId)
            httpReportRequest.loadMiReport(selectedVehicleId)
        }
    }

    fun getHttpReportRequest(): ReportRequest {
        return this.httpReportRequest
    }

    private fun setupVehicleAutoComplete() {
        val autoCompleteTextView = binding.inputTxt
        autoCompleteTextView.apply {
            setAdapter(SuggestionsAdapter(context, null, null))
            setOnClickListener { onInputClick(autoCompleteTextView, it) }
            setOnItemClickListener { p, v, pos, l -> onVehicleItemSelected(autoCompleteTextView, p, v, pos, l) }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p: Editable?) {

                }

                override fun beforeTextChanged(p: CharSequence?, start: Int, before: Int, cou: Int) {

                }


                override fun onTextChanged(p: CharSequence?, start: Int, before: Int, cou: Int) {
                    // Shows the cancel button only while the field has text, so emptying the field
                    // by hand or through onCancelClick hides it again.
                    if (p != null && p.length > 0) binding.cancelButton.show() else binding.cancelButton.hide()
                }

            })
        }
    }

    /**
     * Logs the focus, records analytics with the current page's screen name and shows the cursor.
     */
    fun onInputClick(input: LocoAutoCompleteTextView, it: View?) {
        EventLogger.logInputFocus(srcScreen)
        ScreenEventTracker.trackPaymentEnd(srcScreen, getAnalyticsScreenName())
        input.isCursorVisible = true
        if (input.text.toString().isEmpty()) input.setText("")
    }

    fun getAnalyticsScreenName(): String? {
        // Asks the adapter for the page at the pager's current position; only the movement and
        // input pager fragments map to a screen name, and anything else gives null.
        val fragment = reportPagerAdapter?.getItem(binding.reportViewpager.currentItem)
        return if (fragment is MovementReportPagerFragment)
            AnalyticsKeys.getMovementScreenName()
        else if (fragment is InputReportPagerFragment)
            AnalyticsKeys.getInputScreenName()
        else null
    }

    fun onVehicleItemSelected(input: LocoAutoCompleteTextView, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        AnalyticsTracker2.trackEvent("Frag_Rep_Veh_Selected")
        // The adapter's items must be Vehicle objects, or these casts throw ClassCastException.
        input.setText((parent.getItemAtPosition(position) as Vehicle).vehicleNumber)
        selectedVehicleId = (parent.getItemAtPosition(position) as Vehicle).uniqueId.toLong()
        // refreshSelection shows the report views, passes the id to the pager, loads reports and
        // saves the id.
        refreshSelection()

    }

    fun setupInputListeners() {
        binding.placeholder.setOnClickListener(::onInputFocusClick)
        resetReportViews()
    }

    /**
     * When the placeholder is tapped, makes the field focusable, shows the cursor and opens the
     * keyboard on it.
     */
    fun onInputFocusClick(it: View?) {
        (binding.inputTxt as AutoCompleteTextView).apply {
            isFocusable = true
            isCursorVisible = true
            if (text.toString().isEmpty()) setText("")
            KeyboardUtil.focusAndShowKeyboard(context, this)

        }
    }

    /**
     * Returns to the no-vehicle views and empties the field, but keeps selectedVehicleId as it
     * was.
     */
    fun onCancelClick(it: View?) {
        resetReportViews()
        binding.inputTxt.setText("")
        binding.inputTxt.isCursorVisible = true
        binding.cancelButton.hide()
    }

    fun getSelectedVehicleId(): Long {
        return this.selectedVehicleId
    }

    /**
     * Java callers see this getter as reportInfoView().
     */
    @JvmName("reportInfoView")
    fun getReportInfo(): NoDataView {
        return reportInfo
    }

    fun getContext(): Context {
        return context
    }

    fun getBinding(): ReportBinding {
        return binding
    }

    /**
     * Only stores the id; callers need refreshSelection or refreshReportPager for the views and
     * reports to follow.
     */
    fun setSelectedVehicleId(selectedVehicleId: Long) {
        this.selectedVehicleId = selectedVehicleId
    }

}
