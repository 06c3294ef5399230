package fleet.model

import android.text.Spanned

class FleetInfoCard(
    var title: String?,
    var description: Spanned?,
    var badgeCount: Int,
    var category: InfoCategory?
) {

    /**
     * Fixed set of card kinds; the category is nullable, so a card may carry none.
     */
    enum class InfoCategory { GPS, VAAHAN_INFO, INSURANCE, FASTAGS, SAVINGS }
}
