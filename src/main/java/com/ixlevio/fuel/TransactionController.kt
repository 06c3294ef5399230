/*
 * Shows one toll tag's transactions in a list, with an empty-state text. init wires the
 * RecyclerView, registers on the default EventBus and asks the service for the first page. The
 * result comes back as a TaltazoManagerNotifier event handled on the main thread. Registration
 * lasts until release is called, so release must be called to unregister.
 */
package com.ixlevio.fuel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.wallet.passbook.list.NewPassbookAdapter
import com.ixlevio.R
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.wallet.model.NewPassbookData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The transactions of one toll tag on its detail page, loaded once when the page opens.
 */
class TransactionController(private val taltazoId: String?) {

    lateinit var navigator: Navigator
    lateinit var service: TaltazoHttpApiService

    private val adapter = NewPassbookAdapter()
    private var emptyView: TextView? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectTransactionController(this)
    }

    fun init(view: View?) {
        // A null view leaves the controller unregistered and fetches nothing.
        view ?: return
        emptyView = view.findViewById(R.id.taltazo_no_transactions)
        view.findViewById<RecyclerView>(R.id.taltazo_transactions)?.let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        // Registration comes before the request so that the reply event, even a quick one, reaches
        // onTransactions.
        EventBus.getDefault().register(this)
        taltazoId?.let {
            adapter.setLoadingVisible(true)
            // Only page 1, of up to 50 items, is ever requested; no later page is fetched.
            service.getTaltazoTransactions(it, 1, PAGE_SIZE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactions(event: TaltazoManagerNotifier) {
        when (event.message) {
            "taltazo_transaction_fetch_success" -> {
                adapter.setLoadingVisible(false)
                // A payload that is not a list becomes an empty list, which replaces the rows and
                // shows the empty text.
                @Suppress("UNCHECKED_CAST")
                val transactions = event.`object` as? List<NewPassbookData> ?: emptyList()
                adapter.clearItems()
                adapter.addItems(transactions)
                emptyView?.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            }
            "taltazo_transaction_fetch_failure" -> adapter.updateRetry(true)
        }
    }

    fun release() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
