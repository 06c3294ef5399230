/*
 * Shows a fixed list of six offer cards in a RecyclerView and opens either a URL or a dialog for
 * the card's type when a card is clicked. The constructor fills the shared dialog arguments,
 * injects the repository and navigator, and adds the default cards. The first click fetches
 * marketing URLs through the repository, writes them into the cards by list position, marks the
 * cards as loaded and then replays that click. Later clicks use the stored URLs directly. Card
 * type numbers link the list entries, the dialog switch and openServiceByType, and the loader
 * callback brackets each fetch.
 */
package app.core.dashboard.banner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.partial_card_taltazo.view.*

import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.cards.repository.CardRepository
import app.data.factory.Navigator
import app.taltazo.ui.ExpenseCardFragment
import app.taltazo.ui.TaltazoServiceDialog
import app.taltazo.ui.GpsOrderFragment
import app.taltazo.ui.InsuranceFragment
import app.taltazo.ui.TradeVehicleDialog
import app.taltazo.ui.TyresOrderFragment
import app.di2.ServiceLocator

/**
 * The screen name goes into the analytics arguments of every dialog. offerCardLoaderListener
 * receives true when a URL fetch starts and false after its callback finishes.
 */
class OfferCardAdapter(private val fragmentManager: FragmentManager,
                       private val screen: String,
                       val offerCardLoaderListener: (Boolean) -> Unit) : RecyclerView.Adapter<OfferCardAdapter.OfferCardViewHolder>() {

    /**
     * Kept in the order built by addDefaultCards, because loadCardUrls writes URLs by index 0 to 5
     * and each index matches that card's type.
     */
    val cards: ArrayList<OfferCard> = ArrayList()
    @Inject
    lateinit var cardsHttpApiService: CardRepository
    /**
     * Assigned from the parent in onCreateViewHolder. openCardDialog and onCardClicked read it, so
     * a holder must have been created before they run.
     */
    lateinit var context: Context
    @Inject
    lateinit var activiyNavigator: Navigator
    /**
     * One Bundle instance is shared as the arguments of every dialog this adapter opens.
     */
    private val dialogArguments = Bundle()
    /**
     * Set in the first fetch callback whether or not the fetch succeeded, so the fetch is not
     * repeated after that.
     */
    private var cardsLoaded = false

    init {
        dialogArguments.putString(AnalyticsKeys.cardTypeKey(), AnalyticsKeys.cardTypeValue())
        dialogArguments.putString(AnalyticsKeys.screenKey(), screen)
        // Fills the @Inject fields, so any use of cardsHttpApiService or activiyNavigator depends
        // on this call having run.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        addDefaultCards()
    }

    override fun getItemCount() = cards.size

    /**
     * Uses the card type as the item id, so the ids of the default cards run from 0 to 5.
     */
    override fun getItemId(position: Int) = cards[position].type

    private fun addDefaultCards() {
        cards.add(OfferCard(R.string.buy_taltazo, R.drawable.ic_taltazo_1, 0L))
        cards.add(OfferCard(R.string.buy_gps, R.drawable.ic_gps_1, 1L))
        cards.add(OfferCard(R.string.buy_insurance, R.drawable.ic_insur_car_banner, 2L))
        cards.add(OfferCard(R.string.expense_card, R.drawable.ic_prepaid_card_1, 3L))
        cards.add(OfferCard(R.string.buy_tyres, R.drawable.ic_tyre, 4L))
        cards.add(OfferCard(R.string.buy_sell_vehicle_text, R.drawable.ic_truck_banner, 5L))
    }

    override fun onBindViewHolder(holder: OfferCardViewHolder, position: Int) = holder.bind(cards[position], fragmentManager)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferCardViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.partial_card_taltazo, parent, false)
        return OfferCardViewHolder(view)
    }

    // Opens the card's URL when one is known, otherwise its dialog; loads the URLs on first click.
    private fun onCardClicked(offerCard: OfferCard) {
        // Before the URLs are loaded, every click goes to loadCardUrls, which calls back here once
        // cardsLoaded is true. After a failed fetch the URLs stay null, so the dialog opens
        // instead.
        if (cardsLoaded) {
            offerCard.cardUrl?.let {
                activiyNavigator.showMessageIfNotEmpty(context, it, false)
            } ?: openCardDialog(offerCard.type)
        } else {
            loadCardUrls(offerCard)
        }
    }

    private fun openCardDialog(cardType: Long) {
        // Types outside 0 to 5 match no branch and open nothing. Each branch adds its dialog under
        // a tag taken from a string resource and then logs its own analytics event.
        when (cardType) {
            0.toLong() -> {
                fragmentManager.beginTransaction()
                    .add(TaltazoServiceDialog.newInstance().apply { arguments = dialogArguments },
                        context.getString(R.string.taltazo_dialog_string))
                    .commit()
                AnalyticsTracker.trackEvent("Dash_Service_Taltazo")
            }
            1.toLong() -> {
                fragmentManager.beginTransaction()
                    .add(GpsOrderFragment.newInstance().apply { arguments = dialogArguments },
                        context.getString(R.string.gps_dialog_string))
                    .commit()
                AnalyticsTracker.trackEvent("Dash_Service_GPS")
            }
            2.toLong() -> {
                fragmentManager.beginTransaction()
                    .add(InsuranceFragment.newInstance().apply { arguments = dialogArguments },
                        context.getString(R.string.insurance_dialog_string))
                    .commit()
                AnalyticsTracker.trackEvent("Dash_Service_Insurance")
            }
            3.toLong() -> {
                fragmentManager.beginTransaction()
                    .add(ExpenseCardFragment.newInstance().apply { arguments = dialogArguments },
                        context.getString(R.string.expense_dialog_string))
                    .commit()
                AnalyticsTracker.trackEvent("Dash_Service_Expense_Card")
            }
            4.toLong() -> {
                fragmentManager.beginTransaction()
                    .add(TyresOrderFragment.newInstance().apply { arguments = dialogArguments },
                        context.getString(R.string.tyres_dialog_string))
                    .commit()
                AnalyticsTracker.trackEvent("Dash_Service_Tyres")
            }
            5.toLong() -> {
                fragmentManager.beginTransaction()
                    .add(TradeVehicleDialog.newInstance().apply { arguments = dialogArguments },
                        context.getString(R.string.buy_sell_dialog_string))
                    .commit()
                AnalyticsTracker.trackEvent("Dash_Service_Buy_Sell_Vehicles")
            }
        }
    }

    fun openServiceByType(serviceType: String) {
        // Unknown or unmatched strings, including the spelling "expence_card", open the taltazo
        // dialog as type 0.
        val cardType = when (serviceType) {
            "gps" -> 1.toLong()
            "taltazo" -> 0.toLong()
            "tyres" -> 4.toLong()
            "buy_sell" -> 5.toLong()
            "insurance" -> 2.toLong()
            "expence_card" -> 3.toLong()
            else -> 0.toLong()
        }
        // For example, "insurance" maps to 2, which opens InsuranceFragment and logs
        // Dash_Service_Insurance.
        openCardDialog(cardType)
    }

    private fun loadCardUrls(offerCard: OfferCard) {
        offerCardLoaderListener.invoke(true)
        // The callback's second argument is ignored. On success, a null data object leaves every
        // cardUrl null.
        cardsHttpApiService.getMarketingUrls { success, _, data ->
            if (success) {
                cards[0].cardUrl = data?.buyTaltazoUrl
                cards[1].cardUrl = data?.buyGpsUrl
                cards[2].cardUrl = data?.buyInsuranceUrl
                cards[3].cardUrl = data?.expenseCardUrl
                cards[4].cardUrl = data?.buyTyresUrl
                cards[5].cardUrl = data?.buySellVehiclesUrl
            }
            cardsLoaded = true
            // Replays the click that started the fetch, which now takes the loaded branch.
            onCardClicked(offerCard)
            // The loader is turned off only after the replayed click has opened its URL or dialog.
            offerCardLoaderListener.invoke(false)
        }
    }

    inner class OfferCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(offerCard: OfferCard, fragmentManager: FragmentManager) {
            itemView.apply {
                iv_banner_image.setImageResource(offerCard.bannerIcon)
                card_name.setText(offerCard.cardName)

                // Only the taltazo card shows the sticker and new image; both branches set
                // visibility because holders are recycled.
                if (offerCard.type == 0.toLong()) {
                    sticker.visibility = View.VISIBLE
                    new_image.visibility = View.VISIBLE
                } else {
                    sticker.visibility = View.GONE
                    new_image.visibility = View.GONE
                }

                // The listener captures this card, so a recycled holder gets a new listener on
                // each bind.
                setOnClickListener { onCardClicked(offerCard) }
            }
        }
    }
}
