/*
 * View extension properties for a row inflated from partial_card_taltazo. They search from
 * whatever view they are called on, with no requireView check, and each read searches again, so
 * call them on the row's root view.
 */
package kotlinx.android.synthetic.main.partial_card_taltazo.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixlevio.R

// The views of partial_card_taltazo that the offer-card rows read, looked up by id on the row view
// (the Kotlin synthetics compiler plugin that used to generate these no longer exists).

val View.iv_banner_image: ImageView
    get() = findViewById(R.id.iv_banner_image)

val View.card_name: TextView
    get() = findViewById(R.id.card_name)

val View.sticker: TextView
    get() = findViewById(R.id.sticker)

val View.new_image: ImageView
    get() = findViewById(R.id.new_image)
