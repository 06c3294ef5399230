/*
 * Holder whose setup and bind do nothing, leaving the inflated view unchanged.
 */
package app.ui.loadmore

import android.view.View

class EmptyViewHolder<T>(view: View) : BaseViewHolder<T>(view) {
    override fun setup() {}
    override fun bind(item: T) {}
}
