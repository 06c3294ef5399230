package app.core.home.cards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.factory.Navigator
import app.data.managers.PrepaidCardDataManager
import app.map.marker.AmountFormatter
import app.taltazo.ui.CardItem
import com.ixlevio.initlializer.notify.PrepaidCardManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The landing screen's cards page: the user's prepaid cards with their balance, refreshed when
 * the card data manager reports new cards; a tap opens the card's detail page.
 */
class CardsFragment : Fragment() {

    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        showCards(PrepaidCardDataManager.getInstance().dataList ?: emptyList())
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardsUpdated(event: PrepaidCardManagerNotifier) {
        showCards(PrepaidCardDataManager.getInstance().dataList ?: emptyList())
    }

    private fun showCards(cards: List<CardItem>) {
        list.removeAllViews()
        cards.forEach { card ->
            list.addView(TextView(requireContext()).apply {
                text = "${card.cardNumber ?: ""}  ${AmountFormatter.format(card.balance)}"
                setPadding(24, 20, 24, 20)
                setOnClickListener { Navigator().openCardDetail(context, card.uniqueId?.toLongOrNull()) }
            })
        }
    }

    companion object {
        fun newInstance() = CardsFragment()
    }
}
