/*
 * Shows a list of Document cards and turns a tap on a card into a navigation call with the
 * document's id. Each holder built through onCreateViewHolder gets an inflated card binding. Its
 * bind fills the card from one Document: the type name, an optional name and phone, an expiry
 * badge styled by comparing the expiry time with the current clock, and the creation date. Filter
 * and empty-state changes from the base adapter are forwarded to the loader callbacks.
 * DocumentDiffCallback decides list updates by object identity and equality.
 */
package app.documents.adapter

import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.common.BooleanCallback
import app.map.marker.DateFormatter
import ui.base.ListAdapterBase
import ui.base.SortedListHelper
import app.ui.binding.DocumentCardBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.getLocalizedString
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.documents.models.Document

class DocumentAdapter(
    private val list: List<Document>,
    private val showLoaderListener: BooleanCallback,
    private val loadingListener: ((Boolean) -> Unit)?,
    val navigationListener: (documentId: Int) -> Unit
) : ListAdapterBase<Document>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Document> {
        val binding =
            DocumentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding.root, binding)
    }

    override fun getResourceId(viewType: Int): Int = R.layout.item_document_card_list

    /**
     * Holders from this path have a null binding, so every null-safe step in bind is skipped and
     * the row shows no data and gets no click listener.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<Document> =
        DocumentViewHolder(view)

    override fun createSorterPair(): Pair<SortedListHelper<Document>, Boolean>? = null

    override fun onFilterChanged(showLoader: Boolean) {
        showLoaderListener.onResult(showLoader)
    }

    /**
     * Forwards to the optional listener; when no listener was given the change is dropped.
     */
    override fun onEmptyStateChanged(isLoading: Boolean) {
        loadingListener?.invoke(isLoading)
    }

    override fun createDiffer(): DiffUtil.ItemCallback<Document> = DocumentDiffCallback()

    inner class DocumentViewHolder(val view: View, val binding: DocumentCardBinding? = null) :
        BaseViewHolder<Document>(view) {

        override fun setup() = Unit

        override fun bind(t: Document) {
            with(binding) {
                this?.documentNameText?.text = t.documentTypeName
                // Each optional field is shown or hidden on every bind because holders are
                // recycled; skipping the hide would leave a previous document's text visible.
                t.name?.let {
                    binding?.detailsNameTv?.show()
                    binding?.detailsNameTv?.text = it
                } ?: binding?.detailsNameTv?.hide()
                t.phoneNumber?.let {
                    binding?.detailsNumberTv?.show()
                    binding?.detailsNumberTv?.text = it
                } ?: binding?.detailsNumberTv?.hide()
                // Expiry is compared as a millisecond count against the system clock. With expiry
                // 4000 and now 5000 the red expired style is used, and equal values also fall to
                // the red branch; only a strictly later expiry gets the grey expiring style.
                t.expiryDate?.toLong()?.let {
                    binding?.expiryDateTv?.show()
                    if (System.currentTimeMillis() < it) {
                        setExpiryStyle(
                            ContextCompat.getDrawable(view.context, R.drawable.grey_bg_rounded_4),
                            ContextCompat.getColor(view.context, R.color.smalltext_lightgrey),
                            String.format(
                                getLocalizedString(R.string.expiring_on),
                                DateFormatter.formatExpiryDate(it)
                            )
                        )
                    } else {
                        setExpiryStyle(
                            ContextCompat.getDrawable(view.context, R.drawable.bg_red_rounded_4),
                            ContextCompat.getColor(view.context, R.color.cherry_red),
                            String.format(
                                getLocalizedString(R.string.expired_on),
                                DateFormatter.formatExpiryDate(it)
                            )
                        )
                    }
                } ?: binding?.expiryDateTv?.hide()
                binding?.createdDateText?.text = String.format(
                    getLocalizedString(R.string.added_on),
                    DateFormatter.formatCreatedDate(t.creationDate)
                )
                // The listener is replaced on each bind so the captured t always matches the
                // document currently shown.
                binding?.root?.setOnClickListener {
                    onItemClick(this@DocumentAdapter, it, t)
                }
            }
        }

        fun setExpiryStyle(drawable: Drawable?, color: Int, date: String) {
            binding?.expiryDateTv?.apply {
                background = drawable
                setTextColor(color)
                text = date
            }
        }

        private fun onItemClick(
            adapter: DocumentAdapter,
            view: View,
            item: Document
        ) {
            // A document with a null id does not navigate.
            item.id?.let { adapter.navigationListener(it.toInt()) }
        }
    }

    private class DocumentDiffCallback : DiffUtil.ItemCallback<Document>() {

        /**
         * Identity comparison means a new but equal Document instance counts as a different item,
         * so DiffUtil treats it as a removal plus insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldDocument: Document, newDocument: Document): Boolean =
            oldDocument === newDocument

        override fun areContentsTheSame(oldDocument: Document, newDocument: Document): Boolean =
            oldDocument == newDocument
    }
}
