/*
 * Registers on the bus and asks the repository for the list as soon as it is built. It then fills
 * the list view when the reply event arrives. release must be called to unregister.
 */
package com.ixlevio.dashboard.moneyrequestlist.fragment

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import app.di2.ServiceLocator
import app.errors.MessageException
import app.repo.inject.DashboardRepository
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * The money request list: loads the requests of the wallet whose load-money page opened it (the
 * activity's "wallet_type") and lists each one's fields; the untyped body arrives as a
 * get_request_list_accepted event.
 */
class MoneyRequestListFragmentController(private val view: View, val fragmentManager: FragmentManager?) {

    @Inject
    lateinit var dashboardRepository: DashboardRepository

    init {
        // Comes first, since the load below uses dashboardRepository.
        ServiceLocator.getInstance().provideStatusRepository().inject(this)
        // Registered before the load, so a reply that arrives right away is not missed.
        EventBus.getDefault().register(this)
        dashboardRepository.loadRequestList((view.context as Activity).intent.getIntExtra("wallet_type", -1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestList(event: MessageException) {
        when (event.message) {
            "get_request_list_accepted" -> {
                view.findViewById<View>(R.id.money_request_progress).visibility = View.GONE
                // Each request map becomes one line per entry; for example, {amount=500.0, mode=1}
                // gives "amount: 500.0" then "mode: 1". A non-map entry uses toString, and a
                // non-list body lists nothing.
                val rows = (event.`object` as? List<*>).orEmpty().map { request ->
                    (request as? Map<*, *>)?.entries?.joinToString("\n") { "${it.key}: ${it.value}" } ?: request.toString()
                }
                view.findViewById<View>(R.id.money_request_empty).visibility =
                    if (rows.isEmpty()) View.VISIBLE else View.GONE
                view.findViewById<ListView>(R.id.money_request_list).adapter =
                    ArrayAdapter(view.context, android.R.layout.simple_list_item_1, rows)
            }
            "get_request_list_declined" -> {
                // A declined load hides the progress and shows the empty view, leaving any list
                // adapter as it was.
                view.findViewById<View>(R.id.money_request_progress).visibility = View.GONE
                view.findViewById<View>(R.id.money_request_empty).visibility = View.VISIBLE
            }
        }
    }

    fun release() {
        // Checks registration first, so it can be called more than once.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
