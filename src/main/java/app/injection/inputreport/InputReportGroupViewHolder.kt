/*
 * Keeps the expandable list and a chart in step. Tapping a group highlights the matching chart
 * value, and selecting a chart value expands the matching group. Each PagedItems' hasMore flag is
 * used as that group's expanded state, and childPositions maps a group index to its flat row
 * position. handlingClick makes onValueSelected ignore the chart callback while a group click is
 * being handled. keyList must be set before either listener fires.
 */
package app.injection.inputreport

import android.util.SparseIntArray
import app.ui.binding.InputReportBinding
import app.model2.PagedItems
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

open class InputReportGroupViewHolder(private val binding: InputReportBinding) :
    SwipeRefreshBaseViewHolder(binding.root), OnChartValueSelectedListener {

    var handlingClick = false
    var childPositions: SparseIntArray? = null
    lateinit var keyList: List<String>
    var configMap: Map<String, PagedItems<*>> = hashMapOf()

    fun setupGroupClickListener(adapter: Chart<*>?) {
        binding.partialInputReport.expandableList.setOnGroupClickListener { parent, v, groupPosition, id ->
            handlingClick = true

            // The group count comes from the size of childPositions, or 0 if it is null.
            val groupCount = childPositions?.size() ?: 0
            // Only the first 12 groups drive the chart, and chart x runs in reverse. With 5
            // groups, group 1 highlights x = 3. A group that is already expanded highlights -1.
            if(groupPosition < 12 && adapter != null) {
                val customEventsPagedItems = configMap.get(keyList[groupPosition])
                adapter.highlightValue(if (customEventsPagedItems?.hasMore == true) -1f
                else (groupCount - 1 - groupPosition).toFloat(), 0)
            }
            val wasExpanded = configMap[keyList[groupPosition]]?.hasMore == true
            collapseAll()


            // Toggles the flag after collapseAll has cleared every flag, so at most one group is
            // marked as expanded.
            configMap[keyList[groupPosition]]?.hasMore = !wasExpanded
            recalculateChildPositions()
            handlingClick = false
            // Returning false lets the list expand the group; true keeps it collapsed.
            wasExpanded
        }
    }

    override fun onValueSelected(e: Entry, h: com.github.mikephil.charting.highlight.Highlight) {
        if (handlingClick) {
            return
        }

        collapseAll()
        // The entry's data is used as the group key. The matching index is looked up with indexOf.
        configMap[e.data]?.hasMore = true

        binding.partialInputReport.expandableList.expandGroup(keyList.indexOf(e.data))
    }


    override fun onNothingSelected() {

    }

    fun collapseAll(){
        for (s in 0 until keyList.size) {
            configMap[keyList[s]]?.hasMore = false
            binding.partialInputReport.expandableList.collapseGroup(s)
        }
        recalculateChildPositions()
    }

    /**
     * For example, with keys A (expanded, 3 items), B and C, the positions are A→0, B→4, C→5: each
     * group takes one header row plus its item rows when it is expanded.
     */
    fun recalculateChildPositions() {
        childPositions?.clear()
        var counter = 0
        for ((index) in keyList.withIndex()) {
            val key = keyList[index]
            childPositions?.put(index, counter)
            if (configMap[key]?.hasMore == true) {
                counter += configMap[key]?.items?.size ?: 0
            }
            counter++
        }
    }

    override fun onSwipeRefresh() {

    }


}
