/*
 * Formats nullable numbers as decimal text with English symbols, returning an empty string for
 * null. It also checks text for blankness and values for zero.
 */
package app.map.marker

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.random.Random

/**
 * Formats amounts and other decimal values for display.
 */
object AmountFormatter {

    /** Grouped thousands and at most two decimals: 1234.5 -> "1,234.5", 12.0 -> "12". */
    @JvmStatic
    fun format(value: Number?): String {
        value ?: return ""
        // Locale.ENGLISH fixes the separators to comma and dot whatever the device language is.
        return DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value.toDouble())
    }

    @JvmStatic
    fun formatAmount(value: Number?): String = format(value)

    /** Always two decimals: 3.456 -> "3.46". */
    @JvmStatic
    fun formatDecimal(value: Number?): String {
        value ?: return ""
        return DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(value.toDouble())
    }

    /**
     * Blank text such as "  " counts as empty, the same as null.
     */
    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrBlank()

    /** A value is valid when it is a number (or numeric text) other than 0. */
    @JvmStatic
    fun isValidValue(value: Any?): Boolean {
        // " 0.0 " trims to 0.0 and is invalid. Text like "abc" and any other type give null, which
        // is also invalid.
        val number = when (value) {
            is Number -> value.toDouble()
            is String -> value.trim().toDoubleOrNull()
            else -> null
        }
        return number != null && number != 0.0
    }

    /** A random whole number from min up to but not including max. */
    @JvmStatic
    fun randomInRange(min: Int, max: Int): Int = Random.nextInt(min, max)
}
