/*
 * Replaces the root's children with a RecyclerView bound to the injected adapter, then registers
 * on the default EventBus and asks the data manager for fuel prices. The injection must run first,
 * because the adapter and data manager are lateinit. onFuelResponse turns a success event into
 * rows, and release unregisters.
 */
package com.ixlevio.fuel.widget

import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.fuel.widget.model.FuelPriceItem
import app.fuel.widget.model.FuelPriceResponse
import app.main.fuel.widget.adapter.FuelWidgetAdapter
import app.trade.fuel.FuelDataManager
import app.trade.fuel.FuelResponseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home feed's fuel price widget: fetches today's petrol and diesel prices and shows each with
 * its change since the previous reading.
 */
class FuelWidgetController(private val root: ViewGroup) {

    lateinit var navigator: Navigator
    lateinit var dataManager: FuelDataManager
    lateinit var adapter: FuelWidgetAdapter
    lateinit var handler: Handler

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectFuelWidget(this)
        root.removeAllViews()
        root.addView(RecyclerView(root.context).apply {
            layoutManager = LinearLayoutManager(root.context)
            adapter = this@FuelWidgetController.adapter
        })
        EventBus.getDefault().register(this)
        dataManager.fetchFuelResponse()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuelResponse(event: FuelResponseEvent) {
        if (event.message != "on_fuel_response_backend_success") return
        @Suppress("UNCHECKED_CAST")
        val byState = event.getObject() as? Map<String, List<FuelPriceResponse>> ?: return
        // Only the first state's readings are used. They are sorted by daysAgo, with a missing
        // value counted as 0, so the most recent reading comes first.
        val readings = byState.values.firstOrNull()?.sortedBy { it.daysAgo ?: 0 } ?: return
        val latest = readings.firstOrNull() ?: return
        val previous = readings.getOrNull(1)
        val rows = ArrayList<Pair<String, FuelPriceItem>>()
        // The change is the latest price minus the previous one. For example, petrol at 102.5 now
        // and 101.0 one reading earlier gives 1.5; with no previous reading the change is 0.
        latest.petrolPrice?.let { rows.add("Petrol" to FuelPriceItem(it, it - (previous?.petrolPrice ?: it), latest.daysAgo ?: 0)) }
        // Diesel follows the same rule, and a fuel with no latest price gets no row at all.
        latest.dieselPrice?.let { rows.add("Diesel" to FuelPriceItem(it, it - (previous?.dieselPrice ?: it), latest.daysAgo ?: 0)) }
        adapter.setItems(rows)
    }

    fun release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
