/*
 * Shows the card settings screen, and setupController creates a CardSettingController for the
 * view. onCreateView injects from ServiceLocator's trip repository and disables the options menu
 * before setupUI inflates the layout, and onDestroyView calls release on the controller. The
 * search and menu hooks are empty, and no screen name is given.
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
import com.ixlevio.cards.controller.CardSettingController

class CardSettingFragment : BaseLegacyFragment() {

    private var controller: CardSettingController? = null

    override fun setupController(view: View) {
        controller = CardSettingController(view)
    }

    override fun getScreenName(): String? = null

    override fun initSearch(searchView: SearchView) {
    }

    override fun onMenuItemActionExpand() {
    }

    override fun onMenuItemActionCollapse() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ServiceLocator.getInstance().getTripRepository().inject(this)
        setHasOptionsMenu(false)
        return setupUI(inflater, container, R.layout.fragment_card_setting)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. call skips release when no controller was created.
        controller?.release()
    }

    companion object {
        fun newInstance(): CardSettingFragment {
            return CardSettingFragment()
        }
    }
}
