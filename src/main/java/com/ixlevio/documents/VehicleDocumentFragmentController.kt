/*
 * Turns a swipe-to-refresh view holder into a callback trigger and ties event bus registration to
 * the lifecycle it observes: it registers on resume and unregisters on pause, and on destroy it
 * unregisters again before releasing the holder.
 */
package com.ixlevio.documents

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.view.registerEventBus
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder

class VehicleDocumentFragmentController(
    view: View,
    private val onSwipeRefreshListener: () -> Unit
) :
    SwipeRefreshBaseViewHolder(view), LifecycleObserver {

    init {
        initViews()
    }

    override fun onRefresh() {
        onSwipeRefreshListener()
        // The spinner stops as soon as the callback returns, without waiting for any work the
        // callback starts.
        stopRefreshing()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerEventbus() {
        registerEventBus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterEventBus() {
        super.unregisterFromEventBus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unregisterEventBus()
        super.release()
    }
}
