/*
 * Gathers an event's properties in insertion order and turns them into a map or an Android Bundle
 * for the trackers. Every named setter funnels into put, so the setters differ only in their
 * declared value type, and all of them skip nulls. toFirebaseBundle is the form AnalyticsTracker2
 * sends: it cleans names and trims strings, then the shared putValue picks the Bundle type for
 * each value.
 */
package app.analytics3

import android.os.Bundle

/**
 * Collects the properties of one analytics event. Null values are left out; every setter returns
 * this builder so calls can be chained.
 */
class AnalyticsEventBuilder {

    /**
     * LinkedHashMap keeps first-insertion order, so bundles list properties in the order they were
     * put; putting a key again replaces its value but keeps its place.
     */
    private val properties = LinkedHashMap<String, Any>()

    fun put(key: String, value: Any?): AnalyticsEventBuilder {
        // A null value is skipped rather than stored, so it neither adds the key nor clears a
        // value already put under it.
        if (value != null) properties[key] = value
        return this
    }

    fun add(key: String, value: Any?): AnalyticsEventBuilder = put(key, value)

    fun addParam(key: String, value: Any?): AnalyticsEventBuilder = put(key, value)

    fun addProperty(key: String, value: Any?): AnalyticsEventBuilder = put(key, value)

    fun putString(key: String, value: String?): AnalyticsEventBuilder = put(key, value)

    fun putLong(key: String, value: Long?): AnalyticsEventBuilder = put(key, value)

    fun putBoolean(key: String, value: Boolean?): AnalyticsEventBuilder = put(key, value)

    fun putList(key: String, value: List<String>?): AnalyticsEventBuilder = put(key, value)

    fun withValue(key: String, value: Any?): AnalyticsEventBuilder = put(key, value)

    fun addString(key: String, value: String?): AnalyticsEventBuilder = put(key, value)

    /** A duration in milliseconds. */
    fun addDuration(key: String, durationMillis: Long): AnalyticsEventBuilder = put(key, durationMillis)

    /** A duration in milliseconds. */
    fun withDuration(key: String, durationMillis: Long): AnalyticsEventBuilder = put(key, durationMillis)

    fun withTiming(key: String, durationMillis: Long): AnalyticsEventBuilder = put(key, durationMillis)

    fun withSourceAndStatus(source: String?, status: String?): AnalyticsEventBuilder =
        put(AnalyticsEvents.sourceKey(), source).put(AnalyticsEvents.statusKey(), status)

    /** Adds a property that is meant to go with every later event (see AnalyticsTracker.registerSuperProperties). */
    fun registerSuperProperties(key: String, value: Any?): AnalyticsEventBuilder = put(key, value)

    fun get(key: String): Any? = properties[key]

    /**
     * Returns a copy, so changes to the returned map don't reach the builder.
     */
    fun toMap(): HashMap<String, Any> = HashMap(properties)

    fun toBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in properties) {
            putValue(bundle, key, value)
        }
        return bundle
    }

    /**
     * Firebase accepts parameter names of at most 40 letters, digits and underscores and string
     * values of at most 100 characters, so names are cleaned and strings shortened here.
     */
    fun toFirebaseBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in properties) {
            // For example, key " screen name " trims to "screen name" and becomes "screen_name";
            // when two keys clean to the same name, the later one's value wins.
            val name = key.trim().replace(Regex("[^A-Za-z0-9_]"), "_").take(40)
            putValue(bundle, name, if (value is String) value.take(100) else value)
        }
        return bundle
    }

    private fun putValue(bundle: Bundle, key: String, value: Any) {
        // Ints widen to long and floats to double, while booleans and lists go in as text; a list
        // [a, b] becomes "a, b".
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putLong(key, value.toLong())
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putDouble(key, value.toDouble())
            is Boolean -> bundle.putString(key, value.toString())
            is List<*> -> bundle.putString(key, value.joinToString())
            else -> bundle.putString(key, value.toString())
        }
    }
}
