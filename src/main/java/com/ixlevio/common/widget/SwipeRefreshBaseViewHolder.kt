/*
 * Base holder that binds its views with ButterKnife from rootView and links the pull-to-refresh
 * container to itself. It also registers with EventBus, so that a posted AppException ends the
 * refresh. initViews does both; release or detach undoes the registration. The bound views are
 * lateinit and optional: every helper checks isInitialized first, so a layout without a swipe
 * container or progress bar simply skips those steps. The no-data view and its helper are built
 * lazily on first use. The many alias getters all return one shared instance.
 */
package com.ixlevio.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.nodata.NoDataView
import butterknife.ButterKnife
import app.error.AppException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the report and list screens' view holders: a pull-to-refresh container, a loader and
 * a "no data" state view (the layout's no_data_layout), bound from the holder's root view.
 *
 * A pull to refresh runs onRefresh, which runs onSwipeRefresh, then refresh, then refreshData,
 * then fetchData: a holder overrides the one of these it needs.
 */
abstract class SwipeRefreshBaseViewHolder(val rootView: View) : SwipeRefreshLayout.OnRefreshListener {

    // Filled by SwipeRefreshBaseViewHolder_ViewBinding.
    lateinit var swipeContainer: SwipeRefreshLayout

    /**
     * Bound by ButterKnife, if the layout has one. Calls made before binding, or on a layout
     * without it, are skipped through isInitialized.
     */
    lateinit var progressBar: ProgressBar

    @JvmField
    var errorTextview: TextView? = null

    /** The no-data view; the holders name it emptyStateView, stateView, noDataView, messageView or errorView. */
    val emptyStateView: StateView by lazy { StateView(rootView) }
    /**
     * Each alias below returns the same lazily built StateView, never a separate one.
     */
    val stateView: StateView get() = emptyStateView
    val noDataView: StateView get() = emptyStateView
    val messageView: StateView get() = emptyStateView
    val errorView: StateView get() = emptyStateView

    /** The passbook screens' names for the no-data view. */
    val emptyState: StateView get() = emptyStateView
    /**
     * Inner class, so it reaches the holder's loader and emptyStateView.
     */
    val emptyStateHelper: EmptyStateHelper by lazy { EmptyStateHelper() }
    val statusMessenger: EmptyStateHelper get() = emptyStateHelper

    /** Binds the views of the holder's root view and starts receiving events; release stops it. */
    fun initViews() {
        initSwipeRefresh(rootView)
        // Registration comes after binding. An event delivered at once can then find
        // swipeContainer set.
        attach()
    }

    fun setupSwipeContainer(view: View) = initSwipeRefresh(view)

    /** Stops receiving EventBus events, when registered. */
    open fun release() {
        // The isRegistered check makes repeated calls harmless.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    fun unregisterFromEventBus() = release()

    /** Binds the views and listens for pull to refresh. */
    fun initSwipeRefresh(view: View) {
        ButterKnife.bind(this, view)
        // Only a layout that really contains the container gets the listener. ButterKnife.bind
        // runs again on each call.
        if (::swipeContainer.isInitialized) swipeContainer.setOnRefreshListener(this)
    }

    fun setupSwipeRefresh(view: View) = initSwipeRefresh(view)

    fun setupViews(view: View) = initSwipeRefresh(view)

    open fun initViews(view: View) = initSwipeRefresh(view)

    fun startRefreshing() {
        if (::swipeContainer.isInitialized) swipeContainer.isRefreshing = true
    }

    fun stopRefreshing() {
        if (::swipeContainer.isInitialized) swipeContainer.isRefreshing = false
        // Also hides the progress bar, so one call clears both loading signs.
        hideLoader()
    }

    fun showLoader() {
        if (::progressBar.isInitialized) progressBar.visibility = View.VISIBLE
    }

    fun hideLoader() {
        if (::progressBar.isInitialized) progressBar.visibility = View.GONE
    }

    fun showProgress() = showLoader()

    fun hideProgress() = hideLoader()

    fun showInitialLoading() {
        showLoader()
        // Hides any earlier no-data message while the first load runs.
        emptyStateView.hide()
    }

    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** Starts receiving EventBus events; detach stops it. */
    open fun attach() {
        // greenrobot EventBus rejects a subscriber without @Subscribe methods. onFetchFailed below
        // is what makes registering valid.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    open fun detach() {
        // Unregisters without checking. release is the checked form.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Default chain: onSwipeRefresh, then refresh, then refreshData, then fetchData. Overriding
     * one level skips the levels below it unless it calls super.
     */
    override fun onRefresh() = onSwipeRefresh()

    /** A failed fetch (the app posts its errors as AppExceptions) ends the pull to refresh. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFetchFailed(error: AppException) = stopRefreshing()

    open fun onSwipeRefresh() = refresh()

    open fun refresh() = refreshData()

    open fun refreshData() = fetchData()

    /**
     * Does nothing by default, so a holder that overrides no level only shows and then must stop
     * the spinner.
     */
    open fun fetchData() {}

    /** show puts up a message in the no-data view, hide takes down the loader, clear removes the message. */
    inner class EmptyStateHelper {
        fun show(mainLine: String?, typeOfData: String?, action: String?) {
            emptyStateView.setMessages(mainLine, typeOfData, action)
            emptyStateView.show()
        }

        /**
         * Despite its name, this hides the loader, not the message.
         */
        fun hide() = hideLoader()

        fun clear() = emptyStateView.hide()

        fun showStatus(mainLine: String?, typeOfData: String?, action: String?) = show(mainLine, typeOfData, action)

        fun hideStatus() = hide()

        fun clearStatus() = clear()
    }

    /** The no_data_layout of a holder's view: three lines of text, an image and an action line. */
    class StateView(rootView: View) {
        /**
         * Created with empty texts. setMessages fills them before show.
         */
        private val noDataView = NoDataView(rootView, "", "", "")

        fun setMessages(mainLine: String?, typeOfData: String?, action: String?) {
            noDataView.setTexts(mainLine, typeOfData, action)
        }

        fun setMessage(mainLine: String?, typeOfData: String?, action: String?) = setMessages(mainLine, typeOfData, action)

        fun setTexts(mainLine: String?, typeOfData: String?, action: String?) = setMessages(mainLine, typeOfData, action)

        fun setImage(drawable: Drawable?) {
            noDataView.setChartImage(drawable)
            // Setting an image also makes the chart image visible.
            noDataView.showChart()
        }

        fun showActionButton() {
            noDataView.actionPerform.visibility = View.VISIBLE
        }

        fun show() = noDataView.showLayout()

        fun hide() = noDataView.hideLayout()

        fun display() = show()

        fun showEmptyView() = show()

        fun hideEmptyView() = hide()

        fun dismiss() = hide()
    }
}
