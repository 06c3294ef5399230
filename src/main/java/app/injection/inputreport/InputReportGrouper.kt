/*
 * Turns a flat list of input items into date groups. buildGroups puts each item into a bucket
 * keyed by the slash-formatted date of its start time, wraps each bucket in an InputReportConfig
 * with hasMore false, and returns the groups in a LinkedHashMap ordered by parsed date.
 * createConfigs collects into a HashMap, which drops the TreeMap's order, so sortByDate rebuilds
 * the order by parsing each key.
 */
package app.injection.inputreport

import app.format.DateFormats
import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.TreeMap

class InputReportGrouper {

    fun createConfigs(groupedInputData: Map<String, List<InputRequestResponseData>>): Map<String, InputReportConfig> {
        val buildConfigs = hashMapOf<String, InputReportConfig>()

        for (key in groupedInputData.keys) {
            val config = InputReportConfig()
            config.reportType = key
            config.hasMore = false
            config.items = groupedInputData[key] as List<InputRequestResponseData>
            buildConfigs[key] = config
        }
        return buildConfigs
    }

    @Throws(IllegalArgumentException::class)
    fun compareDates(d1: String, d2: String): Int {
        return try {
            val d1Parsed = DateFormats.instance.formatDateSlash().parse(d1)
            val d2Parsed = DateFormats.instance.formatDateSlash().parse(d2)
            return d1Parsed.compareTo(d2Parsed)

        } catch (pe: ParseException) {
            throw IllegalArgumentException(pe)
        }
    }

    fun sortByDate(groupedConfigs: Map<String, InputReportConfig>): Map<String, InputReportConfig> {
        val keyList: List<String> = ArrayList(groupedConfigs.keys)
        // Keys are compared as parsed dates, not as text, because string order of formatted dates
        // need not match date order.
        Collections.sort(keyList) { s1, s2 -> compareDates(s1, s2) }
        val reportConfigList: MutableMap<String, InputReportConfig> = LinkedHashMap()
        for (key in keyList) {
            // getValue cannot miss here, since every key came from the same map.
            reportConfigList[key] = groupedConfigs.getValue(key)
        }
        return reportConfigList
    }

    fun groupByDate(inputReportDataList: List<InputRequestResponseData>): Map<String, List<InputRequestResponseData>> {
        // <DateKey>, List<InputRequestResponseData>
        val buildMap = TreeMap<String, MutableList<InputRequestResponseData>>()
        for (input in inputReportDataList) {

            // An item with no start time is grouped under the date of Date(0).
            val key = DateFormats.instance.formatDateSlash().format(Date(input.startTime ?: 0))

            if (!buildMap.containsKey(key)) {
                val list: MutableList<InputRequestResponseData> = mutableListOf()
                list.add(input)
                buildMap[key] = list
            } else {
                buildMap[key]?.add(input)
            }
        }

        return buildMap

    }


    fun buildGroups(inputReportDataList: List<InputRequestResponseData> ) : Map<String, InputReportConfig>{
        val groupedInputData = groupByDate(inputReportDataList)
        return sortByDate(createConfigs(groupedInputData))
    }

}
