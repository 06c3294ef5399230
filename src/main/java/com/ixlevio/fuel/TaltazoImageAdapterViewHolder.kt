/*
 * Holds one row of the RC image list; each time the row is reused, bind puts the item's bitmap
 * into the row's image view.
 */
package com.ixlevio.fuel

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.taltazo.ui.BitmapItem
import com.ixlevio.R

/**
 * One picked RC image in the apply-taltazo image list, with its remove button (wired by
 * ImageListAdapter).
 */
class TaltazoImageAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: BitmapItem, position: Int) {
        itemView.findViewById<ImageView>(R.id.rc_image_iv).setImageBitmap(item.bitmap)
    }
}
