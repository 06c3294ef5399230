/*
 * Connects the search field to the presenter with a 400 ms debounce. Each keystroke cancels
 * pending work and schedules one reset-and-load for the latest text. Showing or focusing the field
 * asks the bottom sheet to expand, detaching it asks it to collapse, and a "hide_soft_keyboard"
 * message closes the keyboard. setupSearchView reads the injected context, so injection runs first
 * in init.
 */
package app.di.location.provider

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import androidx.core.content.ContextCompat
import app.analytics3.AnalyticsTracker2
import app.di2.ServiceLocator
import app.di.location.GeofenceError
import app.di.location.GeofenceListPresenter
import app.map.marker.KeyboardUtil
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Controls search bar behavior and search-related events.
 */
class GeofenceSearchController(
    private val searchView: SearchView,
    geofencesDataFactory: GeofenceListPresenter
) {

    private val handler = Handler()
    @Inject
    lateinit var context: Context
    private var debounceRunnable: Runnable? = null
    /**
     * Delay in milliseconds, passed to postDelayed.
     */
    private val debounceDelay = 400

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        registerEventBus(this)
        setupSearchView()
        setupSearchListeners(geofencesDataFactory)
    }

    fun unregister() {
        // Removes the most recently run search runnable, if any, from the handler before dropping
        // the subscription.
        debounceRunnable?.let { handler.removeCallbacks(it) }
        unregisterEventBus(this)
    }

    private fun setupSearchView() {
        searchView.setQueryHint(context.getString(R.string.hint_search_geofence))
        searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text).also { searchEditText ->
            searchEditText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            searchEditText.setTextSize(14f)
        }
        searchView.findViewById<View>(R.id.search_src_text).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        (searchView.findViewById<View>(R.id.search_close_btn) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_close_black))
        searchView.findViewById<View>(R.id.search_button).visibility = View.GONE
    }

    private fun setupSearchListeners(dataFactory: GeofenceListPresenter) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String):
                    Boolean {
                // Debounce: only the last query typed within the delay is searched
                handler.removeCallbacksAndMessages(null)
                // Example: typing "a" and then "ab" within 400 ms cancels the "a" runnable, so
                // only one search runs, for "ab". Inside the runnable, resetList is called before
                // the new query is set and the next page is loaded.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        dataFactory.resetList()
                        dataFactory.query = newText

                        dataFactory.loadNextPage()
                        debounceRunnable = this
                    }
                }, debounceDelay.toLong())
                // Returning true marks the text change as handled by this listener.
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to SearchView's default handling, since searching
                // already happens as the user types.
                return false
            }
        })

        // Attaching the search view to the window expands the sheet, and detaching it collapses
        // the sheet.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                AnalyticsTracker2.logEvent("Geofence_Search")
                EventBus.getDefault().post(
                    GeofenceError(
                        "expand_bottomsheet"
                    )
                )

            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().post(
                    GeofenceError(
                        "collapse_bottomsheet"
                    )
                )
            }
        })

        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            onSearchFocusChange(hasFocus)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        // Only this message is handled here; the keyboard is hidden using the search view and the
        // injected context.
        when (event.message) {
            "hide_soft_keyboard" -> KeyboardUtil.hideKeyboard(searchView, context)
        }
    }
    private fun onSearchFocusChange(hasFocus: Boolean) {
        // The sheet is expanded on any focus change
        val bSheetEventType = "expand_bottomsheet"
        EventBus.getDefault().post(GeofenceError(bSheetEventType))
    }
}
