/*
 * Builder collects the settings and initial items, and build passes it to the private constructor.
 * The constructor puts the builder's adapter in a ListView inside a PopupWindow, and build then
 * adds the collected items. A row click looks up the item at that position in the adapter and
 * passes both to the listener set last.
 */
package com.ixlevio.common.customviews.powermenu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import app.ui.dropdown.DropDownAlignment
import app.ui.dropdown.DropDownConfig
import app.ui.dropdown.ItemAdapter
import app.ui.dropdown.ItemSelectedListener

/**
 * A popup menu whose rows come from an [ItemAdapter]; a click hands the row's item to the
 * selection listener. Built with [Builder].
 */
class CustomPowerMenu<T, E : ItemAdapter<T>> private constructor(
    private val config: Builder<T, E>
) {
    private val adapter: E = config.adapter
    private val listView = ListView(config.context).apply {
        adapter = this@CustomPowerMenu.adapter
        divider = null
    }
    private val popup = PopupWindow(
        listView,
        if (config.width > 0) config.width else android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        config.focusable
    ).apply {
        setBackgroundDrawable(config.background ?: ColorDrawable(android.graphics.Color.WHITE))
        isOutsideTouchable = true
        // verticalMargin serves both as the popup's elevation and, for SHOWUP_TOP_RIGHT, as its y
        // offset.
        elevation = config.verticalMargin
    }
    private var listener: ItemSelectedListener<T>? = null

    init {
        adapter.listView = listView
        listView.setOnItemClickListener { _, _, position, _ ->
            @Suppress("UNCHECKED_CAST")
            listener?.onItemSelected(position, adapter.getItem(position) as T)
        }
    }

    fun setOnMenuItemClickListener(listener: ItemSelectedListener<T>) {
        this.listener = listener
    }

    fun addItem(item: T) = adapter.addItem(item)

    fun addItemList(items: List<T>) = adapter.addItems(items)

    fun removeItem(item: T) {
        // removeItem refreshes the list itself, while addItem and clearItems leave any refresh to
        // the adapter.
        adapter.removeItem(item)
        adapter.notifyDataSetChanged()
    }

    fun clearItems() = adapter.clear()

    fun getItemList(): List<T>? = adapter.items

    fun showAsDropDown(anchor: View?) {
        // A null anchor returns without showing anything.
        anchor ?: return
        // SHOWUP_TOP_RIGHT places the popup at the window's top-end corner, offset by the margins
        // truncated to whole pixels (12.7 becomes 12). Every other alignment shows it below the
        // anchor and ignores the margins.
        if (config.alignment == DropDownAlignment.SHOWUP_TOP_RIGHT) {
            popup.showAtLocation(anchor, Gravity.TOP or Gravity.END, config.horizontalMargin.toInt(), config.verticalMargin.toInt())
        } else {
            popup.showAsDropDown(anchor)
        }
    }

    fun dismiss() = popup.dismiss()

    val isShowing: Boolean get() = popup.isShowing

    class Builder<T, E : ItemAdapter<T>>(context: Context, val adapter: E) : DropDownConfig() {
        var width = 0
        private val items = ArrayList<T>()

        init {
            this.context = context
        }

        fun addItem(item: T) = apply { items.add(item) }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setShowBackground(show: Boolean) = apply { dimBackground = show }
        fun setAlignment(alignment: DropDownAlignment) = apply { this.alignment = alignment }
        fun setHorizontalMargin(margin: Float) = apply { horizontalMargin = margin }
        fun setVerticalMargin(margin: Float) = apply { verticalMargin = margin }
        fun build(): CustomPowerMenu<T, E> = CustomPowerMenu(this).also { it.addItemList(items) }
    }

    companion object {
        @JvmStatic
        fun <T, E : ItemAdapter<T>> builder(context: Context, adapter: E) = Builder(context, adapter)
    }
}
