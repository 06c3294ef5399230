/*
 * Holds an optional string label and optional integer, set as a map marker's tag.
 */
package app.vehicle.history

class MarkerTag(val tag: String? = null, val value: Int? = null)
