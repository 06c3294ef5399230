/*
 * Base adapter for passbook lists on top of LoadingListAdapter. View type 0 is a transaction row
 * that the subclass fills in bindItem, and type 1 is a load-more row whose error state follows
 * isRetryVisible.
 */
package app.wallet.passbook.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WalletPassbookItemBinding
import ui.base.LoadingListAdapter
import app.ui.loadmore.LoadMoreViewHolder
import app.taltazo.transactions.TransactionViewHolder
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

abstract class PassbookAdapterBase<T> : LoadingListAdapter<T>() {
    /**
     * Taken once from the application instance; subclasses read strings, drawables and colours
     * through context.
     */
    private var appContext: Context = LocoApplication.getInstance()
    val context: Context get() = appContext

    /**
     * Argument 0 maps to the passbook row layout and any other value maps to the progress layout.
     */
    override fun getLayoutRes(forPosition: Int): Int {
        return when (forPosition) {
            0 -> R.layout.item_wallet_passbook_list
            else -> R.layout.item_transaction_progress
        }
    }

    abstract fun bindItem(holder: TransactionViewHolder, item: T)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflates a new binding from the view's context, without a parent, instead of
            // wrapping the supplied view.
            0 -> TransactionViewHolder(
                WalletPassbookItemBinding.inflate(
                    LayoutInflater.from(
                        view.context
                    )
                )
            )
            1 -> LoadMoreViewHolder(view)
            else -> LoadMoreViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types other than 0 and 1 are left unbound.
        when (getItemViewType(position)) {
            0 -> bindItem(holder as TransactionViewHolder, getItem(position))
            1 -> (holder as LoadMoreViewHolder).setErrorVisible(isRetryVisible)
            else -> {}
        }
    }
}
