/*
 * Reads and writes one language code under app_language and applies it as a configuration's
 * locale.
 */
package app.map.marker

import android.content.Context
import android.content.res.Configuration
import app.prefs.PreferenceStore
import java.util.Locale

/**
 * The app's display language: the code the user picked (kept in the non-deleting preferences,
 * so it survives logout), English until one is picked; screens apply it to their configuration.
 */
object LocaleUtils {

    private const val NON_DELETING_PREFS = "MyPrefsForNonDeletingPrefs"
    private const val LANGUAGE_KEY = "app_language"
    private const val DEFAULT_LANGUAGE = "en"

    @JvmStatic
    fun getLanguage(context: Context?): String {
        // Uses the shared non-deleting store when it exists. Otherwise it opens the named prefs
        // file from the application context. With neither, for example a null context, the result
        // is English.
        val store = PreferenceStore.getNonDeleting()
            ?: context?.let { PreferenceStore.open(it.applicationContext ?: it, NON_DELETING_PREFS) }
        return store?.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE
    }

    @JvmStatic
    fun getLanguageCode(context: Context?): String = getLanguage(context)

    /** Keeps the language the user picked. */
    @JvmStatic
    fun setLanguage(languageCode: String) {
        // Does nothing when the non-deleting store is unavailable, and the choice is then not
        // kept.
        PreferenceStore.getNonDeleting()?.putStringNonDeleting(LANGUAGE_KEY, languageCode)
    }

    /** Sets the chosen language on the configuration; a null configuration stays null. */
    @JvmStatic
    fun updateConfiguration(context: Context, configuration: Configuration?): Configuration? {
        // The Locale is built from the code alone, so "hi" gives language hi with no country.
        configuration?.setLocale(Locale(getLanguage(context)))
        return configuration
    }
}
