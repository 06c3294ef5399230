/*
 * Keeps the carousel's page dots in step with scrolling: on each scroll state change it has the
 * activity highlight a dot derived from the last visible item.
 */
package com.ixlevio.vehicle1.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.debug

class VehicleIconScrollListener(
    private val manager: LinearLayoutManager,
    private val activity: VehicleIconDetailActivity
) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        ("canScrollHorizontally" + recyclerView.canScrollHorizontally(-1)).debug()
        ("findLastVisibleItemPosition()" + manager.findLastVisibleItemPosition()).debug()
        // At the left edge dot 0 is lit; otherwise the dot before the last visible item is, so a
        // last visible item of 4 lights dot 3.
        if (recyclerView.canScrollHorizontally(-1))
            activity.highlightDot(manager.findLastVisibleItemPosition() - 1)
        else {
            activity.highlightDot(0)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

}
