/*
 * Subclasses read preferences through prefsProvider.get() only after injection has set the field.
 */
package app.core.search.inject

import app.storage.PrefsStore
import dagger.Lazy

/** A searchable screen; MenuSearchInjector gives it the preferences lazily. */
open class SearchScreen {
    lateinit var prefsProvider: Lazy<PrefsStore>
}
