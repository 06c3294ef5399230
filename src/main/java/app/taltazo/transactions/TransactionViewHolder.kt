/*
 * Holds the views of one passbook row, taken once from the binding so that an adapter can fill in
 * the type icon, card, reference, amount and time without looking them up again.
 */
package app.taltazo.transactions

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WalletPassbookItemBinding

class TransactionViewHolder(itemViewBinding : WalletPassbookItemBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    var typeIcon : ImageView = itemViewBinding.transactionTypeImage
    var transactionTypeView : TextView = itemViewBinding.transactionType
    var cardNumberView : TextView = itemViewBinding.cardNumber
    var referenceNumberView : TextView = itemViewBinding.referenceNumber
    var amountView : TextView = itemViewBinding.amount
    var timeView : TextView = itemViewBinding.time
}
