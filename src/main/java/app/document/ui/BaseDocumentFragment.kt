/*
 * Base for document screens. After the view is created, it sets the activity title from the
 * "category" argument and then calls initViews. navigateTo passes that category on, so each screen
 * in the flow can title itself.
 */
package app.document.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import ui.base.BaseFragment

abstract class BaseDocumentFragment : BaseFragment() {
    override fun setViewId() =  0
    override fun setupComponents() {
    }

    abstract fun initViews()
    abstract fun getScreenKey(): String?


    override fun getScreenName(): String? = getScreenKey()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was given no arguments bundle, so every document
        // screen must be created with one.
        setScreenTitle(requireArguments().getString("category"))
        initViews()
    }

    fun navigateTo(destinationId: Int, bundle: Bundle?) {
        val controller = NavHostFragment.findNavController(this)
        // The category is copied only when a bundle is passed. With a null bundle, the destination
        // gets no category.
        bundle?.apply {
            putString("category", requireArguments().getString("category"))
        }
        controller.navigate(destinationId, bundle)
    }

    open fun onEntitySelected(entityId: String, entityType: String, refreshType: (() -> Unit)?){}

    open fun setScreenTitle(userRole: String?) {
        requireActivity().setTitle(userRole)
    }



}
