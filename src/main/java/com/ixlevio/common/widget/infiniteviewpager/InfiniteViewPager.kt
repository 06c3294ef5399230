/*
 * When an InfiniteAdapter that has pages is set, the pager jumps to a start page without
 * animation.
 */
package com.ixlevio.common.widget.infiniteviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.common.widget.pager.InfiniteAdapter

/**
 * View pager that loops: with an InfiniteAdapter it starts on a page far from both ends whose
 * real position is the first page, so it can be swiped either way without reaching an end.
 */
class InfiniteViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if (adapter is InfiniteAdapter && adapter.realCount > 0) {
            val middle = adapter.count / 2
            // Rounds the middle down to a multiple of realCount so the start page maps to the
            // first real page. For example, count 1000 and realCount 3 give middle 500 and item
            // 498. The realCount check avoids a modulo by zero.
            setCurrentItem(middle - middle % adapter.realCount, false)
        }
    }
}
