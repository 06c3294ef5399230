/*
 * Shows template documents as cards that all carry the same title, and opens a document by id when
 * a card is tapped. The caller must call setTitle before any row is bound, since templateName is
 * lateinit and reading it earlier throws. setDocuments then swaps the items and redraws every row.
 * Each bind fills the shared card layout and always hides the name and number fields. It also
 * styles the expiry badge against the current clock and sets a fresh click listener that captures
 * that row's document.
 */
package app.documents.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.countries.ListBackedRecyclerAdapter
import app.map.marker.DateFormatter
import app.ui.binding.DocumentCardBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.getLocalizedString
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.documents.models.TemplateDocument

class TemplateAdapter(val navigationListener: (documentId: Int) -> Unit) :
    ListBackedRecyclerAdapter<TemplateAdapter.TemplateViewHolder, TemplateDocument>() {

    lateinit var templateName: String

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding =
            DocumentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Does not notify the adapter, so rows already bound keep the old title until they are
     * rebound.
     */
    fun setTitle(title: String) {
        templateName = title
    }

    fun setDocuments(documentList: List<TemplateDocument>) {
        items = documentList
        // A full refresh with no diffing: every visible row is rebound, which also picks up a
        // title changed through setTitle.
        notifyDataSetChanged()
    }

    inner class TemplateViewHolder(val binding: DocumentCardBinding) :
        BaseViewHolder<TemplateDocument>(binding.root) {

        override fun setup() = Unit

        override fun bind(t: TemplateDocument) {
            with(binding) {
                documentNameText.text = templateName
                detailsNameTv.hide()
                detailsNumberTv.hide()
                // Same rule as the document cards: an expiry of 4000 ms with the clock at 5000 is
                // shown red as expired, and only a strictly later expiry is grey.
                t.expiryDate?.toLong()?.let {
                    expiryDateTv.show()
                    if (System.currentTimeMillis() < it) {
                        setExpiryStyle(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.grey_bg_rounded_4),
                            ContextCompat.getColor(binding.root.context, R.color.smalltext_lightgrey),
                            String.format(
                                getLocalizedString(R.string.expiring_on),
                                DateFormatter.formatExpiryDate(it)
                            )
                        )
                    } else {
                        setExpiryStyle(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.bg_red_rounded_4),
                            ContextCompat.getColor(binding.root.context, R.color.cherry_red),
                            String.format(
                                getLocalizedString(R.string.expired_on),
                                DateFormatter.formatExpiryDate(it)
                            )
                        )
                    }
                } ?: expiryDateTv.hide()
                createdDateText.text = String.format(
                    getLocalizedString(R.string.added_on),
                    DateFormatter.formatCreatedDate(t.creationDate)
                )
                root.setOnClickListener {
                    onItemClick(t, this@TemplateAdapter, it)
                }
            }
        }

        fun setExpiryStyle(drawable: Drawable?, color: Int, date: String) {
            binding.expiryDateTv.apply {
                background = drawable
                setTextColor(color)
                text = date
            }
        }

        private fun onItemClick(
            t: TemplateDocument,
            templateAdapter: TemplateAdapter,
            view: View?
        ) {
            // A null id means the tap does nothing; otherwise the id is converted with toInt
            // before being passed on.
            t.id?.let { templateAdapter.navigationListener(it.toInt()) }
        }

    }
}
