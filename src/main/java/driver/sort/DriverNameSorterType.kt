/*
 * Supplies a DriverNameComparator bound to this helper, which turns on its name ordering.
 */
package driver.sort

import com.ixlevio.drivers.model.base.DriverModel
import ui.base.SortedListHelper
import java.util.Comparator

class DriverNameSorterType : SortedListHelper<DriverModel>() {

    override fun getComparator(): Comparator<DriverModel> {
        return DriverNameComparator(this)
    }
}
