/*
 * Buckets asset readings by their formatted received time and keeps one reading per bucket, the
 * one with the largest fuel or temperature value. groupByTime stores the report type.
 * selectMaxPerKey then reads that field to choose the compared value, so it uses whatever type the
 * last groupByTime call set.
 */
package app.asset.filter

import app.asset.input.AssetInputResponseData
import app.asset.input.AssetReportKeyConfig
import app.format.DateFormats
import java.util.Date

class AssetInputFilter {
    var reportType:String? =null
        private set
    fun groupByTime(
        reportType: String?,
        assetInputResponseDataList: List<AssetInputResponseData>
    ): Map<String, AssetReportKeyConfig> {
        this.reportType = reportType
        // Readings without a location or received timestamp are dropped. Readings whose times
        // format to the same text share one group, and groups keep first-seen order.
        return assetInputResponseDataList
            .mapNotNull { data -> data.location?.receivedTs?.let { ts->
                data to formatTime(ts.toLong())
            } }
            .groupBy({it.second},{it.first})
            .let { selectMaxPerKey(it) }
    }

    fun selectMaxPerKey(groups: Map<String, List<AssetInputResponseData>>): Map<String, AssetReportKeyConfig> {
        return groups.mapNotNull { (key, list) ->
            val result = mutableListOf<AssetInputResponseData>()
            // Groups built by groupByTime are never empty, so list[0] exists. The loop's first
            // pass compares that item with itself and changes nothing.
            var maxItem = list[0]?: return@mapNotNull null
            result.add(maxItem)
            for (item in list) {
                // Any report type other than fuel_report, null included, compares temperature. A
                // null value counts as 0, so fuel values null, 2.5 and 1 keep the 2.5 reading.
                val maxItemValue = if(this.reportType == "fuel_report"){
                    (maxItem.fuelValue ?: 0f) to (item.fuelValue ?: 0f)
                }else{
                    (maxItem.temperatureValue ?: 0f) to (item.temperatureValue ?: 0f)
                }
                // Replaces only on strictly greater candidate value than the current, so ties keep
                // the earlier reading.
                if (maxItemValue.second > maxItemValue.first) {
                    result.clear()
                    result.add(item)
                    maxItem = item
                }
            }
            key to AssetReportKeyConfig().apply {
                this.time = key
                this.hasMore = false
                this.items = result
            }
        }.toMap()
    }

    fun formatTime(timestamp: Long): String {
        return DateFormats.dateTimeAmPmFormat.format(Date(timestamp))
    }
}
