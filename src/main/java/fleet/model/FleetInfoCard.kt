package fleet.model

import android.text.Spanned

/**
 * One onboarding card: callers build it from a name, a text and an image; the pager reads them as
 * title, description and badgeCount (the drawable id).
 */
class FleetInfoCard(
    itemName: String?,
    itemText: Spanned?,
    image: Int,
    var category: InfoCategory?
) {
    var title: String? = itemName
    var description: Spanned? = itemText
    var badgeCount: Int = image

    /**
     * Fixed set of card kinds; the category is nullable, so a card may carry none.
     */
    enum class InfoCategory { GPS, VAAHAN_INFO, INSURANCE, FASTAGS, SAVINGS }
}
