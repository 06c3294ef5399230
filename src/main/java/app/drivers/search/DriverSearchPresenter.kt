/*
 * Drives the searchable driver list. On creation it injects its repository and starts fetching all
 * drivers, then waits for the driver manager to announce a successful refresh. Each such event
 * rebuilds the list from the manager's shared data, creates a fresh adapter for the recycler view
 * and rewires the bound search view. A non-empty query marks the presenter busy and turns on
 * adapter filtering. The adapter stays null until the first reload, so search and refresh change
 * nothing before then.
 */
package app.drivers.search

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker2 as MVMTracker
import app.controller.BaseLandingController
import app.data.managers.DriverManager
import app.di2.ServiceLocator
import app.drivers.adapter.DriverNameAdapter
import app.drivers.data.DriverRepository
import com.ixlevio.R
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverSearchPresenter(
    private val driverId: Long,
    private val recyclerView: RecyclerView,
    private val showUnselectOption: Boolean
) :
    BaseLandingController<DriverModel>() {

    lateinit var driversHttpApiService: DriverRepository
    var driverList: List<DriverModel> = java.util.ArrayList()
    private val context =recyclerView.context
    private var adapter: DriverNameAdapter? = null
    private var query: String? = null
    private var searchView: SearchView? = null

    init {
        // driversHttpApiService is lateinit and is filled by inject, so the fetch below must come
        // after it.
        val mBaseComponent = ServiceLocator.getInstance().buildNetworkComponent()
        mBaseComponent.inject(this)
        driversHttpApiService.fetchAllDrivers()
    }

    override fun getLastEvent(): DriverManagerNotifier? {
        return DriverManagerNotifier("update_driver_ui")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DriverManagerNotifier) {
        if ((event).message == "notify_driver_manager_refreshed_success") reload()
    }


    override fun initViews() {
    }

    override fun search(query: String) {
        this.query = query
        if (query.isNotEmpty()) markBusy() else markIdle()
        adapter?.setSearchEnabled(isBusy())
        adapter?.searchQuery = query
    }

    /**
     * Reuses the existing adapter, unlike reload, which builds a new one. The query is re-applied
     * only while busy; otherwise it is reset to empty.
     */
    override fun refresh() {
        (DriverManager.getSharedInstance().getDataList() as? List<DriverModel>)?.let {
            setDrivers(it)
        }
        adapter?.setItems(driverList)
        if (query != null && isBusy()) {
            adapter?.searchQuery = query
        } else {
            query = ""
        }
    }

    fun bindSearchView(searchView: SearchView) {
        this.searchView = searchView

        styleSearchView()
        attachQueryListener()
    }

    fun setupRecyclerView(view: RecyclerView) {
        adapter = DriverNameAdapter(driverId, driverList)
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.adapter = adapter
        view.addOnScrollListener(ScrollTracker())
    }

    fun attachQueryListener() {
        searchView?.setOnQueryTextListener(createTextQueryListener())
    }

    fun reload() {
        (DriverManager.getSharedInstance().getDataList() as? List<DriverModel>)?.let {
            setDrivers(it)
        }
        setupRecyclerView(recyclerView)
        searchView?.let { bindSearchView(it) }
    }

    fun setDrivers(driverList: List<DriverModel>) {
        // The list is cast, not copied, so the placeholder below goes into the same list object
        // that was passed in, at index 0.
        val drivers = driverList as ArrayList<DriverModel>
        this.driverList = drivers
        // The placeholder carries id -1, so choosing it sets the adapter's selectedId to -1.
        if (showUnselectOption) {
            val driver = DriverModel()
            driver.name = context.getString(R.string.unselect_driver)
            driver.setUniqueId(-1)
            drivers.add(0, driver)
        }
    }

    /**
     * Walks fixed child indices down the SearchView's internal view tree to reach its
     * AutoCompleteTextView, then sets the typed text to 14sp.
     */
    private fun styleSearchView() {
        // Style query hint
        searchView?.queryHint = context.getString(R.string.vehicel_search_title)
        // Style font size of query input
        ((((searchView?.getChildAt(0) as LinearLayout)
            .getChildAt(2) as LinearLayout)
            .getChildAt(1) as LinearLayout)
            .getChildAt(0) as AutoCompleteTextView).textSize = 14f
    }

    private class ScrollTracker : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Fires once for each change into scroll state 2, not for every scrolled offset.
            if (newState == 2) {
                MVMTracker.track("Mileage_scroll")
            }
        }
    }
}
