/*
 * Shows card transactions in a loading list, where view type 0 is a transaction row and other
 * types are a load-more row. getLayoutRes and createViewHolder map the same types. Type 0 gets
 * item_transaction_list_1 with a TransactionViewHolder, while type 1 and anything else get
 * item_transaction_progress with a LoadMoreViewHolder. Each TransactionViewHolder is injected with
 * Glide RequestOptions and shows the icon, label, colour, time, amount and reference for one
 * CardTransaction.
 */
package app.card.pager

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.ServiceLocator
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.map.marker.DateFormatter
import app.ui.loadmore.LoadMoreViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R
import com.ixlevio.landing.cardfragment.model.CardTransaction
import java.util.Date
import javax.inject.Inject
import ui.base.LoadingListAdapter

class CardTransactionAdapter :
    LoadingListAdapter<CardTransaction>() {

    @JvmField
    var selectedId: Long? = 0L

    init {
        ServiceLocator.getInstance().getTripRepository().injectCardTransactionAdapter(this)
    }

    override fun getLayoutRes(viewType: Int): Int {
        // Must stay in step with createViewHolder, since the layout chosen here is the view that
        // holder wraps.
        return when (viewType) {
            0 -> R.layout.item_transaction_list_1
            1 -> R.layout.item_transaction_progress
            else -> R.layout.item_transaction_progress
        }
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TransactionViewHolder(view)
            1 -> LoadMoreViewHolder(view)
            else -> LoadMoreViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types other than 0 and 1 get a LoadMoreViewHolder but are left unbound.
        when (getItemViewType(position)) {
            0 -> (holder as TransactionViewHolder).bind(getItem(position) as CardTransaction)
            // The row shows its retry state whenever the base adapter reports isRetryVisible.
            1 -> (holder as LoadMoreViewHolder).setErrorVisible(isRetryVisible())
        }
    }

    inner class TransactionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @Inject
        lateinit var requestOptions: RequestOptions

        init {
            ServiceLocator.getInstance().getTripRepository().injectTransactionViewHolder(this)
        }

        fun bind(transactionConfig: CardTransaction) {
            // transactionType 1 means debit, shown with the debit icon, debit label and red. Every
            // other value is shown as credit, with the add-money icon and green.
            val icon = if (transactionConfig.transactionType == 1)
                R.drawable.ic_debit_atm_black else R.drawable.ic_add_money_black
            val credit = if (transactionConfig.transactionType == 1) {
                itemView.context.getString(R.string.debit)
            } else {
                itemView.context.getString(R.string.credit)
            }
            val color = if (transactionConfig.transactionType == 1) {
                itemView.context.resources.getColor(R.color.errortext_red)
            } else itemView.context.resources
                .getColor(R.color.successtext_green)

            val date: String
            // transaction_ts must be non-null, or the !! throws. A positive value is read by Date
            // as epoch milliseconds, while zero or a negative value shows the no-transactions text
            // instead.
            if (transactionConfig.transaction_ts!! > 0) {
                // Joins the time of day and DateFormatter's rendering of the same timestamp, with
                // " , " between them.
                date =
                    DateFormats.instance.formatTimeOnly()
                        .format(Date(transactionConfig.transaction_ts!!)) +
                            " , " +
                            DateFormatter.formatTimestamp(transactionConfig.transaction_ts)
            } else {
                date = itemView.context.getString(R.string.no_transactions)
            }

            // Loads the drawable through Glide with the injected options. requestOptions must
            // therefore be set before bind runs, which the holder's init does.
            Glide.with(itemView.context)
                .load(icon)
                .apply(requestOptions)
                .into(itemView.findViewById<ImageView>(R.id.txn_image))
            itemView.findViewById<TextView>(R.id.transaction_type).text = credit
            itemView.findViewById<TextView>(R.id.transaction_time).text = date
            // rupee_s_str is a format string that receives AmountFormatter's text for the amount.
            itemView.findViewById<TextView>(R.id.amount).text = String.format(
                itemView.context.getString(R.string.rupee_s_str),
                AmountFormatter.format(transactionConfig.amount)
            )

            // The colour is set on every bind because rows are recycled and would otherwise keep
            // the previous transaction's colour.
            itemView.findViewById<TextView>(R.id.amount).setTextColor(color)
            itemView.findViewById<TextView>(R.id.refrence_number).text = String.format(
                itemView.context.getString(R.string.refer_num),
                transactionConfig.refrenceId
            )
        }
    }
}
