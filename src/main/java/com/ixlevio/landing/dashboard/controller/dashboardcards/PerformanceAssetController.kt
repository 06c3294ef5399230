/*
 * Adds a vertical list to the dashboard_cards container and fills it from MessageException events
 * on the default EventBus. Each event with the dashboard_performance_card_received message
 * replaces the whole list with one text row per card. A tap on a row posts a DetailEvent carrying
 * that card. Registration happens in init, so release must be called to unregister.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core.home.config.events.DetailEvent
import app.errors.MessageException
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home feed's performance cards (distance, fuel, idling ... per timeframe), added on top of
 * the dashboard cards; a tap opens the card's performance page.
 */
class PerformanceAssetController(
    rootView: View,
    private val fragmentManager: FragmentManager,
    private val inflater: LayoutInflater
) {
    /** Filled by PerformanceAssetInjector. */
    @JvmField var navigator: app.data.factory.Navigator? = null
    @JvmField var dashboardRepository: app.repo.inject.DashboardRepository? = null
    @JvmField var presenter: com.bumptech.glide.request.RequestOptions? = null

    private val container: ViewGroup = rootView.findViewById(R.id.dashboard_cards)
    private val list = LinearLayout(rootView.context).apply { orientation = LinearLayout.VERTICAL }

    init {
        container.addView(list)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardsReceived(event: MessageException) {
        // Other MessageException events are ignored, and so is a payload that is not a
        // DashboardDynamicCardsModel.
        if (event.message != "dashboard_performance_card_received") return
        val model = event.getObject() as? DashboardDynamicCardsModel ?: return
        // Rows are cleared before any are added, so a repeated event replaces the cards instead of
        // appending duplicates.
        list.removeAllViews()
        model.cards?.forEach { chart ->
            list.addView(TextView(list.context).apply {
                // Missing parts are dropped: title Distance with timeframe Week gives "Distance ·
                // Week", and a null timeframe gives just "Distance".
                text = listOfNotNull(chart.title, chart.timeframe).joinToString(" · ")
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    EventBus.getDefault().post(DetailEvent("open_dashboard_pref_detail_fragment", chart))
                }
            })
        }
    }

    fun release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
