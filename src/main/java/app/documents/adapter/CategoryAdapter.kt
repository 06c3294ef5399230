/*
 * Lists document categories, each showing its name and icon, and opens the document navigation
 * screen for the tapped category. The list is fixed when the adapter is built, and the navigator
 * is injected from the service locator in the constructor, so it is ready before any holder can be
 * tapped. A tap first runs closeFabListener and then passes a Bundle describing the category to
 * the navigator.
 */
package app.documents.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.countries.ListBackedRecyclerAdapter
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.ui.binding.ItemCategoryBinding
import app.ui.loadmore.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.documents.models.CategoryDocumentModel
import javax.inject.Inject

class CategoryAdapter(
        categoryList: List<CategoryDocumentModel>, private val closeFabListener: () -> Unit
) : ListBackedRecyclerAdapter<CategoryAdapter.CategoryViewHolder, CategoryDocumentModel>() {

    private val categories = categoryList

    @Inject
    lateinit var activityNavigator: Navigator

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category)
    }

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) :
            BaseViewHolder<CategoryDocumentModel>(binding.root) {
        override fun setup() {
        }

        override fun bind(item: CategoryDocumentModel) {
            binding.title.text = item.categoryName
            binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                            binding.root.context, item.categoryIcon
                    )
            )
            // The listener is replaced on every bind so it always captures the item now shown by
            // this holder.
            binding.root.setOnClickListener {
                closeFabListener()
                activityNavigator.openDocumentNavigation(
                    binding.root.context,
                    Bundle().apply {
                        putString("category", item.categoryName)
                        putString("entity_type", item.entityType)
                        // Only the others entity type switches to a different entry source and
                        // adds the template nav graph; for example entity type vehicle gives
                        // entry_source document_sheet and no nav_graph_res key.
                        if (item.entityType == "others") {
                            putString("entry_source", "document_sheet_other")
                            putInt(
                                "nav_graph_res",
                                R.navigation.nav_graph_document_templates
                            )
                        }
                        else putString("entry_source", "document_sheet")
                    }
                )
            }
        }
    }
}
