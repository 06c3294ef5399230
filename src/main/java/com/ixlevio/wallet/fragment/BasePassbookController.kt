/*
 * Drives a wallet passbook screen, with a scrolling list, swipe-to-refresh and offset-based
 * paging. Subclasses supply the balance display, the event handling and the page loading.
 * Construction injects the repository, builds the list and its scroll listener, shows a
 * no-internet empty state and requests the wallet. Results come back as MessageException events,
 * which the subscriber methods hand to updateBalances and handlePerformanceData. Paging state is
 * shared: the scroll listener advances the window and calls loadPage, and subclasses set itemCount
 * and clear loadingMore when a page arrives.
 */
package com.ixlevio.wallet.fragment

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ServiceLocator
import app.common.scroll.EndlessScrollListener
import app.errors.MessageException
import app.repo.inject.DashboardRepository
import app.ui.binding.WalletPassbookBinding
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BasePassbookController(
    val binding: WalletPassbookBinding,
    val type: Int
) :
    SwipeRefreshBaseViewHolder(binding.root), LifecycleObserver {

    abstract fun updateBalances()
    abstract fun handlePerformanceData(dashboardEventBus: MessageException)
    abstract fun loadPage()

    open fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    open fun resetPaging() {
        offset = 0
        // pageLimit is kept one page ahead of offset, so a reset gives the window offset 0 and
        // limit 10. pageNumber goes back to -1 so that the first applied page counts as 0.
        pageLimit = offset + pageSize
        itemCount = 0
        loadingMore = false
        lastPageReached = false
        pageNumber = -1
    }

    override fun fetchData() {
        dashboardHttpService.loadWallet(type.toString())
    }

    companion object {
        private const val PAGE_SIZE = 10
        val pageSize: Int
            get() = PAGE_SIZE
    }

    lateinit var linearLayoutManager: LinearLayoutManager

    val controllerContext: Context
        get() = context

    var loadingMore = false
    var pageNumber = -1
    var offset = 0
    var pageLimit = offset + pageSize
    var lastPageReached = false

    fun isLoadingMore(): Boolean {
        return loadingMore
    }

    fun isLastPageReached(): Boolean {
        return lastPageReached
    }

    var itemCount = 0
    val context = binding.root.context
    lateinit var dashboardHttpService: DashboardRepository

    /**
     * Order matters here. Injection must come before fetchData, because dashboardHttpService is
     * lateinit. setupRecyclerView must create linearLayoutManager before attachScrollListener
     * hands it to the listener. This block runs after the property initializers declared above it,
     * so context and the paging fields are already set.
     */
    init {
        initViews()
        ServiceLocator.getInstance().buildDataComponent().inject(this)
        setupRecyclerView()
        attachScrollListener()
        setupSwipeContainer(binding.root)
        emptyStateHelper.show(
            context.getString(R.string.no_internet),
            context.getString(R.string.wall_txns_displ),
            context.getString(R.string.connect_internet_to_view)
        )
        fetchData()
    }

    fun showError() {
        stopRefreshing()
        emptyStateHelper.show(
            context.getString(R.string.some_err_occ),
            context.getString(R.string.wall_txns_displ),
            context.getString(R.string.pull_to_refresh)
        )
        emptyStateHelper.hide()
        binding.recyclerView.visibility = View.GONE
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReeived(dashboardEventBus: MessageException) {
        if (dashboardEventBus.message == "wallet_ui_refresh_success") {
            updateBalances()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformanceDataReceived(dashboardEventBus: MessageException) {
        handlePerformanceData(dashboardEventBus)
    }


    fun updateLastPageFlag() {
        // itemCount holds the size of the latest page only, so a short page ends paging. For
        // example, 7 items against a page size of 10 sets the flag, while exactly 10 leaves it
        // clear and allows one more request.
        lastPageReached = itemCount < pageSize
    }

    // Loads the next page when the list is scrolled near its end
    fun attachScrollListener() {
        binding.recyclerView.addOnScrollListener(object :
            EndlessScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPageReached()
            }

            override fun isLoading(): Boolean {
                return isLoadingMore()
            }

            override fun loadNextPage() {
                // Moves the window forward by one page, for example from offset 0 and limit 10 to
                // offset 10 and limit 20. loadingMore stays true, and isLoading reports it, until
                // the subclass applies the page.
                loadingMore = true
                offset = pageLimit
                pageLimit += pageSize
                loadPage()
            }

        })
    }
}
