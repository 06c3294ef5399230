/*
 * Lists the payment methods from a convenience-fee response as cards with a title, an optional
 * subtitle, a fee and a selection circle. While binding, the adapter only reads selectedPosition
 * and isEnabled. A tap goes to ItemSelectListener with the method and its position. The selected
 * look changes only after the caller updates selectedPosition and rebinds the rows. When isEnabled
 * is false, every card is dimmed, shows the empty circle and gets no click handler.
 */
package com.ixlevio.dashboard.moneyrequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentModeItemBinding
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.moneyrequest.fragment.ItemSelectListener
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse

class PaymentModeAdapter(
    val conFeeData: List<ConvenienceFeeResponse.PaymentMethods.Enabled.Method>,
    val itemClickListener: ItemSelectListener,
    val isEnabled: Boolean,
) : RecyclerView.Adapter<PaymentModeAdapter.PaymentModeViewHolder>() {

    /**
     * -1 means nothing is selected, since no adapter position equals it, so every row binds with
     * the empty circle until a real position is stored.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return conFeeData.size
    }

    override fun onBindViewHolder(holder: PaymentModeViewHolder, position: Int) {
        holder.setData(conFeeData[position], position, selectedPosition, isEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentModeViewHolder {
        val itemViewBinding = PaymentModeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentModeViewHolder(
            itemViewBinding = itemViewBinding,
            itemClickListener = itemClickListener
        )
    }

    class PaymentModeViewHolder(
        itemViewBinding: PaymentModeItemBinding,
        itemClickListener: ItemSelectListener,
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        val context: Context = itemView.context

        /**
         * Kept so handleItemClick can reach the listener given when the holder was created.
         */
        val listener: ItemSelectListener = itemClickListener

        /**
         * Loads the drawable through the application instance rather than the row's own context.
         */
        fun setCheckImage(imageView: ImageView, resInt: Int) {
            imageView.setImageDrawable(ContextCompat.getDrawable(LocoApplication.getInstance(), resInt))
        }
        fun setData(
            data: ConvenienceFeeResponse.PaymentMethods.Enabled.Method,
            position: Int,
            selectedPosition: Int,
            enabled: Boolean,
        ) {
            // setting data to views
            itemView.findViewById<TextView>(R.id.pgModetv).text = data.paymentMethodTitle
            itemView.findViewById<TextView>(R.id.txnFeeValueTv).text = data.feeAmount?.toString()

            // A fee of exactly 0.0 shows the nil string in green. Any other value, for example
            // 49.5, is passed to rupee_str as "49.5" and shown in the default black.
            var colorInt = R.color.listprimary_black
            // changing color if feeAmount value is 0.0
            if (data.feeAmount?.equals(0.0) == true) {
                colorInt = R.color.successtextgreen
                // changing string to Nil instead of 0.0
                itemView.findViewById<TextView>(R.id.txnFeeValueTv).text = context.getString(R.string.nil)
            } else {
                // showing the fee amount with the rupee format
                itemView.findViewById<TextView>(R.id.txnFeeValueTv).text =
                    itemView.context.getString(R.string.rupee_str, data.feeAmount.toString())
            }
            itemView.findViewById<TextView>(R.id.txnFeeValueTv).setTextColor(ContextCompat.getColor(context, colorInt))

            // handling visibility of paymentSubTitle data
            if (data.paymentMethodSubTitle.isNullOrBlank()) {
                // Both branches set visibility because holders are recycled, so a row without a
                // subtitle must hide a view that an earlier row made visible.
                itemView.findViewById<TextView>(R.id.subtitleTv).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.subtitleTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.subtitleTv).text = data.paymentMethodSubTitle
            }

            if (enabled) {
                itemView.setOnClickListener {
                    // The position is the one captured at bind time, so the listener receives the
                    // index this row had when it was last bound.
                    handleItemClick(this, data, position, it)
                }
                // Only the row matching selectedPosition gets the filled circle. Every other row
                // is reset to the empty one, so a recycled holder does not keep an old mark.
                if (position == selectedPosition) {
                    setCheckImage(itemView.findViewById<ImageView>(R.id.pgSelectionIv), R.drawable.blue_circle_grey_border)
                } else {
                    setCheckImage(itemView.findViewById<ImageView>(R.id.pgSelectionIv), R.drawable.white_circle_grey_border)
                }
                itemView.findViewById<CardView>(R.id.paymentModeCv).apply {
                    alpha = 1F
                }
            } else {
                // Disabled rows get the empty circle and 30% opacity, and no click listener is
                // attached in this branch.
                setCheckImage(itemView.findViewById<ImageView>(R.id.pgSelectionIv), R.drawable.white_circle_grey_border)
                itemView.findViewById<CardView>(R.id.paymentModeCv).apply {
                    alpha = 0.3F
                }
            }
        }
        /**
         * Forwards the tapped method and its bound position to the holder's listener; the clicked
         * view passed in is not used.
         */
        private fun handleItemClick(
            holder: PaymentModeViewHolder,
            data: ConvenienceFeeResponse.PaymentMethods.Enabled.Method,
            position: Int,
            it: View,
        ) {
            holder.listener.apply {
                onItemClick(data, position)
            }
        }
    }
}
