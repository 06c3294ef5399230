/*
 * Binds one card passbook row. The type code picks the icon, the label and the amount colour, and
 * the card number, reference, amount and timestamp each fall back to fixed text when they are
 * missing. Layout choice and holder creation come from PassbookAdapterBase.
 */
package app.wallet.passbook.list

import androidx.core.content.ContextCompat
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.map.marker.DateFormatter
import app.taltazo.transactions.TransactionViewHolder
import com.ixlevio.R
import com.ixlevio.wallet.model.WalletPassbookData
import java.util.Date

class CardPassbookAdapter : PassbookAdapterBase<WalletPassbookData>() {
    override fun bindItem(holder: TransactionViewHolder, passbookData: WalletPassbookData) {
        // Fallback colour for a type other than 0, 1 or 2; such rows also keep whatever icon and
        // label the reused holder last showed.
        var color: Int = ContextCompat.getColor(context, R.color.greybg)
        when (passbookData.type) {
            0 -> {
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_money_black))
                holder.transactionTypeView.text = context.getString(R.string.credit)
                color = ContextCompat.getColor(context, R.color.successtext_green)
            }
            1 -> {
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_debit_atm_black))
                holder.transactionTypeView.text = context.getString(R.string.debit)
                color = ContextCompat.getColor(context, R.color.errortext_red)
            }
            2 -> {
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_money_black))
                holder.transactionTypeView.text = context.getString(R.string.cashback)
                color = ContextCompat.getColor(context, R.color.successtext_green)
            }
        }
        passbookData.cardNumber?.let {
            holder.cardNumberView.text = it
        } ?: run {
            holder.cardNumberView.text = ""
        }
        // The ref_no text is joined directly to the number, with no separator added here.
        passbookData.referenceNumber?.let {
            holder.referenceNumberView.text = context.getString(R.string.ref_no) + it
        } ?: run {
            holder.referenceNumberView.text = context.getString(R.string.no_ref_num)
        }
        // A null amount passes null as the format argument instead of a formatted figure.
        holder.amountView.text =
            String.format(
                context.getString(R.string.rupee_s_str),
                passbookData.transactionAmount?.toDouble()?.let { AmountFormatter.format(it) }
            )
        holder.amountView.setTextColor(color)
        // A positive timestamp renders as time-only, then " , ", then DateFormatter's text; zero
        // or negative shows no_transactions, and null shows no_time.
        passbookData.transactionTs?.let {
            val transactionTime = it.toLong()
            val timeString = if (transactionTime > 0) {
                val formatForTimeOnly = DateFormats.instance.formatTimeOnly()
                (formatForTimeOnly.format(Date(transactionTime))) + " , " + (DateFormatter.formatTimestamp(
                    passbookData.transactionTs))
            } else context.getString(R.string.no_transactions)
            holder.timeView.text = timeString
        } ?: run {
            holder.timeView.text = context.getString(R.string.no_time)
        }
    }
}
