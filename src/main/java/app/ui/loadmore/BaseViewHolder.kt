/*
 * Base RecyclerView holder that binds ButterKnife views on construction, then runs setup before
 * any bind(item) call.
 */
package app.ui.loadmore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
        setup()
    }

    abstract fun setup()
    abstract fun bind(item: T)
}
