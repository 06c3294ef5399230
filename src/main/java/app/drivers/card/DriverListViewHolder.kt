/*
 * Runs a drivers screen made of a swipe-refresh driver list, a card for the selected driver, an
 * optional search box, an add button and an empty-state view. Driver data is read from the shared
 * DriverManager list into the adapter, and fetch, change and remove requests go to
 * DriverRepository. The holder reacts to DriverManagerNotifier and DriverEvent messages on the
 * main thread by reloading the list, updating the card or closing the progress dialog. It
 * registers on the EventBus when constructed, so onDestroy must be called to unregister it.
 */
package app.drivers.card

import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker2
import f.k.k.l0.dialog.LoadingDialog
import app.data.managers.DriverManager
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.drivers.data.DriverRepository
import app.drivers.event.DriverEvent
import app.drivers.list.DriverListAdapter
import app.map.marker.ToastHelper
import app.ui.binding.DriverIdCardBinding
import app.ui.binding.DriverListBinding
import app.ui.binding.DriversFragmentBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.network.ConnectionUtils
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import driver.sort.DriverNameSorterType
import ui.base.SearchableListAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Works as a swipe-refresh holder whose refresh() starts the spinner and requests a fresh driver
 * list.
 */
class DriverListViewHolder(binding: DriversFragmentBinding, searchView: SearchView?) : SwipeRefreshBaseViewHolder(binding.root) {

    // injected via Dagger
    @Inject
    lateinit var driversHttpApiService: DriverRepository
    private val viewBinding: DriversFragmentBinding = binding
    private val context: Context = binding.root.context
    /**
     * Set by the constructor and replaced by attachSearchView; it stays null when no search box is
     * supplied.
     */
    private var searchView: SearchView? = null
    private var adapter: SearchableListAdapter<DriverModel>? = null
    /**
     * Starts as an empty list, so the adapter is built with no items until updateDriverList fills
     * it.
     */
    private var drivers: List<DriverModel> = ArrayList()
    private var selectedDriver: DriverModel? = null
    private var hasQuery = false
    /**
     * Stops the constructor from attaching the search view twice; attachSearchView itself does not
     * check it.
     */
    private var searchAttached = false
    private var driverCardHelper: DriverCardController? = null
    private val contentBinding: DriverListBinding
    /**
     * Stays null until createProgressDialog is called, so the show and dismiss calls below do
     * nothing before then.
     */
    private var progressDialog: LoadingDialog? = null
    private var searchQuery: String? = null

    /**
     * Order matters here: contentBinding must be bound before the card and RecyclerView use it,
     * and the empty view must be set up before updateDriverList shows or hides it.
     */
    init {
        registerEventBus(this)
        injectDependencies()
        contentBinding = DriverListBinding.bind(viewBinding.root)
        initDriverCard(contentBinding.contentDriverIdCardLayout)
        initSwipeRefresh(viewBinding.root)
        setupEmptyView()
        this.searchView = searchView
        setupRecyclerView()
        if (!searchAttached && searchView != null) {
            attachSearchView(searchView)
        }
        // Load data *after* the UI is set up
        drivers = DriverManager.getSharedInstance().getDataList() ?: emptyList()
        updateDriverList()
        loadDrivers()
        setupAddButton()

    }

    private fun injectDependencies() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    private fun initDriverCard(driverIdLayoutBinding: DriverIdCardBinding) {
        driverCardHelper = DriverCardController(driverIdLayoutBinding)
    }

    /**
     * Reaches the text field through fixed child positions (0, then 2, then 1, then 0), so it
     * relies on the SearchView's internal layout matching those positions.
     */
    private fun styleSearchView() {
        searchView?.queryHint = context.getString(R.string.search_driver_query)

        // Customize the SearchView text size
        val linearLayout1 = searchView?.getChildAt(0) as LinearLayout
        val linearLayout2 = linearLayout1.getChildAt(2) as LinearLayout
        val linearLayout3 = linearLayout2.getChildAt(1) as LinearLayout
        val autoComplete = linearLayout3.getChildAt(0) as AutoCompleteTextView
        autoComplete.textSize = 14f

    }

