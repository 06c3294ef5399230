/*
 * Pairs a card id with its hosting fragment and passes on that fragment's FragmentManager, which
 * may be null.
 */
package app.card.inject

import androidx.fragment.app.FragmentManager
import ui.base.BaseLegacyFragment

class CardFragmentParams(
    private val mBaseFragment: BaseLegacyFragment,
    val cardId: Long?
) {
    fun getFragmentManager(): FragmentManager? {
        return mBaseFragment.getFragmentManager()
    }
}
