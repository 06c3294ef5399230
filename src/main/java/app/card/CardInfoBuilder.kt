/*
 * Collects card fields through chainable setters that each return the same builder, then produces
 * a CardInfo. Any field that is not set stays null in the result.
 */
package app.card

class CardInfoBuilder {
    private var id: String? = null
    private var title: String? = null
    private var errorText: String? = null
    private var inProgressText: String? = null

    fun setErrorText(errorText: String): CardInfoBuilder {
        this.errorText = errorText
        return this
    }

    fun build(): CardInfo {
        // Arguments go by position in CardInfo's order (id, errorText, title, progressText), and
        // inProgressText becomes progressText.
        return CardInfo(id, errorText, title, inProgressText)
    }

    fun setId(id: String): CardInfoBuilder {
        this.id = id
        return this
    }

    fun setInProgressText(inProgressText: String): CardInfoBuilder {
        this.inProgressText = inProgressText
        return this
    }
}
