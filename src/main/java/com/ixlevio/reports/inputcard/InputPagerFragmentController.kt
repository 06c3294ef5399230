/*
 * Loads a vehicle's report cards through ReportRequest and shows the non-movement ones in a
 * two-column grid, with an empty-state view for failure or no data. Results arrive as
 * ReportException events on the main thread and are told apart by their message, so
 * onCardsReceived is the only way into showCards. ON_START calls attach and then loads, and
 * ON_STOP calls release. Injection runs first in init because fetchData uses the lateinit
 * reportRequest.
 */
package com.ixlevio.reports.inputcard

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import app.di2.ServiceLocator
import app.injection.inputlist.ReportCardAdapter
import app.reports.request.ReportRequest
import app.ui.binding.FragmentInputCardBinding
import app.view.ReportException as AppException
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.reports.model.ReportCardData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The input (sensor) report cards of a vehicle: the report cards that are not movement cards
 * (types 0 to 3), loaded while the pager fragment is started and on pull to refresh.
 */
class InputPagerFragmentController(val binding: FragmentInputCardBinding, private val vehicleId: Long) :
    SwipeRefreshBaseViewHolder(binding.root), LifecycleObserver {

    /**
     * This is lateinit, so reading it before the injection call in init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reportRequest: ReportRequest
    private val context: Context = binding.root.context
    private var cardAdapter: ReportCardAdapter? = null

    init {
        ServiceLocator.getInstance().getDeviceRepository().injectInputPagerController(this)
        setupViews(binding.root)
        // Preset to the no-internet texts so the empty view has messages before any result
        // arrives; the failure and no-data branches overwrite them later.
        emptyStateView.setMessages(
            context.getString(R.string.no_internet),
            context.getString(R.string.vehicle_report_display),
            context.getString(R.string.connect_internet_to_view)
        )
        // The loader stays up until the first received or failed event.
        showLoader()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        attach()
        fetchData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = release()

    override fun fetchData() {
        reportRequest.loadMiReport(vehicleId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardsReceived(event: AppException) {
        // Events with any other message are ignored.
        when (event.message) {
            "mi_report_received" -> {
                stopRefreshing()
                @Suppress("UNCHECKED_CAST")
                val cards = (event.`object` as? List<ReportCardData>).orEmpty().filter { it.cardType !in 0..3 }
                showCards(cards)
            }
            "mi_report_failed" -> {
                stopRefreshing()
                // On failure the middle line is cleared and the list is hidden; the adapter keeps
                // its previous items.
                emptyStateView.setMessages(context.getString(R.string.some_err_occ), "", context.getString(R.string.pull_to_refresh))
                emptyStateView.show()
                hide(binding.movementReportRecycler)
            }
        }
    }

    private fun showCards(cards: List<ReportCardData>) {
        // The layout manager and adapter are built once, on the first result; later loads only
        // replace the items.
        if (cardAdapter == null) {
            binding.movementReportRecycler.layoutManager = GridLayoutManager(context, 2)
            cardAdapter = ReportCardAdapter(context, cards, vehicleId)
            binding.movementReportRecycler.adapter = cardAdapter
        } else {
            cardAdapter?.setItems(cards)
        }
        if (cards.isEmpty()) {
            emptyStateView.setMessages(context.getString(R.string.no_data_avl), context.getString(R.string.vehicel_report_avl), "")
            emptyStateView.show()
            hide(binding.movementReportRecycler)
        } else {
            emptyStateView.hide()
            show(binding.movementReportRecycler)
        }
    }
}
