/*
 * Opens the sorting dialog when the spinner_sort card in view is tapped, and remembers the last
 * option chosen. The handler registers on the EventBus at construction and stores the index from
 * each "sorting_type_selected" event in sortingType. The next dialog receives that index as its
 * highlighted position, and this handler's position is passed as the dialog's type.
 */
package app.dashboard.sorting.click

import android.view.View
import androidx.fragment.app.FragmentManager
import app.errors.MessageException
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.common.widget.LocoCardView
import app.dashboard.sorting.dialog.SortingDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortingClickHandler(val view: View, position: Int, fragmentManager: FragmentManager){

    init {
        registerEventBus(this)
    }

    private var sortingType: Int = 0

    /**
     * bind and unbind attach and detach the same listener on spinner_sort.
     */
    fun bind() {
        view.findViewById<LocoCardView>(R.id.spinner_sort).setOnClickListener(clickListener)
    }

    fun unbind() {
        view.findViewById<LocoCardView>(R.id.spinner_sort).setOnClickListener(null)
    }

    fun register() {
        unregisterEventBus(this)
    }

    private val clickListener = View.OnClickListener { view ->
        showSortingDialog(this, position, fragmentManager, view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: MessageException) {
        when (dashboardEventBus.message) {
            "sorting_type_selected"  -> sortingType = dashboardEventBus.`object` as? Int ?: 0
        }
    }


    companion object {
        private fun showSortingDialog(vhc:SortingClickHandler, position :Int, fragmentManager: FragmentManager,view: View) {
            SortingDialogFragment.newInstance(vhc.sortingType,position)
                    .show(fragmentManager, "sorting_tag")
        }

    }
}
