/*
 * Event posted when a language is picked, carrying its code as extra.
 */
package app.language.event

import app.error.AppException

class LanguageChangedEvent (message: String, extra: Any) : AppException(message, extra) {
    companion object {
        const val languageChangedEvent = "language_change_event"
    }
}
