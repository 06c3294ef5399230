/*
 * Drives a paged list of card transactions inside the view it is given. The constructor binds the
 * views, injects the repository, wires a RecyclerView with an endless-scroll listener and requests
 * the first page. Each request goes through the repository with an offset and an end index.
 * Replies arrive later as EventBus events and are appended to the adapter on the main thread. The
 * pagination fields are shared by the scroll listener, the fetch call and the event handler. The
 * owner must call unbindAndUnregister when finished, because the constructor registers this object
 * on the default EventBus.
 */
package com.ixlevio.cards.passbook

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import app.card.pager.CardTransactionAdapter
import app.event.ComponentReinitEvent
import app.cards.repository.CardRepository
import app.di2.ServiceLocator
import app.error.LoadException
import app.common.scroll.EndlessScrollListener
import app.map.marker.ToastHelper
import com.ixlevio.R
import com.ixlevio.cards.model.CardPassbook
import com.ixlevio.landing.cardfragment.model.CardTransaction
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardPassbookController(view: View) {

    /* ------------------------------------------------------------
     * Dependencies / Injected
     * ------------------------------------------------------------ */
    @Inject
    lateinit var cardsHttpApiService: CardRepository

    /* ------------------------------------------------------------
     * UI / ButterKnife
     * ------------------------------------------------------------ */
    @BindView(R.id.recycler_view_master_detail)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.error_layout)
    lateinit var errorLayout: LinearLayout

    private val adapter: CardTransactionAdapter = CardTransactionAdapter()
    private var layoutManager: LinearLayoutManager? = null
    private var unbinder: Unbinder? = null

    /* ------------------------------------------------------------
     * Pagination State
     * ------------------------------------------------------------ */
    private var isLoading: Boolean = false
    private var hasMoreData: Boolean = false
    private var offset: Int = 0
    /**
     * limit is the end of the requested window, not a page size. It starts at offset + 50, so the
     * first request covers 0 to 50.
     */
    private var limit: Int = offset + PER_PAGE_ITEM_COUNT
    /**
     * Holds only the size of the most recently received page, not a running total across pages.
     */
    private var totalCount: Int = 0

    /* ------------------------------------------------------------
     * Data
     * ------------------------------------------------------------ */
    @JvmField
    var cardId: Long? = 0
    private var cardTransactions: List<CardTransaction>? = null

    /* ------------------------------------------------------------
     * Init
     * ------------------------------------------------------------ */
    init {
        // Registration comes before fetchCards so the reply to the first request already has a
        // subscriber.
        EventBus.getDefault().register(this)
        // ButterKnife must fill the lateinit views before anything below touches recyclerView;
        // otherwise an UninitializedPropertyAccessException is thrown.
        bindViews(view)
        injectDependencies()
        // Must run before setupPagination, because the scroll listener is built with
        // layoutManager, which stays null until this call.
        setupRecyclerView(view)
        setupPagination()
        resetPagination()
        // Needs cardsHttpApiService, which injectDependencies sets just above.
        fetchCards()
    }

    fun updateHasMoreData() {
        val remaining = totalCount
        hasMoreData = remaining < PER_PAGE_ITEM_COUNT
    }

    private fun setupPagination() {
        recyclerView.addOnScrollListener(object :
            EndlessScrollListener(layoutManager) {
            override fun isLoading(): Boolean = hasMoreData
            override fun isLastPage(): Boolean = this@CardPassbookController.isLoading
            override fun loadNextPage() {
                // Set before the request goes out; populateAdapter clears it when a page arrives.
                this@CardPassbookController.isLoading = true
                // Moves the window forward by one page: offset 0 and limit 50 become offset 50 and
                // limit 100, then 100 and 150.
                offset = limit
                limit += PER_PAGE_ITEM_COUNT
                fetchCards()
            }
        })
    }

    private fun bindViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    private fun setupRecyclerView(view: View) {
        layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.apply {
            // The qualified name is needed because inside apply the bare name layoutManager refers
            // to the RecyclerView's own property.
            layoutManager = this@CardPassbookController.layoutManager
            adapter = this@CardPassbookController.adapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun resetPagination() {
        offset = 0
        limit = offset + PER_PAGE_ITEM_COUNT
        totalCount = 0
        isLoading = false
        hasMoreData = false

        // Clearing the adapter keeps the list in step with the zeroed window, so the next request
        // fills an empty list.
        adapter.clearItems()
    }

    /**
     * Delivered on the main thread, like the page events, so both handlers can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoadException) {
        if (event.message == "retry_clicked") {
            // Re-requests the current offset and limit, so the same window is asked for again.
            fetchCards()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivepaginatedData(cardDetailEventBus: ComponentReinitEvent) {
        val message: String? = cardDetailEventBus.getMessage()

        when (message) {
            "paginated_data_received" -> {
                // The event's object is cast without a check; a payload of another type throws
                // ClassCastException here.
                val cardPassbook: CardPassbook = cardDetailEventBus.getObject() as CardPassbook
                cardTransactions = cardPassbook.getCardTransactionList()
                // A null list counts as zero, and populateAdapter then takes its retry branch.
                totalCount = cardTransactions?.size ?: 0
                populateAdapter()
                progressBar.setVisibility(View.GONE)
            }

            "paginated_data_not_received" -> {
                progressBar.setVisibility(View.GONE)
                // Same unchecked cast, here to the String reason that is shown in the toast.
                val reason: String = cardDetailEventBus.getObject() as String
                ToastHelper.showShortToast(reason)
            }
        }
    }

    /* ------------------------------------------------------------
     * Data Fetch
     * ------------------------------------------------------------ */
    private fun fetchCards() {
        // The call's return value is not used; pages reach this class only through the
        // ComponentReinitEvent handler.
        cardsHttpApiService.loadPassbookPage(cardId, offset, limit)
    }

    /* ------------------------------------------------------------
     * Adapter Control
     * ------------------------------------------------------------ */
    private fun populateAdapter() {
        // Appends rather than replaces, so pages build up. The let block returns Unit, which is
        // non-null, so the elvis branch runs only when cardTransactions is null.
        cardTransactions?.let {
            isLoading = false
            adapter.addItems(it)
            updateHasMoreData()
        } ?: adapter.updateRetry(false)
    }

    fun unbindAndUnregister() {
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder?.unbind()

        val eventBus = EventBus.getDefault()
        // The isRegistered check makes a second call harmless.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    private fun injectDependencies() {
        ServiceLocator.getInstance().tripRepository.inject(this)
    }

    companion object {
        private const val PER_PAGE_ITEM_COUNT = 50
    }
}
