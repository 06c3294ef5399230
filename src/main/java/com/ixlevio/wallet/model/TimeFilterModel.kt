/*
 * Plain mutable holder with no JSON names. value starts null and selectedDate starts false.
 */
package com.ixlevio.wallet.model

/** The passbook's date-range filter: the range sent ("start-end" in seconds), and whether one was picked. */
class TimeFilterModel {
    var value: String? = null
    var selectedDate: Boolean = false
}
