/*
 * Shows passbook entries in a RecyclerView, rendering every row as a debit. The constructor list
 * becomes the adapter's items in init. onCreateViewHolder inflates a WalletPassbookItemBinding per
 * row. onBindViewHolder passes each non-null entry to bindPassbookItem, which fills the icon,
 * three text values, the amount and the time.
 */
package app.taltazo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.countries.ListBackedRecyclerAdapter
import app.taltazo.transactions.TransactionViewHolder
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.map.marker.DateFormatter
import app.ui.binding.WalletPassbookItemBinding
import app.ui.view.getLocalizedString
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.model.NewPassbookData
import java.util.Date

class PassbookAdapter(items: List<NewPassbookData?>) :
    ListBackedRecyclerAdapter<TransactionViewHolder, NewPassbookData?>() {
    override fun onBindViewHolder(
        holder: TransactionViewHolder,
        position: Int
    ) {
        val blockData: NewPassbookData? = items.get(position)
        // A null entry binds nothing, and its row views are left as they are.
        blockData?.let { bindPassbookItem(holder, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TransactionViewHolder {
        return TransactionViewHolder(
            WalletPassbookItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun bindPassbookItem(
        holder: TransactionViewHolder,
        item: NewPassbookData
    ) {
        // The red colour, debit format and debit icon are applied to every item, whatever its
        // values.
        val amountColor = ContextCompat.getColor(LocoApplication.getInstance(), R.color.errortext_red)
        val amountFormat: String = getLocalizedString(R.string.debit_amount)
        holder.typeIcon.setImageResource(R.drawable.ic_debit_grey)
        holder.cardNumberView.text = item.valuePoint2
        holder.transactionTypeView.text = item.valuePoint1
        holder.referenceNumberView.text = item.valuePoint3
        // When the amount is null, the amount view's text and colour are both left untouched.
        if (item.transactionAmount != null) {
            item.transactionAmount?.let {
                holder.amountView.text = String.format(
                    amountFormat,
                    AmountFormatter.formatAmount(it.toDouble())
                )
            }
            holder.amountView.setTextColor(amountColor)
        }
        if (item.transactionTs != null) {
            item.transactionTs?.let {
                // The text is built as "date, time": DateFormatter supplies the date, and the
                // time-only format is applied to the timestamp read as epoch milliseconds.
                holder.timeView.text =
                    String.format(
                        "%s, %s", DateFormatter.formatDate(
                            item.transactionTs
                        ), DateFormats.instance.formatTimeOnly().format(Date(it.toLong()))
                    )
            }
        } else {
            // Without a timestamp, the localized no-time text is shown instead.
            holder.timeView.text = getLocalizedString(R.string.no_time)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        // The constructor list is assigned here, and getItemCount and onBindViewHolder read it
        // back as items.
        this.items = items
    }
}
