/*
 * Base for holders that restyle an expandable card. When expanded the card gets a grey background
 * and an up arrow, and when collapsed a white background and a down arrow. Glide loads the arrows
 * with requestOptions.
 */
package f.k.k.l0.holder

import android.content.Context
import androidx.core.content.ContextCompat
import app.client.databinding.ExpandableCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R

abstract class ExpandableCardHolder<T, V>(val binding: ExpandableCardBinding) {

    /**
     * Must be set before updateExpandState runs, or Glide's apply call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestOptions: RequestOptions
    val context: Context = binding.root.context

    /**
     * The base uses only isExpanded. The other parameters are for overrides.
     */
    open fun updateExpandState(item: T, expandList: List<String>?, index: Int, item2: V, isExpanded: Boolean) {
        if (isExpanded) {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.greybg))

            Glide.with(context).load(R.drawable.ic_upwards_arrow_black)
                .apply(requestOptions)
                .into(binding.arrow)

        } else {

            Glide.with(context).load(R.drawable.ic_downwards_arrow_black)
                .apply(requestOptions)
                .into(binding.arrow)

            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_100))
        }
    }
}
