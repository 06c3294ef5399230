package com.ixlevio.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.nodata.NoDataView
import butterknife.ButterKnife
import org.greenrobot.eventbus.EventBus

/**
 * Base of the report and list screens' view holders: a pull-to-refresh container, a loader and
 * a "no data" state view (the layout's no_data_layout), bound from the holder's root view.
 *
 * A pull to refresh runs onRefresh, which runs onSwipeRefresh, then refresh, then refreshData,
 * then fetchData: a holder overrides the one of these it needs.
 */
abstract class SwipeRefreshBaseViewHolder(val rootView: View) : SwipeRefreshLayout.OnRefreshListener {

    // Filled by SwipeRefreshBaseViewHolder_ViewBinding.
    @JvmField
    var swipeContainer: SwipeRefreshLayout? = null

    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    var errorTextview: TextView? = null

    /** The no-data view; the holders name it emptyStateView, stateView, noDataView, messageView or errorView. */
    val emptyStateView: StateView by lazy { StateView(rootView) }
    val stateView: StateView get() = emptyStateView
    val noDataView: StateView get() = emptyStateView
    val messageView: StateView get() = emptyStateView
    val errorView: StateView get() = emptyStateView

    /** Binds the views and listens for pull to refresh. */
    fun initSwipeRefresh(view: View) {
        ButterKnife.bind(this, view)
        swipeContainer?.setOnRefreshListener(this)
    }

    fun setupSwipeRefresh(view: View) = initSwipeRefresh(view)

    fun setupViews(view: View) = initSwipeRefresh(view)

    open fun initViews(view: View) = initSwipeRefresh(view)

    fun startRefreshing() {
        swipeContainer?.isRefreshing = true
    }

    fun stopRefreshing() {
        swipeContainer?.isRefreshing = false
        hideLoader()
    }

    fun showLoader() {
        progressBar?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        progressBar?.visibility = View.GONE
    }

    fun showInitialLoading() {
        showLoader()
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
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    open fun detach() {
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() = onSwipeRefresh()

    open fun onSwipeRefresh() = refresh()

    open fun refresh() = refreshData()

    open fun refreshData() = fetchData()

    open fun fetchData() {}

    /** The no_data_layout of a holder's view: three lines of text, an image and an action line. */
    class StateView(rootView: View) {
        private val noDataView = NoDataView(rootView, "", "", "")

        fun setMessages(mainLine: String?, typeOfData: String?, action: String?) {
            noDataView.setTexts(mainLine, typeOfData, action)
        }

        fun setMessage(mainLine: String?, typeOfData: String?, action: String?) = setMessages(mainLine, typeOfData, action)

        fun setTexts(mainLine: String?, typeOfData: String?, action: String?) = setMessages(mainLine, typeOfData, action)

        fun setImage(drawable: Drawable?) {
            noDataView.setChartImage(drawable)
            noDataView.showChart()
        }

        fun showActionButton() {
            noDataView.actionPerform.visibility = View.VISIBLE
        }

        fun show() = noDataView.showLayout()

        fun hide() = noDataView.hideLayout()

        fun display() = show()

        fun dismiss() = hide()
    }
}
