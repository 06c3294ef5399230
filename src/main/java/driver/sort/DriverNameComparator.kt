/*
 * Orders DriverModel values by name for a SortedListHelper. When both names start with digits, the
 * leading numbers are compared first.
 */
package driver.sort

import com.ixlevio.drivers.model.base.DriverModel
import ui.base.SortedListHelper
import java.util.Comparator
import java.util.regex.Matcher
import java.util.regex.Pattern

class DriverNameComparator(val mSorterType: SortedListHelper<*>) : Comparator<DriverModel> {

    override fun compare(o1: DriverModel, o2: DriverModel): Int {
        // Only a DriverNameSorterType helper enables ordering; any other helper makes every pair
        // compare equal.
        return if ((mSorterType as? DriverNameSorterType) != null) {
            // A null name on either side gives 0.
            o1.name?.let { name ->
                o2.name?.let { secondName ->
                    compareNames(name, secondName)
                }
            } ?: 0
        } else {

            0
        }
    }

    // Orders by the leading number when both names start with digits, otherwise by plain string order
    fun compareNames(firstName: String, secondName: String): Int {
        var result = 0
        val pattern: Pattern = Pattern.compile("^\\d+")
        val matcher: Matcher = pattern.matcher(firstName)
        if (matcher.find()) {
            val aNumber: Long = matcher.group().toLong()
            val matcher2: Matcher = pattern.matcher(secondName)
            if (matcher2.find()) {
                val bNumber: Long = matcher2.group().toLong()
                // "10 Bus" against "9 Van" gives 10 versus 9, positive; plain string order would
                // put "10" first. Equal numbers fall back to the full string, e.g. "7a" before
                // "7b".
                result = aNumber.compareTo(bNumber)
                return result.takeIf { it != 0 } ?: firstName.compareTo(secondName)
            }

        }
        return firstName.compareTo(secondName)

    }

}
