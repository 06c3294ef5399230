/*
 * Shows a fixed list of templates in a RecyclerView, one row per template, and reports taps to the
 * caller as adapter positions. The adapter inflates one item binding per holder and hands each
 * holder the template at its position. The holder writes the name and a count label. For an empty
 * template it turns off clicks and hides the arrow when document permissions exist and are not
 * writable.
 */
package app.documents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.di.members.PermissionsManager
import app.ui.binding.ItemTemplateBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.documents.models.Template

/**
 * navigationListener gets only the row position; looking up the template for it is left to the
 * listener.
 */
class TemplateAdapter2(private val templateList: List<Template>, val navigationListener: (position: Int) -> Unit) :
    ListBackedRecyclerAdapter<TemplateAdapter2.TemplateViewHolder, Template>() {

    inner class TemplateViewHolder(val binding: ItemTemplateBinding) :
        BaseViewHolder<Template>(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it follows the row's current
                // position; a click while the row is being removed (NO_POSITION) is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) navigationListener(bindingAdapterPosition)
            }
        }

        override fun setup() {}

        override fun bind(model: Template) {
            binding.documentName.text = model.documentName
            // A null count leaves the text null. A count of 0 shows the add_doc string, and e.g. 3
            // picks the plural form for 3 and formats 3 into it.
            binding.documentCount.text =
                model.documentCount?.toInt()?.let {
                    if(it ==0)
                        binding.root.context.getString(R.string.add_doc)
                    else {
                        binding.root.context.resources.getQuantityString(
                            R.plurals.document_added,
                            it,
                            it
                        )
                    }
                }

            // An empty template can't be opened without write permission
            if(model.documentCount?.toInt() == 0 && PermissionsManager.getDocumentPermissions()?.isWritable == false)
            {
                // A null permission object keeps the row clickable, since null == false is false.
                binding.root.isClickable = false
                binding.arrowIv.hide()
            }
            else {
                // Both branches are needed because holders are recycled: without resetting here, a
                // row reused from an empty template would stay unclickable with its arrow hidden.
                binding.root.isClickable = true
                binding.arrowIv.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        return TemplateViewHolder(
            ItemTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // The list is indexed directly, so position must stay below getItemCount.
        holder.bind(templateList[position])
    }

    override fun getItemCount(): Int = templateList.size
}
