/*
 * Shows the presenter's geofences in a paged RecyclerView and turns user actions into events.
 * Tapping a row makes it the presenter's selection, scrolls it to the top and asks the map, bottom
 * sheet and search bar to react. Reaching the bottom while scrolling down asks the presenter for
 * the next page. Incoming messages refresh the adapter, pick a default selection and toggle the
 * edit button. The subscription is registered before setupRecyclerView runs, and adapter is
 * assigned only inside that method.
 */
package app.di.location.provider

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.user.geofence.model.Geofence
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics3.AnalyticsTracker2
import app.di.location.GeofenceError
import app.di.location.GeofenceListPresenter
import app.di.location.GeofenceSelectListener
import app.di.location.list.GeofenceListAdapter
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceListController(rvGeofences: RecyclerView,
                             context: Context,
                             geofencesDataFactory: GeofenceListPresenter) {

    private lateinit var adapter: GeofenceListAdapter
    private val context: Context
    private val recyclerView: RecyclerView
    private val dataFactory: GeofenceListPresenter

    init {
        this.recyclerView = rvGeofences
        this.context = context
        this.dataFactory = geofencesDataFactory
        registerEventBus(this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter is built on the presenter's geofences; the refresh handler below calls
        // notifyDataSetChanged to redraw it.
        this.adapter = GeofenceListAdapter(dataFactory.geofences, object : GeofenceSelectListener<Geofence> {
            override fun onItemSelected(item: Geofence, position: Int) {
                AnalyticsTracker2.logEvent("Geofence_Item")
                // The cast on the next line relies on the LinearLayoutManager assigned later in
                // this method, which is in place by the time a row can be tapped. Offset 0 puts
                // the tapped row at the top edge.
                dataFactory.selectedGeofence = item
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                // The three events go out in this order: the map shows the geofence, the sheet
                // collapses, then the search controller hides the keyboard.
                EventBus.getDefault().post(GeofenceError("set_data_on_map", item))
                EventBus.getDefault().post(GeofenceError("collapse_bottomsheet"))
                EventBus.getDefault().post(GeofenceError("hide_soft_keyboard"))
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(mRecyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(mRecyclerView, newState)
                // Logged once when a fling starts settling, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    AnalyticsTracker2.logEvent("Geofence_Item_Scroll")
                }
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Built after the layout manager is assigned because it reads that manager's orientation.
        val dividerItemDecoration = DividerItemDecoration(
            recyclerView.context,
            (recyclerView.layoutManager as LinearLayoutManager).getOrientation()
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = this.adapter
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
                super.onScrolled(recyclerView, dX, dY)
                // Load the next page when scrolling down reaches the end of the list
                if (!recyclerView.canScrollVertically(1) && dY > 0) {
                    // canScrollVertically(1) is false once the list cannot move further down, and
                    // dY > 0 limits paging to downward motion. An upward scroll at the end
                    // therefore does not load a page.
                    dataFactory.loadNextPage()
                }
            }
        })
    }

    fun unregister() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        when (event.message) {
            "show_default_selected" -> {
                // Index 0 is read directly, so this message needs at least one geofence loaded.
                val selectedItemPosition = 0
                val selectedGeofence = dataFactory.geofences[selectedItemPosition]
                // The selection is stored in both the presenter and the adapter, and the edit
                // button is then shown because a geofence is selected.
                dataFactory.selectedGeofence = selectedGeofence
                EventBus.getDefault().post(GeofenceError("set_data_on_map", selectedGeofence))
                adapter.selectedPosition = selectedItemPosition
                EventBus.getDefault().post(GeofenceError("show_edit_button"))
            }
            "no_search_result_found" -> EventBus.getDefault().post(GeofenceError("hide_edit_button"))
            "refresh_visible_list" -> {
                adapter.notifyDataSetChanged()
                // After redrawing, the edit button follows the list: a non-empty list shows it and
                // an empty one hides it.
                if (dataFactory.geofences.isNotEmpty()) {
                    EventBus.getDefault().post(GeofenceError("show_edit_button"))
                } else {
                    EventBus.getDefault().post(GeofenceError("hide_edit_button"))
                }
            }
        }
    }
}
