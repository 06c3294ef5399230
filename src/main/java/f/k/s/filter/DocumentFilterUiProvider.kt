/*
 * Builds the document category filter tabs, each carrying its category's document count from
 * DocumentDataManager as the subtitle. Whether the Vehicle tab appears depends on the vehicle
 * filter switch. Driver, Consigner and User each require read permission for that category, and
 * Other is always added. Every tab shares type 1 and the same color, and ids 1 to 5 are fixed per
 * category.
 */
package f.k.s.filter

import app.di.members.PermissionsManager
import app.document.ui.DocumentDataManager
import com.app.landing.vehicle.list.VehicleListFragment
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

object DocumentFilterUiProvider {
    /**
     * The color is stored in the tab's color field, which ActionableTabAdapter returns as the icon
     * resource.
     */
    fun createFilterTab(id: Int, name: String, subTitle: String, color: Int) =
        ActionableTab().apply {
            this.id = id
            this.name = name
            // filter tab type
            this.type = 1
            this.subTitle = subTitle
            this.color = color
        }

    // Builds one filter tab per readable document category, each showing its document count
    suspend fun getFilterUiItems(): ArrayList<ActionableTab> {
        // The order of adds sets tab order. Ids stay fixed when tabs are skipped: with the vehicle
        // filter off and only driver read access, the result holds ids 2 and 5.
        val list = ArrayList<ActionableTab>()
        if (VehicleListFragment.isVehicleFilterEnabled()) {
            list.add(
                createFilterTab(
                    1,
                    "Vehicle",
                    DocumentDataManager.getOrCreate().getVehicleDocuments().size.toString(),
                    R.color.dark_gray
                )
            )
        }
        // apply runs on the nullable Boolean itself. Both missing permissions (null) and false
        // skip the tab, and only true adds it.
        PermissionsManager.getDriverPermissions()?.isReadable.apply {
            if (this == true) {
                list.add(
                    createFilterTab(
                        2,
                        "Driver",
                        DocumentDataManager.getOrCreate().getDriverDocuments().size.toString(),
                        R.color.dark_gray
                    )
                )
            }
        }

        PermissionsManager.getConsignerPermissions()?.isReadable.apply {
            if (this == true) {
                list.add(
                    createFilterTab(
                        3,
                        "Consigner",
                        DocumentDataManager.getOrCreate().getConsignerDocuments().size.toString(),
                        R.color.dark_gray
                    )
                )
            }
        }
        PermissionsManager.getUserPermissions()?.isReadable.apply {
            if (this == true) {
                list.add(
                    createFilterTab(
                        4,
                        "User",
                        DocumentDataManager.getOrCreate().getUserDocuments().size.toString(),
                        R.color.dark_gray
                    )
                )
            }
        }

        // Added unconditionally, so the returned list always has at least one tab.
        list.add(
            createFilterTab(
                5,
                "Other",
                DocumentDataManager.getOrCreate().getOtherDocuments().size.toString(),
                R.color.dark_gray
            )
        )

        return list
    }

}
