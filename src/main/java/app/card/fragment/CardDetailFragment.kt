/*
 * Hosts the detail screen for the card whose id comes in the "card_id" argument, and hands the
 * view to CardDetailController. onCreateView reads the id and injects from a repository that
 * ServiceLocator provides for this fragment and card, before setupUI builds the layout. onDetach
 * clears that repository. A ComponentReinitEvent with "reinit_card_detail_component" clears it and
 * runs setupComponent again. The card type looked up in PrepaidCardDataManager picks the screen
 * name.
 */
package app.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.data.managers.PrepaidCardDataManager
import app.di2.ServiceLocator
import app.event.ComponentReinitEvent
import ui.base.BaseLegacyFragment
import com.ixlevio.R
import com.ixlevio.cards.controller.CardDetailController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardDetailFragment : BaseLegacyFragment() {

    private var controller: CardDetailController? = null
    /**
     * Set in onCreateView; it stays null without an arguments bundle, and getLong gives 0 if the
     * bundle lacks the key.
     */
    private var cardId: Long? = null

    override fun getScreenName(): String? {
        val vehicle = PrepaidCardDataManager.getInstance().getCardById(cardId)
        // Card type 2 is the prepaid card; anything else counts as fuel
        return when (vehicle?.cardType) {
            2 -> "Card_card_item_Prepaid"
            else -> "Card_card_item_Fuel"
        }
    }

    override fun setupController(view: View) {
        controller = CardDetailController(requireContext(), view)
    }

    override fun initSearch(searchView: SearchView) {

    }

    override fun onMenuItemActionExpand() {
    }

    override fun onMenuItemActionCollapse() {
    }

    /**
     * The repository held by ServiceLocator is cleared first, then the component is set up again.
     */
    private fun reinitComponent() {
        ServiceLocator.getInstance().clearTripRepository()
        setupComponent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items the base class added, so this screen shows no
        // menu items.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        cardId = arguments?.getLong("card_id")
        ServiceLocator.getInstance().provideTripRepository(this, cardId).inject(this)
        return setupUI(inflater, container, R.layout.fragment_card_detail_1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller?.onDestroy()
        // The check means unregister runs only when this fragment is actually registered with the
        // bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the repository that ServiceLocator provided for this fragment in onCreateView.
        ServiceLocator.getInstance().clearTripRepository()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReinitComponent(event: ComponentReinitEvent) {
        // Any other message on this event type is ignored.
        if (event.message == "reinit_card_detail_component")
            reinitComponent()
    }

    companion object {
        fun newInstance(cardId: Long): CardDetailFragment {
            var args = Bundle()
            val fragment = CardDetailFragment()
            args.putLong("card_id", cardId)
            fragment.arguments = args
            return fragment
        }
    }
}
