/*
 * Shows the card passbook screen, and setupController creates a CardPassbookController for the
 * view. onCreateView injects from ServiceLocator's trip repository and turns off the options menu
 * before setupUI inflates the layout. onDestroyView clears that repository and calls
 * unbindAndUnregister on the controller. The search and menu-action hooks do nothing, and
 * getScreenName returns null.
 */
package app.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.di2.ServiceLocator
import ui.base.BaseLegacyFragment
import com.ixlevio.R
import com.ixlevio.cards.passbook.CardPassbookController

class CardPassbookFragment : BaseLegacyFragment() {
    private var controller: CardPassbookController? = null
    override fun setupController(view: View) {
        createController(view)
    }

    override fun getScreenName(): String? = null

    override fun initSearch(searchView: SearchView) {

    }

    override fun onMenuItemActionExpand() {

    }

    override fun onMenuItemActionCollapse() {

    }

    private fun createController(view: View) {
        controller = CardPassbookController(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ServiceLocator.getInstance().getTripRepository().inject(this)
        setHasOptionsMenu(false)
        return setupUI(inflater, container, R.layout.fragment_card_passbook)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. call skips unbinding when setupController never created a controller.
        ServiceLocator.getInstance().clearTripRepository()
        controller?.unbindAndUnregister()
    }

    companion object {
        fun newInstance(): CardPassbookFragment {
            return CardPassbookFragment()
        }
    }
}
