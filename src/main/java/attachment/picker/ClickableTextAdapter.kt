/*
 * Shows either one tappable add row or nothing in a RecyclerView, with no list of its own. Every
 * bound row gets the constructor label. setItemVisible switches between one row and none, and a
 * tap on the icon runs clickListener.
 */
package attachment.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countries.ListBackedRecyclerAdapter
import app.ui.view.hide
import app.ui.view.show
import app.ui.loadmore.BaseViewHolder
import app.ui.binding.AddAttachmentItemBinding

class ClickableTextAdapter(
    val label: String?,
    val clickListener: () -> Unit
) : ListBackedRecyclerAdapter<ClickableTextAdapter.ClickableTextViewHolder, String>() {

    /**
     * Starts with the row shown.
     */
    private var hasItem = true

    fun setItemVisible(boolean: Boolean) {
        hasItem = boolean
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ClickableTextViewHolder, position: Int) {
        // The position is ignored. A null label becomes empty, which bind treats as having no
        // title.
        holder.bind(label?:"")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableTextViewHolder {
        val binding =
            AddAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClickableTextViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is only ever 0 or 1.
        return if (hasItem) 1 else 0
    }

    inner class ClickableTextViewHolder(
        val itemBinding: AddAttachmentItemBinding
    ) : BaseViewHolder<String>(itemBinding.root) {

        init {
            itemBinding.addIcon.setOnClickListener {
                invokeClickListener()
            }
        }

        private fun invokeClickListener() {
            clickListener()
        }

        override fun setup() {
        }

        override fun bind(t: String) {

            // An empty label hides the title view instead of showing blank text.
            if(t.isEmpty())
                hide(itemBinding.titleTv)
            else{
                show(itemBinding.titleTv)
                itemBinding.titleTv.text = t
            }
        }
    }

}
