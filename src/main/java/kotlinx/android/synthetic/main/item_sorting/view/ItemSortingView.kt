package kotlinx.android.synthetic.main.item_sorting.view

import android.view.View
import android.widget.TextView
import com.ixlevio.R

// Stand-in for the Kotlin Android Extensions synthetic properties of item_sorting.xml: each reads
// the view with that id from a view.

val View.tv_title: TextView
    get() = findViewById(R.id.tv_title)
