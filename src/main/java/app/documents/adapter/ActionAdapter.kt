/*
 * Supplies the single add-new row of a list, shown only when the current document permissions are
 * writable; the row binds no data and each tap just calls navigationListener.
 */
package app.documents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countries.ListBackedRecyclerAdapter
import app.di.members.PermissionsManager
import app.ui.binding.ItemAddNewBinding
import app.ui.loadmore.BaseViewHolder

class ActionAdapter(val navigationListener : () -> Unit) :
        ListBackedRecyclerAdapter<ActionAdapter.ActionViewHolder, String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(ItemAddNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {}

    /**
     * Returns one or zero, so the row disappears when permissions are missing (null) or read-only.
     */
    override fun getItemCount(): Int {
        return if (PermissionsManager.getDocumentPermissions()?.isWritable == true) 1 else 0
    }

    inner class ActionViewHolder(val binding: ItemAddNewBinding) :
            BaseViewHolder<String>(binding.root) {
        /**
         * The click listener is set once per holder here because bind does nothing.
         */
        init {
            binding.root.setOnClickListener {
                navigationListener.invoke()
            }
        }

        override fun setup() {
        }

        override fun bind(item: String) {
        }
    }
}
