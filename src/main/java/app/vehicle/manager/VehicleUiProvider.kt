/*
 * Builds the ActionableTab lists behind vehicle filter and sort choices. getFilterUiItems counts
 * vehicles from the current VehicleFragmentDataManager instance with four filters, awaits two more
 * totals, and emits one count tab per category, then optional vehicle-state tabs. getSortItems
 * returns three fixed sort options, and addTab fills a tab and appends it.
 */
package app.vehicle.manager

import android.content.Context
import app.data.managers.VehicleStateDataManager
import app.vehicle.filter.IdleVehicleFilter
import app.vehicle.filter.MovingVehicleFilter
import app.vehicle.filter.ParkedVehicleFilter
import app.vehicle.filter.RunningVehicleFilter
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.vehicle1.model.VehicleState

object VehicleUiProvider {


    /**
     * Suspends while the two deferred totals are awaited, so it must run in a coroutine; the
     * result order is all, running, stopped, device offline, no device, expired, then states.
     */
    suspend fun getFilterUiItems(context: Context): ArrayList<ActionableTab> {
        var allCount = 0
        var runningCount = 0
        var stoppedCount = 0
        var offlineCount = 0
        var vehiclesList = VehicleFragmentDataManager.getCurrentInstance().dataList
        var parkedVehicleFilter = ParkedVehicleFilter()
        var movingVehicleFilter = MovingVehicleFilter()
        var idleVehicleFilter = IdleVehicleFilter()
        var runningVehicleFilter = RunningVehicleFilter()
        // A null list leaves every count at zero; null entries are skipped and not in allCount. A
        // vehicle matching several filters bumps several counters.
        vehiclesList?.forEach {

            if (it != null) {
                allCount++
                if (parkedVehicleFilter.matches(it)) {
                    runningCount++
                }
                if (movingVehicleFilter.matches(it)) {
                    stoppedCount++
                }
                // An idle match changes no counter.
                if (idleVehicleFilter.matches(it)) {
                    run {}
                }
                if (runningVehicleFilter.matches(it)) {
                    offlineCount++
                }
            }
        }

        var vehicleDataManager = VehicleFragmentDataManager.getCurrentInstance()
        // These two totals are awaited one after the other and do not come from vehiclesList.
        val noDeviceCount = vehicleDataManager.vehiclesWithNoGps.await().size
        val expiredCount =
            vehicleDataManager.expiredVehiclesCount.await()

        val actionableTabList = ArrayList<ActionableTab>()
        addTab(
            context,
            R.string.all_text,
            3,
            allCount,
            1,
            R.color.black_alpha_50,
            actionableTabList
        )
        addTab(
            context,
            R.string.running_text,
            4,
            runningCount,
            1,
            R.color.running_color,
            actionableTabList
        )
        addTab(
            context,
            R.string.stopped_text,
            5,
            stoppedCount,
            1,
            R.color.stopped_color,
            actionableTabList
        )
        addTab(
            context,
            R.string.device_offline_text,
            10,
            offlineCount,
            1,
            R.color.device_offline_color,
            actionableTabList
        )
        addTab(
            context,
            R.string.no_device_text,
            11,
            noDeviceCount,
            1,
            R.color.no_device_color,
            actionableTabList
        )
        addTab(
            context,
            R.string.expired_text,
            12,
            expiredCount,
            1,
            R.color.expired_color,
            actionableTabList
        )

        var states: List<VehicleState>? =
            VehicleStateDataManager.getInstance().getDataList().takeIf { it.isNotEmpty() }
        states?.let {
            // Header tab with id 7, type 2, count 0 and color 0; setSize gets the full state list
            // size, null entries included.
            addTab(
                context,
                R.string.state_text,
                7,
                0,
                2,
                0,
                actionableTabList
            ).setSize(it.size)
            it.forEach {
                var actionableTab = ActionableTab()
                // Null states are skipped; a state with a null id is still added, but with no id,
                // name or type set.
                if (it != null) {
                    it.id?.let { id ->
                        actionableTab.setId(id.toInt())
                        actionableTab.setName(it.name)
                        actionableTab.setType(3)
                    }
                    actionableTabList.add(actionableTab)
                }


            }
        }
        return actionableTabList
    }


    /**
     * Returns three tabs with ids 0, 1 and 2, named from vn_asc, vn_desc and vehicel_state; no
     * type, subtitle or color is set.
     */
    fun getSortItems(context: Context): ArrayList<ActionableTab>? {
        val actionableTabList = ArrayList<ActionableTab>()
        var actionableTab = ActionableTab()
        actionableTab.setId(0)
        actionableTab?.setName(context.getString(R.string.vn_asc))
        actionableTabList.add(actionableTab)

        actionableTab = ActionableTab()
        actionableTab.setId(1)
        actionableTab?.setName(context.getString(R.string.vn_desc))
        actionableTabList.add(actionableTab)

        actionableTab = ActionableTab()
        actionableTab.setId(2)
        actionableTab?.setName(context.getString(R.string.vehicel_state))
        actionableTabList.add(actionableTab)
        return actionableTabList
    }

    /**
     * The count becomes its decimal text in the subtitle, e.g. 5 gives "5", and colorRes is stored
     * unresolved. The tab is both appended and returned, so callers can set more on it.
     */
    fun addTab(
        context: Context,
        stringResId: Int,
        id: Int,
        count: Int,
        type: Byte,
        colorRes: Int,
        list: java.util.ArrayList<ActionableTab>
    ): ActionableTab {
        val actionableTab = ActionableTab()
        actionableTab.setId(id.toInt())
        actionableTab.setName(context.getString(stringResId))
        actionableTab.setType(type)
        actionableTab.setSubTitle(count.toString())
        actionableTab.setColor(colorRes)
        list.add(actionableTab)
        return actionableTab
    }

}
