/*
 * Wraps Amplify Analytics for events, global properties and the user profile. User properties live
 * in one String map, loaded lazily from the PreferenceStore key SAVED_PROFILE as JSON. Each
 * putProperty updates that map and schedules a debounced write back. identifyUser turns the whole
 * map plus the device country into an Amplify UserProfile under the stored username. Amplify
 * errors are caught and dropped, so a failed call leaves no trace.
 */
package app.analytics3

import android.os.Build
import android.os.Bundle
import app.prefs.PreferenceStore
import com.amplifyframework.analytics.AnalyticsEvent
import com.amplifyframework.analytics.AnalyticsProperties
import com.amplifyframework.analytics.UserProfile
import com.amplifyframework.core.Amplify
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

object AwsAnalyticsService {

    /**
     * Computed once as the three-letter country of the system locale. It falls back to the
     * two-letter code when that lookup throws, and to "IN" when the result is blank, so en_US
     * gives "USA".
     */
    private val countryLazy: String by lazy {
        val raw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            getCDCode(android.content.res.Resources.getSystem().configuration.locales[0])
        else @Suppress("DEPRECATION")
        getCDCode(android.content.res.Resources.getSystem().configuration.locale)
        raw.ifBlank { "IN" }
    }

    private fun getCDCode(locale: Locale): String {
        var result = ""
        runCatching {
            result = locale.isO3Country
        }.onFailure {
            result = locale.country
        }
        return result
    }

    private val prefsLazy: PreferenceStore by lazy {
        PreferenceStore.getDefault()
    }

    private val userPropsLazy: HashMap<String, String> by lazy { loadProfile() }

    internal fun getCountry() = countryLazy
    private fun getPrefs() = prefsLazy
    internal fun getUserProps() = userPropsLazy

    /**
     * Runs once, on first access to this object, and enables Amplify analytics.
     */
    init {
        try {
            startService()
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun startService() {
        try {
            Amplify.Analytics.enable()
        } catch (e: Exception) {
            // ignore
        }
    }

    @Synchronized
    internal fun <T : Any> putAndSave(key: String, value: T) {
        putProperty(key, value)
        identifyUser()
    }

    private var pendingSave: Job? = null

    /**
     * Debounces saves: each call cancels the pending job, so a burst of writes within five seconds
     * gives one save, five seconds after the last call. The save writes the map serialized with
     * JSONObject.
     */
    internal fun scheduleSave() {
        pendingSave?.cancel()
        pendingSave = CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            getPrefs().putString("SAVED_PROFILE", JSONObject(getUserProps() as Map<*, *>).toString())
        }
    }

    /**
     * Lists become comma-separated text, so listOf("a", "b") is stored as "a, b"; other values use
     * toString(). A repeated key overwrites its earlier value.
     */
    internal fun putProperty(key: String, value: Any) {
        getUserProps()[key] = when (value) {
            is List<*> -> value.joinToString()
            else -> value.toString()
        }
        scheduleSave()
    }

    internal class ProfileMapType: TypeToken<HashMap<String, String>>()

    /**
     * A missing or blank preference gives an empty map. JSON that Gson cannot parse also gives an
     * empty map, because getOrNull turns the failure into null.
     */
    private fun loadProfile(): HashMap<String, String> {
        return getPrefs().getString("SAVED_PROFILE","")?.let {
            if (it.isBlank()) return java.util.HashMap()
            runCatching {
                Gson().fromJson(it, ProfileMapType().type) as HashMap<String, String>
            }.getOrNull()
        } ?: return java.util.HashMap()
    }

    /**
     * Long values are sent as Double and ArrayList values as joined text. All other types, Int
     * included, become strings, so Long 3 arrives as 3.0 but Int 3 arrives as "3". Null values are
     * skipped.
     */
    internal fun trackEvent(eventName: String, properties: Bundle?) {
        try {
            val global = AnalyticsEvent.builder().name(eventName)
            properties?.let { bundle ->
                for (s in bundle.keySet()) {
                    val value = bundle.get(s) ?: continue
                    when (value) {
                        is Long -> global.addProperty(s, value.toDouble())
                        is ArrayList<*> -> global.addProperty(s, value.joinToString())
                        else -> global.addProperty(s, value.toString())
                    }
                }
            }
            Amplify.Analytics.recordEvent(global.build())
        } catch (e: Exception) {
            // ignore
        }
    }

    internal fun putProperties(hash: HashMap<String, Any>) {
        for (entry in hash.entries) {
            putProperty(entry.key, entry.value)
        }
    }


    /**
     * Uses the same per-type conversion as trackEvent, and Amplify attaches these properties to
     * events recorded afterwards.
     */
    @Synchronized
    internal fun registerSuperProperties(superProps: Bundle) {
        try {
            Amplify.Analytics.registerGlobalProperties(
                    AnalyticsProperties.builder().run {
                        for (s in superProps.keySet()) {
                            val value = superProps.get(s) ?: continue
                            when (value) {
                                is Long -> add(s, value.toDouble())
                                is ArrayList<*> -> add(s, value.joinToString())
                                else -> add(s, value.toString())
                            }
                        }
                        build()
                    })
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * The name and email keys fill the profile fields and are left out of the custom properties;
     * every other entry becomes a custom property. Nothing is sent unless preferences hold a
     * "username".
     */
    internal fun identifyUser() {
        try {
            val profile = UserProfile.builder()
        getUserProps()[AnalyticsEvents.nameKey()]?.let {
            profile.name(it)
        }
        getUserProps()[AnalyticsEvents.emailKey()]?.let {
            profile.email(it)
        }
        profile.location(UserProfile.Location.builder().country(getCountry()).build())

        val builder = AnalyticsProperties.builder()
        for (p in getUserProps()) {
            if (p.key == AnalyticsEvents.nameKey() || p.key == AnalyticsEvents.emailKey()) continue
            builder.add(p.key, p.value)
        }
        profile.customProperties(builder.build())
        getPrefs()?.getString("username", null)?.let {
            Amplify.Analytics.identifyUser(it, profile.build())
        }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Stores all entries before the single profile upload.
     */
    @Synchronized
    internal fun setUserProperties(userProps: HashMap<String, Any>) {
        putProperties(userProps)
        identifyUser()
    }

    fun flush() {
        try {
            Amplify.Analytics.flushEvents()
        } catch (e: Exception) {
            // ignore
        }
    }
}
