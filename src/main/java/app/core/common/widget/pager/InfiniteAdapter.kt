/*
 * Presents a finite PagerAdapter as an endless one: each position is mapped to a real position and
 * the call is forwarded, while observers, state saving and update calls pass straight through. The
 * wrapped adapter creates and destroys the page objects, so it keeps ownership of them.
 */
package app.core.common.widget.pager

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Wraps a finite pager adapter so the pages repeat endlessly in both directions: position p shows
 * the wrapped adapter's page p modulo its count.
 */
class InfiniteAdapter(val adapter: PagerAdapter) : PagerAdapter() {

    val realCount: Int
        get() = adapter.count

    /**
     * Int.MAX_VALUE pages make the end practically unreachable. An empty wrapped adapter yields
     * zero pages, so the pager shows nothing.
     */
    override fun getCount(): Int = if (realCount == 0) 0 else Int.MAX_VALUE

    /**
     * The zero check avoids division by zero. For example, realCount 3 and position 7 give 1.
     */
    fun toRealPosition(position: Int): Int = if (realCount == 0) 0 else position % realCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, toRealPosition(position))

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.destroyItem(container, toRealPosition(position), `object`)

    override fun isViewFromObject(view: View, `object`: Any): Boolean = adapter.isViewFromObject(view, `object`)

    override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

    override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.setPrimaryItem(container, toRealPosition(position), `object`)

    override fun getPageTitle(position: Int): CharSequence? = adapter.getPageTitle(toRealPosition(position))

    override fun getPageWidth(position: Int): Float = adapter.getPageWidth(toRealPosition(position))

    override fun saveState(): Parcelable? = adapter.saveState()

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) = adapter.restoreState(state, loader)

    override fun notifyDataSetChanged() {
        // The wrapped call reaches observers registered through this wrapper, and the super call
        // tells the pager, which watches this outer adapter.
        adapter.notifyDataSetChanged()
        super.notifyDataSetChanged()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) = adapter.registerDataSetObserver(observer)

    override fun unregisterDataSetObserver(observer: DataSetObserver) = adapter.unregisterDataSetObserver(observer)
}
