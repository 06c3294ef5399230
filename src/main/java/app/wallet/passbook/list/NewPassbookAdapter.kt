/*
 * Binds one row of the newer passbook format. The type code picks the icon, the amount colour and
 * whether the amount uses the credit or the debit format string. The label, card and reference
 * text come straight from the valuePoint fields. Holder creation and layout come from
 * PassbookAdapterBase.
 */
package app.wallet.passbook.list

import androidx.core.content.ContextCompat
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.map.marker.DateFormatter
import app.taltazo.transactions.TransactionViewHolder
import com.ixlevio.R
import com.ixlevio.wallet.model.NewPassbookData
import java.util.Date

class NewPassbookAdapter : PassbookAdapterBase<NewPassbookData>() {
    // Overriding on bind item
    override fun bindItem(holder: TransactionViewHolder, passbookData: NewPassbookData) {
        var color: Int = ContextCompat.getColor(context, R.color.greybg)
        // The credit format is the default, so types 0 and 2 and any unknown code all use it; only
        // type 1 switches to debit_amount.
        var creditString: String = context.getString(R.string.credit_amount)
        when (passbookData.type) {
            0 -> {
                holder.typeIcon.setImageResource(R.drawable.ic_credit_grey)
                color = ContextCompat.getColor(context, R.color.successtextgreen)
            }
            1 -> {
                creditString = context.getString(R.string.debit_amount)
                holder.typeIcon.setImageResource(R.drawable.ic_debit_grey)
                color = ContextCompat.getColor(context, R.color.errortext_red)
            }
            2 -> {
                holder.typeIcon.setImageResource(R.drawable.ic_credit_grey)
                color = ContextCompat.getColor(context, R.color.successtextgreen)
            }
        }
        // A null valuePoint2 blanks the field so a reused holder does not keep the previous row's
        // text.
        passbookData.valuePoint2?.let {
            holder.cardNumberView.text = it
        } ?: run {
            holder.cardNumberView.text = ""
        }
        // Setting transaction type
        holder.transactionTypeView.text = passbookData.valuePoint1
        // Setting the reference number
        holder.referenceNumberView.text = passbookData.valuePoint3
        // Setting the transaction amount
        holder.amountView.text =
            String.format(
                creditString, passbookData.transactionAmount?.toDouble()
                    ?.let { AmountFormatter.format(it) }
            )
        holder.amountView.setTextColor(color)
        // Setting the transaction timestamp in UI
        passbookData.transactionTs?.let {
            // The date comes first here, then ", " and the time, unlike the card adapter; zero or
            // negative values show no_transactions, and a null timestamp shows no_time.
            val transactionTime = it.toLong()
            val timeString = if (transactionTime > 0) {
                DateFormatter.formatTimestamp(passbookData.transactionTs) + ", " + DateFormats.instance.formatTimeOnly()
                    .format(
                        Date(transactionTime)
                    )
            } else context.getString(R.string.no_transactions)
            holder.timeView.text = timeString
        } ?: run {
            holder.timeView.text = context.getString(R.string.no_time)
        }
    }
}
