/*
 * Scans keys in map iteration order and returns the first whose value equals value, otherwise
 * null.
 */
package app.map.marker

class MapUtils {
    fun <K, V> findKeyByValue(map: Map<K, V>, value: V): K? {
        for (key in map.keys) {
            if (value == map[key]) {
                return key
            }
        }
        return null
    }
}
