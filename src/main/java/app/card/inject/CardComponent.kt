/*
 * Declares the injection entry points for the card screens. Each method takes a dialog, fragment,
 * adapter, view holder or controller that has already been created, and fills its injected
 * members. Each of the five inject overloads targets a type that also has its own named injectX
 * method. Which overload runs depends on the static type of the argument.
 */
package app.card.inject

import app.card.dialog.AddMoneyDialog
import app.card.dialog.ChangeMobileNumberDialog
import app.card.dialog.ChangeVehicleDialog
import app.card.fragment.CardDetailFragment
import app.card.fragment.CardPassbookFragment
import app.card.fragment.CardSettingFragment
import app.card.pager.CardPagerAdapter
import app.card.pager.CardTransactionAdapter
import com.ixlevio.cards.controller.CardDetailController
import com.ixlevio.cards.controller.CardSettingController
import com.ixlevio.cards.passbook.CardPassbookController

interface CardComponent {

    fun injectCardSettingController(controller: CardSettingController)

    fun injectCardPassbookController(controller: CardPassbookController)

    fun injectCardPagerAdapter(adapter: CardPagerAdapter)

    fun injectSettingsFragment(fragment: CardSettingFragment)

    fun injectChangeVehicleDialog(dialog: ChangeVehicleDialog)

    fun injectAddMoneyDialog(dialog: AddMoneyDialog)

    /**
     * A method of this name is called from TransactionViewHolder's init, once for every holder
     * created. That holder then reads its injected requestOptions in bind.
     */
    fun injectTransactionViewHolder(holder: CardTransactionAdapter.TransactionViewHolder)

    fun injectCardDetailController(controller: CardDetailController)

    fun injectPassbookFragment(fragment: CardPassbookFragment)

    fun injectCardTransactionAdapter(adapter: CardTransactionAdapter)

    fun injectChangeMobileNumberDialog(dialog: ChangeMobileNumberDialog)

    fun injectCardDetailFragment(fragment: CardDetailFragment)

    // Called as inject(this) by the classes named.
    fun inject(target: app.card.dialog.AddMoneyDialog)
    fun inject(target: app.card.fragment.CardDetailFragment)
    fun inject(target: app.card.fragment.CardPassbookFragment)
    fun inject(target: app.card.fragment.CardSettingFragment)
    fun inject(target: com.ixlevio.cards.passbook.CardPassbookController)
}
