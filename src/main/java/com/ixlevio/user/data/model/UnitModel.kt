/*
 * Pairs a numeric value with a unit string and formats them for display, either as a truncated
 * integer or through AmountFormatter. In the full-unit form, "L" and "l" become the localized
 * litres word. Gson reads each field from its long or short key. Parcelable support writes value
 * then unit, and the Parcel constructor reads them back in that same order.
 */
package com.ixlevio.user.data.model

import android.os.Parcel
import android.os.Parcelable
import app.map.marker.AmountFormatter
import app.ui.view.getLocalizedString
import com.ixlevio.R
import com.google.gson.annotations.SerializedName

data class UnitModel(
    @SerializedName(alternate = ["v"], value = "value")
    var value: Double? = null,
    @SerializedName(alternate = ["u"], value = "unit")
    var unit: String? = null) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; readValue returns null for a null value, so null
     * does not become zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString()) {
    }

    /**
     * Equality depends only on value and unit, the same properties the data class hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnitModel

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * A null value prints as 0 and fractions are cut toward zero, so 12.9 with "km" formats 12 and
     * km through int_s_str.
     */
    fun getIntValueWithUnit() = String.format(getLocalizedString(R.string.int_s_str),
            value?.toInt() ?: 0,
            unit)

    fun getStringValueWithFullUnit(): String {
        val units = when (unit) {
            "L" -> {
                getLocalizedString(R.string.litres)
            }
            "l" -> {
                getLocalizedString(R.string.litres)
            }
            else -> {
                // Any unit other than "L" or "l" is used unchanged.
                unit
            }
        }
        return String.format(getLocalizedString(R.string.str_s_str),
                AmountFormatter.format(value ?: 0.0),
                units)
    }

    /** Property forms of getStringValueWithUnit and getIntValueWithUnit, for Kotlin callers. */
    val stringValueWithUnit: String
        /**
         * The JVM getter name is changed because the default getStringValueWithUnit would clash
         * with the function of the same name.
         */
        @JvmName("stringValueWithUnitText") get() = getStringValueWithUnit()

    val intValueWithUnit: String
        @JvmName("intValueWithUnitText") get() = getIntValueWithUnit()

    fun getStringValueWithUnit() = String.format(getLocalizedString(R.string.str_s_str),
            AmountFormatter.format(value ?: 0.0),
            unit)

    /**
     * The order here must match the Parcel constructor: value first, then unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitModel> {
        override fun createFromParcel(parcel: Parcel): UnitModel {
            return UnitModel(parcel)
        }

        override fun newArray(size: Int): Array<UnitModel?> {
            return arrayOfNulls(size)
        }
    }

}
