/*
 * Binds each fee detail of an add-money response to one RecyclerView row. onCreateViewHolder
 * inflates the row layout, and FeeDetailViewHolder.bind fills the title, fee, subtitle and total
 * from one FeeDetail. A null list counts as zero rows.
 */
package app.di.root

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse

class FeeDetailAdapter(val feeDetails: List<AddMoneySuccessResponse.FeeDetail>?) :
    RecyclerView.Adapter<FeeDetailAdapter.FeeDetailViewHolder>() {

    override fun onBindViewHolder(holder: FeeDetailViewHolder, position: Int) {
        // getItemCount is 0 for a null list, so no position is bound in that case.
        feeDetails?.apply { holder.bind(this[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeDetailViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_txn_conv_fee, parent, false)
        return FeeDetailViewHolder(itemView)
    }

    override fun getItemCount() = feeDetails?.size ?: 0

    class FeeDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Kept so bind can look up string resources for the total.
         */
        val context: Context = itemView.context!!

        fun bind(addMoneyFeeDetail: AddMoneySuccessResponse.FeeDetail) {

            // A null title or fee leaves that view's text as it already was.
            addMoneyFeeDetail.paymentMethodTitle?.let {
                itemView.findViewById<TextView>(R.id.tv_txn_method_title).text = it
            }

            addMoneyFeeDetail.convenienceFee?.let {
                itemView.findViewById<TextView>(R.id.tv_txn_conv_fee).text = it
            }

            // A missing or empty subtitle hides its view
            if (addMoneyFeeDetail.paymentMethodSubTitle.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_txn_method_sub_title).visibility =
                    View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_txn_method_sub_title).text =
                    addMoneyFeeDetail.paymentMethodSubTitle
            }

            // Passes the rupee sign and total to the str_str format resource; a null total is
            // passed as null rather than skipped.
            itemView.findViewById<TextView>(R.id.total_amt).text =
                String.format(
                    context.getString(R.string.str_str),
                    context.getString(R.string.rupee),
                    addMoneyFeeDetail.totalAmount?.toString()
                )
        }
    }
}