    /**
     * Attaches a scroll listener that logs an analytics event when the list starts a fling.
     */
    private fun setupRecyclerView() {
        adapter = DriverListAdapter(drivers)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        contentBinding.driverRecycler.apply {
            layoutManager = linearLayoutManager
            adapter = this@DriverListViewHolder.adapter
            addOnScrollListener(ScrollListener())
        }
    }

    /**
     * Public so a search view that becomes available after construction can still be styled and
     * wired.
     */
    fun attachSearchView(searchView: SearchView) {
        this.searchView = searchView
        styleSearchView()
        setSearchListener()
        searchAttached = true
    }

    fun createProgressDialog(context: Context) {
        val dialog = LoadingDialog(context)
        dialog.setMessage(context.getString(R.string.sending_progress))
        dialog.setCancelable(false)
        this.progressDialog = dialog
    }

    private fun setSearchListener() {
        searchView?.setOnQueryTextListener(createQueryListener())
    }

    /**
     * Typing and submitting are handled the same way, and both return true to mark the event as
     * handled.
     */
    private fun createQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                onQueryChanged(searchQuery)
                return true
            }

            override fun onQueryTextSubmit(newText: String): Boolean {
                searchQuery = newText
                onQueryChanged(searchQuery)
                return true
            }
        }
    }

    /**
     * An empty list shows the empty view with its action button; otherwise the view is hidden.
     */
    private fun updateEmptyState() {
        // The refresh spinner is stopped whether or not the list is empty.
        if (drivers?.isEmpty() == true) {
            stopRefreshing()
            emptyStateView.show()
            emptyStateView.showActionButton()
        } else {
            stopRefreshing()
            emptyStateView.hide()
        }
    }

    /**
     * An empty or null query turns search off, but it is still passed on: for "" hasQuery is false
     * and setSearchEnabled(false) runs before setSearchQuery("").
     */
    fun onQueryChanged(query: String?) {
        hasQuery = query?.isNotEmpty() == true
        adapter?.setSearchEnabled(hasQuery)
        adapter?.setSearchQuery(query)
    }

    /**
     * Sends the adapter a new name sorter paired with the flag; updateDriverList always passes
     * true.
     */
    private fun updateAdapterSelection(noDataAvailable: Boolean) {
        adapter?.setEmptyStateAndRefresh(Pair(DriverNameSorterType(), noDataAvailable))
    }

    /**
     * Reloads from DriverManager and stops the spinner. The adapter items and the selection change
     * only when the new list is non-empty, and then the first driver becomes the selected one.
     */
    private fun updateDriverList() {

        val manager = DriverManager.getSharedInstance() ?: return
        val fetchedDrivers = manager.getDataList()
        drivers = fetchedDrivers
        updateEmptyState()
        if (drivers?.isNotEmpty() == true) {
            adapter?.setItems(drivers)
            setSelectedDriver(drivers[0])
        }
        updateAdapterSelection(true)
        contentBinding.layout.show()
    }

    fun loadDrivers() {
        fetchDrivers()
    }

    /**
     * The button is visible only when driver permissions are writable; a click posts an
     * open_add_driver event.
     */
    private fun setupAddButton() {
        val fabActionButton = viewBinding.addDriverFabLayout.fabButton

            fabActionButton.setVisibilityState(
                PermissionsManager.getDriverPermissions()?.isWritable == true
            )
            fabActionButton.setOnClickListener {
                onAddDriverClicked(it)
            }


    }

    /**
     * On a refresh failure, the message depends on connectivity: with internet it shows a
     * permission text, without internet a connect prompt. The add button is hidden and the spinner
     * is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun driverEvents(events: DriverManagerNotifier){
        if(events.message == "notify_driver_manager_refreshed_failure"){
            if (ConnectionUtils.isInternetAvailable()) {
                emptyStateView.setTexts(
                    context.getString(R.string.you_do_not_have_permission), "",
                    ""
                )
            } else {
                emptyStateView.setTexts(
                    context.getString(R.string.no_internet),
                    "",
                    context.getString(R.string.connect_internet_to_view)
                )
            }
            emptyStateView.setImage(ContextCompat.getDrawable(context, R.drawable.ic_driver_gry_large))
            emptyStateView.show()
            this.stopRefreshing()
            hide(viewBinding.addDriverFabLayout!!.fabButton)
        }
    }

    /**
     * The action button text stays empty unless driver permissions are writable; the view starts
     * hidden.
     */
    fun setupEmptyView() {
        val permissionsModel = PermissionsManager.getDriverPermissions()
        var emptyButtonText = ""
        if (permissionsModel?.isWritable == true) {
            emptyButtonText = context.getString(R.string.add_new_driver)
        }

        emptyStateView.setTexts(context.getString(R.string.no_driver_added), "", emptyButtonText)
        emptyStateView.setImage(ContextCompat.getDrawable(context, R.drawable.ic_driver_gry_large))
        emptyStateView.hide()
    }

    /**
     * Success messages start a new fetch and close the dialog, and the two failure messages toast
     * the error string. A layout selection updates the card, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemClickEvent(driversEventBus: DriverEvent) {
        when(driversEventBus.message){
            "update_driver_success","change_vehicle_success","remove_driver_success","create_driver_success" ->{
                this.refresh()
                progressDialog?.dismiss()
            }
            "change_vehicle_failure" -> {
                ToastHelper.showShortToast(driversEventBus.`object` as String?)
                progressDialog?.dismiss()
            }

            "remove_driver_failure" -> {
                ToastHelper.showShortToast(driversEventBus.`object` as String?)
                progressDialog?.dismiss()
            }

            "driver_layout_selected" -> {

                setSelectedDriver(driversEventBus.`object` as DriverModel?)
            }
        }
    }

    /**
     * Must be called when the screen is torn down, because the constructor registered this holder.
     */
    fun onDestroy() {
        unregisterEventBus(this)
    }

    /**
     * Receives the same DriverManagerNotifier events as driverEvents, but acts only on the success
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: DriverManagerNotifier) {
        if(event.message == "notify_driver_manager_refreshed_success"){
            updateDriverList()
        }
    }

    /**
     * The spinner started here is stopped by updateEmptyState on success or by the failure
     * handler.
     */
    override fun refresh() {
        this.startRefreshing()
        fetchDrivers()
    }

    fun setSelectedDriver(driverModel: DriverModel?) {
        selectedDriver = driverModel
        driverCardHelper?.setDriver(selectedDriver)
    }

    /**
     * A vehicleId of -1 removes the selected driver from its vehicle; any other value assigns the
     * driver to that vehicle.
     */
    fun showProgressAndAssign(vehicleId: Long) {
        progressDialog?.show()
        assignDriver(vehicleId)
    }

    /**
     * For example, with vehicleId 42, changeDriver(42, …) sends the selected driver's uniqueId.
     * With -1, removeDriver uses the driver's own vehicleId, and when there is none the dialog is
     * dismissed at once because no request is made.
     */
    private fun assignDriver(vehicleId: Long) {
        if (vehicleId != -1L) {
            val driverID = selectedDriver?.uniqueId
            driversHttpApiService.changeDriver(
                vehicleId,
                ChangeDriverRequest(driverID?.toLong())
            )
        } else {
            val driverIdToRemove: Long? = selectedDriver?.vehicleId

            if (driverIdToRemove != null) {
                val driverID: Long? = selectedDriver?.uniqueId?.toLong()
                driversHttpApiService.removeDriver(
                    driverIdToRemove.toLong(),
                    ChangeDriverRequest(driverID)
                )
            } else {
                progressDialog?.dismiss()
            }
        }
    }

    private fun fetchDrivers() {
        driversHttpApiService.fetchAllDrivers()
    }

    /**
     * SCROLL_STATE_SETTLING occurs only after a fling, so plain drags are not logged.
     */
    private class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {

                AnalyticsTracker2.logEvent("Manage_Drivers_scroll")
            }
        }
    }

    /**
     * Opening the add-driver screen is left to whichever subscriber handles open_add_driver.
     */
    private fun onAddDriverClicked(addDriverButton: View) {
        EventBus.getDefault().post(DriverEvent("open_add_driver"))
    }
}
