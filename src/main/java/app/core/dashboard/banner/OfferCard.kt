/*
 * Holds one dashboard offer card's text, icon, type key and changeable URL.
 */
package app.core.dashboard.banner

data class OfferCard(val cardName: Int = 0, val bannerIcon: Int = 0, val type: Long = 0, var cardUrl: String? = null)
