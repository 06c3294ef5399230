/*
 * Feeds an ExpandableListView with one group per key of the config map and one child per item in
 * that key's paged list. The key order is copied into keyList when the adapter is built and again
 * in updateConfigMap, and every group position indexes into that list. Group rows are bound by
 * ChartListParentViewHolder and child rows by InputChildViewHolder, and each holder is stored in
 * its view's tag so recycled views skip inflation.
 */
package app.injection.inputreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.core.databinding.ChartListParentBinding
import app.core.databinding.InputReportChildBinding
import app.model2.PagedItems

class InputReportExpandableAdapter(
    private val context: Context,
    private var inflater: LayoutInflater,
    inputReportKeyConfigMap: Map<String, PagedItems<*>>,
    private val reportType: String) :
    BaseExpandableListAdapter() {

    private var configMap: Map<String, PagedItems<*>> = inputReportKeyConfigMap

    /**
     * Group position n means the nth key in the map's iteration order at the time the keys were
     * copied.
     */
    private val keyList: MutableList<String> = mutableListOf()

    init {
        keyList.addAll(configMap.keys)
    }

    fun updateConfigMap(newConfigMap: Map<String, PagedItems<*>>) {
        configMap = newConfigMap
        keyList.clear()
        keyList.addAll(configMap.keys)
        // Notifies only after both the map and keyList have been replaced, so the list re-reads
        // counts and views from consistent data.
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return configMap[ keyList[ groupPosition ] ]?.items?.get( childPosition )
    }

    /**
     * Child ids are just positions within the group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    //uses holder pattern
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        // The cast assumes every item in the paged lists is an InputRequestResponseData.
        val data = getChild(groupPosition, childPosition) as InputRequestResponseData

        val holder: InputChildViewHolder


        if (convertView == null) {
            val binding: InputReportChildBinding = InputReportChildBinding.inflate(
                (LayoutInflater.from(context))
            )
            holder = InputChildViewHolder(binding.root, binding)
            holder.view?.tag = holder

        } else {
            // Reuse depends on the tag set when the row was first inflated.
            holder = convertView.tag as InputChildViewHolder

        }

        holder.bind(data)

        return holder.view

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A key with no config throws an exception. A config whose items are null reports zero
        // children.
        val config = configMap[ keyList[ groupPosition ] ] ?: throw IllegalStateException("")
        return config.items?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return keyList[ groupPosition ]
    }

    override fun getGroupCount(): Int {
        return keyList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    //uses holder pattern
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val holder: ChartListParentViewHolder

        if (convertView == null) {

            val binding = ChartListParentBinding.inflate(
                LayoutInflater.from(context)
            )

            holder = ChartListParentViewHolder(binding.root, binding)
            holder.view?.tag = holder


        } else {
            holder = convertView.tag as ChartListParentViewHolder

        }

        // Passes the full key list and map, and the holder resolves its own key from
        // groupPosition.
        holder.bind(
            reportType,
            keyList,
            groupPosition,
            configMap,
            isExpanded
        )


        return holder.view
    }


    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }



}
