/*
 * Shows a small dialog that lists sort options for an entity type; the user can dismiss it by
 * touch. Tapping an option passes its index to sortingListener and then closes the dialog. The
 * binding is inflated in onCreate and the list is filled in onCreateView, so onCreate must run
 * first. createContentView then returns the same binding root to the base class.
 */
package documents.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseDialogFragment2
import app.documents.adapter.SortingAdapter
import app.ui.binding.SortingDialogBinding
import com.ixlevio.R

/**
 * The defaults allow a no-argument constructor. With them the dialog shows the fallback option
 * list, passes 0 as the selected position and ignores taps.
 */
class SortDialogFragment(
    private val entityType: String = "",
    private val selectedPosition: Int = 0,
    private val sortingListener: (position: Int) -> Unit = {},
) : BaseDialogFragment2() {
    lateinit var binding: SortingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated from the activity's inflater, not the one given to onCreateView,
        // so it already exists when setupSortList and createContentView use it.
        binding = SortingDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupSortList()
        // The list is filled before the base class builds the view, but the View returned comes
        // from the base class.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        // No layout resource is given here; the content is the binding root from
        // createContentView.
        return 0
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun isDismissibleOnTouch(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    // entityType must match exactly and is case-sensitive; "" or any unknown value gets the
    // vehicle list. Index 0 is last modified and 1 is expiring date. Index 2, the name or number
    // option, exists only for types other than "others", which has two entries.
    fun getSortOptions(): List<String> {
        return when (entityType) {
            "vehicle" -> listOf(
                getString(R.string.last_modified),
                getString(R.string.expiring_date),
                getString(R.string.vehicle_number)
            )
            "driver" -> listOf(
                getString(R.string.last_modified),
                getString(R.string.expiring_date),
                getString(R.string.driver_name)
            )
            "company" -> listOf(
                getString(R.string.last_modified),
                getString(R.string.expiring_date),
                getString(R.string.consigner_name)
            )
            "user" -> listOf(
                getString(R.string.last_modified),
                getString(R.string.expiring_date),
                getString(R.string.user_name)
            )
            "others" -> listOf(
                getString(R.string.last_modified),
                getString(R.string.expiring_date)
            )
            else -> listOf(
                getString(R.string.last_modified),
                getString(R.string.expiring_date),
                getString(R.string.vehicle_number)
            )
        }
    }

    fun setupSortList() {
        binding.titleText.setText(R.string.sort_by_caps)
        // The callback gets the tapped position and notifies the listener before the dialog
        // closes.
        val sortingAdapter = SortingAdapter(getSortOptions(), selectedPosition) {
            sortingListener.invoke(it)
            dismiss()
        }
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = sortingAdapter
        }
    }

    companion object {
        /**
         * Builds the dialog with the same three arguments the constructor takes, with nothing else
         * added.
         */
        fun create(entityType: String, selectedPosition: Int, sortingListener: (position: Int) -> Unit): SortDialogFragment {
            return SortDialogFragment(entityType, selectedPosition, sortingListener)
        }
    }
}
