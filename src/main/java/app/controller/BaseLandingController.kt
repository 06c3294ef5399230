/*
 * Base for screen controllers that refresh when an AppException arrives on the event bus and run
 * searches from a SearchView. Construction registers on the bus and calls initViews, and onDestroy
 * must be called to unregister. A posted event triggers refresh when its message matches
 * getLastEvent's or is the fixed data-received message. busy is a plain flag set by markBusy and
 * cleared by markIdle.
 */
package app.controller

import androidx.appcompat.widget.SearchView
import app.core.cache.CacheItem
import app.error.AppException
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract  class BaseLandingController<T : CacheItem>{

    var busy = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDataRefreshed(event: AppException) {
        // If getLastEvent returns null and the event's message is also null, null equals null here
        // and refresh still runs.
        if (event.message == getLastEvent()?.message || event.message == "app_data_received_success")
            refresh()
    }
    /**
     * This runs inside the base constructor before subclass property initializers, so initViews
     * overrides cannot rely on the subclass's own initialized fields.
     */
    init {
        registerEventBus()
        initViews()
    }


    abstract fun refresh()
    abstract fun initViews()

    // Event whose message triggers a refresh of this controller
    abstract fun getLastEvent(): AppException?

    fun markBusy() {
        busy = true
    }

    fun markIdle() {
        busy = false
    }


    fun isBusy() = busy

    abstract fun search(query: String)

    fun createTextQueryListener(): SearchView.OnQueryTextListener {
        val queryTextListener = object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String): Boolean {
                println("on text chnge text: $newText")
                // Each change starts its own coroutine and none is cancelled, so typing "ab" runs
                // search("a") and then search("ab"), each 500 ms after its keystroke.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    search(newText)
                }
                // Returning true tells the SearchView the event is handled.
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                println("on query submit: $query")
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    search(query)
                }
                return true
            }
        }
        return queryTextListener
    }

    open fun onDestroy() {
        unregisterEventBus()
    }
}
