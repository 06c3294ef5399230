/*
 * Builds and styles MPAndroidChart views for fuel, asset and input reports. drawCombinedChart
 * turns fuel, refuel and theft entry lists into one CombinedData, sizes both axes from that data,
 * attaches an event marker, and then hands the data to the chart. prepareAssetLineChart and
 * drawInputReportBarChart flatten per-key report maps into indexed entries plus one label per key,
 * then pass them to setupLineChart or setupBarChart, which style the axes around those labels. In
 * prepareAssetLineChart the data is gathered off the main thread and the chart calls are moved
 * back onto it. The class keeps no state between calls.
 */
package app.core.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import app.asset.input.AssetReportKeyConfig
import app.ui.sheet.CustomMarkerView
import app.ui.sheet.EventMarkerView
import app.injection.inputreport.InputRequestResponseData
import app.map.marker.DateFormatter
import app.model2.PagedItems
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelChartLegendModel
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChartBuilder {

    /**
     * Returns three legend rows in a fixed order: fuel, refuel, then fuel theft, each pairing a
     * string resource with a drawable resource.
     */
    fun buildLegendModels(context: Context): ArrayList<FuelChartLegendModel> {

        val list = arrayListOf<FuelChartLegendModel>()

        list.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_text),
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_fuel_legand)
            )
        )

        list.add(
            FuelChartLegendModel(
                context.getString(R.string.refuel),
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_dot_refuel)
            )
        )

        list.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_theft),
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_dot_fuel_theft)
            )
        )

        return list
    }

    /**
     * Sets a Description with empty text so the chart draws no description label.
     */
    private fun clearDescription(chart: CombinedChart) {

        val desc = Description().apply {
            setText("")
        }
        chart.setDescription(desc)
    }

    /**
     * Styles the fuel line with a grey line, blue circles and blue 12f value labels, and a dashed
     * highlight of 10 on and 5 off. Value labels go through FuelValueFormatter, so each point
     * shows its amount through the fuel_in_l string resource.
     */
    private fun createFuelDataSet(
        context: Context,
        values: List<Entry>
    ): LineDataSet {

        val set = LineDataSet(values, "fuel").apply {

            setColor(androidx.core.content.ContextCompat.getColor(context, R.color.smalltext_lightgrey))

            setCircleColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark_sky_blue))

            setValueTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark_sky_blue))

            setValueTextSize(12f)

            setHighLightColor(androidx.core.content.ContextCompat.getColor(context, R.color.smalltext_lightgrey))

            enableDashedHighlightLine(10f, 5f, 0f)

            setValueFormatter(FuelValueFormatter(context))
        }

        return set
    }

    /**
     * Refuel points are size 8 circles with a hole of radius 4 in the refuel colour. Their values
     * are hidden, unlike the fuel line's.
     */
    private fun createRefuelDataSet(
        context: Context,
        values: List<Entry>
    ): ScatterDataSet {

        val set = ScatterDataSet(values, "refuel").apply {

            setScatterShape(ScatterChart.ScatterShape.CIRCLE)

            setScatterShapeSize(8f)

            setScatterShapeHoleRadius(4f)

            setScatterShapeHoleColor(androidx.core.content.ContextCompat.getColor(context, R.color.chart_refuel_color))

            setHighLightColor(androidx.core.content.ContextCompat.getColor(context, R.color.smalltext_lightgrey))

            enableDashedHighlightLine(10f, 5f, 0f)

            setDrawValues(false)
        }

        return set
    }

    /**
     * Matches the refuel set except for a larger size 12 circle and the theft colour, so theft
     * points stand out from size 8 refuel points.
     */
    private fun createFuelTheftDataSet(
        context: Context,
        values: List<Entry>
    ): ScatterDataSet {

        val set = ScatterDataSet(values, "fuel theft").apply {

            setScatterShape(ScatterChart.ScatterShape.CIRCLE)

            setScatterShapeSize(12f)

            setScatterShapeHoleRadius(4f)

            setScatterShapeHoleColor(androidx.core.content.ContextCompat.getColor(context, R.color.chart_fuel_theft_color))

            setHighLightColor(androidx.core.content.ContextCompat.getColor(context, R.color.smalltext_lightgrey))

            enableDashedHighlightLine(10f, 5f, 0f)

            setDrawValues(false)
        }

        return set
    }

    /**
     * Puts rotated time labels under the chart, with exactly 10 labels spread evenly from the axis
     * minimum to its maximum. The range is the data's x extent widened by 3600 on each side. For
     * example, xMin 10000 and xMax 20000 give an axis from 6400 to 23600. data must already hold
     * its data sets so that getXMin and getXMax reflect them.
     */
    private fun configureXAxis(
        context: Context,
        chart: CombinedChart,
        data: CombinedData
    ) {

        chart.xAxis.apply {

            setValueFormatter(TimeAxisFormatter())

            setLabelRotationAngle(-35F)

            setTextSize(6.5f)

            setLabelCount(10, true)

            setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey_text))

            enableGridDashedLine(10f, 5f, 0f)

            setGridColor(androidx.core.content.ContextCompat.getColor(context, R.color.chart_grid_color))

            setGridLineWidth(1f)

            setPosition(XAxis.XAxisPosition.BOTTOM)

            setAxisMaximum(data.getXMax() + 3600f)

            setAxisMinimum(data.getXMin() - 3600f)
        }
    }

    /**
     * Disables the right axis and vertical zoom, then pins the left axis from 0 to 1.5 times the
     * highest y value, leaving headroom above the peak. For example, a top reading of 40 gives an
     * axis maximum of 60. Labels use FuelLitreFormatter.
     */
    private fun configureLeftAxis(
        context: Context,
        chart: CombinedChart,
        data: CombinedData
    ) {

        chart.axisRight.setEnabled(false)

        chart.setScaleYEnabled(false)

        chart.axisLeft.apply {
            enableGridDashedLine(10f, 5f, 0f)
            setGridColor(androidx.core.content.ContextCompat.getColor(context, R.color.chart_grid_color))
            setValueFormatter(FuelLitreFormatter())
            setGridLineWidth(1f)
            setTextSize(6.5f)
            setAxisMaximum(data.getYMax() * 1.5f)
            setAxisMinimum(0f)
        }
    }

    /**
     * Builds an EventMarkerView from eventMap. setChartView links the marker to this chart before
     * setMarker installs it.
     */
    private fun setEventMarker(
        context: Context,
        chart: CombinedChart,
        eventMap: Map<Entry, Long>
    ) {

        val marker =
            EventMarkerView(context, eventMap)

        marker.setChartView(chart)

        chart.setMarker(marker)
    }

    /**
     * Empty lists add no data set, so a missing series draws nothing rather than an empty set. The
     * LineData and ScatterData are both attached to the combined data even when they hold no sets.
     * The axes are sized from combinedData before chart.setData, so both of its parts must be set
     * first. eventMap goes only to the marker.
     */
    fun drawCombinedChart(
        context: Context,
        fuelEntries: List<Entry>,
        refuelEntries: List<Entry>,
        fuelTheftEntries: List<Entry>,
        eventMap: Map<Entry, Long>,
        chart: CombinedChart
    ) {

        val lineData = LineData()
        val scatterData = ScatterData()
        val combinedData = CombinedData()

        if (fuelEntries.isNotEmpty())
            lineData.addDataSet(
                createFuelDataSet(context, fuelEntries)
            )

        if (refuelEntries.isNotEmpty())
            scatterData.addDataSet(
                createRefuelDataSet(context, refuelEntries)
            )

        if (fuelTheftEntries.isNotEmpty())
            scatterData.addDataSet(
                createFuelTheftDataSet(context, fuelTheftEntries)
            )

        // Refuel and theft sets share one ScatterData, while the fuel line sits in its own
        // LineData inside the combined data.
        combinedData.setData(lineData)
        combinedData.setData(scatterData)

        configureXAxis(context, chart, combinedData)
        configureLeftAxis(context, chart, combinedData)

        setEventMarker(context, chart, eventMap)

        clearDescription(chart)

        // Scatter is drawn first and the line second, so the fuel line is painted over the refuel
        // and theft circles.
        chart.setDrawOrder(
            arrayOf(
                CombinedChart.DrawOrder.SCATTER,
                CombinedChart.DrawOrder.LINE
            )
        )

        chart.setData(combinedData)

        chart.legend.setEnabled(false)

        chart.setDoubleTapToZoomEnabled(false)

        // Value labels near the edges are drawn outside the content area instead of being clipped.
        chart.setClipValuesToContent(false)

        // Recomputes the chart's bounds from the new data before invalidate redraws it.
        chart.notifyDataSetChanged()

        chart.invalidate()
    }

    /**
     * Styles one dashed black line with an orange fill below it, hidden values and tiny circles,
     * and labels the x positions through ListAxisFormatter over dateList. A null listener leaves
     * no selection callback. Unlike the bar setups, this one keeps the default description and
     * legend.
     */
    fun setupLineChart(
        context: Context,
        lineChart: LineChart,
        chartData: List<Entry>,
        dateList: ArrayList<String>,
        listener: OnChartValueSelectedListener?
    ) {

        // The marker must be linked to the chart with setChartView before setMarker installs it.
        val marker = CustomMarkerView(context, R.layout.custom_marker_view)

        marker.setChartView(lineChart)

        lineChart.setMarker(marker)

        var set = LineDataSet(chartData, "")

        set.enableDashedLine(10f, 5f, 0f)

        set.enableDashedHighlightLine(10f, 5f, 0f)

        set.setColor(Color.BLACK)

        set.setCircleColor(Color.BLACK)

        set.setCircleHoleRadius(0.1f)

        set.setCircleRadius(1f)

        set.setDrawCircleHole(false)

        set.setDrawValues(false)

        set.setDrawFilled(true)

        // These form settings shape this set's legend entry: a dashed line of width and size 1,
        // using the same 10 on and 5 off pattern as the plotted line.
        set.setFormLineWidth(1f)

        set.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))

        set.setFormSize(1f)

        set.setFillColor(context.resources.getColor(R.color.alerttext_orange))

        var dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>()

        dataSets.add(set)

        var data = LineData(dataSets)

        val dateFormatter = ListAxisFormatter(dateList)

        val xAxis = lineChart.xAxis

        xAxis.setValueFormatter(dateFormatter)

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        xAxis.setDrawGridLines(false)

        // Granularity 1 keeps x labels at whole steps, so each label lines up with an integer
        // entry index.
        xAxis.setGranularity(1f)

        xAxis.setTextSize(4f)

        val leftAxis = lineChart.axisLeft

        leftAxis.setDrawGridLines(false)

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

        // Reserves 15 percent of the axis range as space above the highest value.
        leftAxis.setSpaceTop(15f)

        leftAxis.mEntryCount = dateList.size

        leftAxis.setDrawZeroLine(false)

        leftAxis.setTextSize(4f)

        val rightAxis = lineChart.axisRight

        rightAxis.setEnabled(false)

        // Animates the chart along x for 2500 ms.
        lineChart.animateX(2500)

        lineChart.setData(data)

        lineChart.setOnChartValueSelectedListener(listener)

        // Zoom is off but dragging stays on, so the user can pan without rescaling.
        lineChart.setScaleEnabled(false)

        lineChart.setDragEnabled(true)

        lineChart.setTouchEnabled(true)

        lineChart.invalidate()
    }

    /**
     * Draws one bar per entry in a single colour, with whole-number value labels and a left axis
     * fixed from 0 to 24 whatever the data holds. Bars are half an x unit wide, so bars at
     * neighbouring integer positions leave a 0.5 gap. The description and legend are cleared.
     */
    fun setupBarChart(
        context: Context,
        mBarChart: BarChart,
        chartData: List<com.github.mikephil.charting.data.BarEntry>,
        dateList: ArrayList<String>,
        listener: OnChartValueSelectedListener?
    ) {

        val set = com.github.mikephil.charting.data.BarDataSet(chartData, "")

        set.setColors(context.resources.getColor(R.color.topheader_blue))

        val dataSets = java.util.ArrayList<com.github.mikephil.charting.data.BarDataSet>()

        dataSets.add(set)

        val data = com.github.mikephil.charting.data.BarData(set)

        val dateFormatter = ListAxisFormatter(dateList)

        val xAxis = mBarChart.xAxis

        xAxis.setValueFormatter(dateFormatter)

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        xAxis.setDrawGridLines(false)

        xAxis.setGranularity(1f)

        xAxis.setTextSize(4f)

        val leftAxis = mBarChart.axisLeft

        leftAxis.setDrawGridLines(false)

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

        leftAxis.setSpaceTop(15f)

        leftAxis.mEntryCount = dateList.size

        leftAxis.setDrawZeroLine(false)

        leftAxis.setAxisMinimum(0f)

        leftAxis.setAxisMaximum(24f)

        leftAxis.setTextSize(4f)

        val rightAxis = mBarChart.axisRight

        rightAxis.setEnabled(false)

        data.setBarWidth(0.5f)

        data.setDrawValues(true)

        mBarChart.setData(data)

        // The formatter takes effect even after setData, because data is the same object the chart
        // now holds and invalidate comes later.
        data.setValueFormatter(WholeNumberFormatter())

        mBarChart.setOnChartValueSelectedListener(listener)

        mBarChart.setScaleEnabled(false)

        // With full-bar highlighting off, a tap highlights the touched value rather than the whole
        // bar stack.
        mBarChart.setHighlightFullBarEnabled(false)

        val desc = Description()

        desc.setText("")

        mBarChart.setDescription(desc)

        mBarChart.legend.setEnabled(false)

        mBarChart.invalidate()
    }

    /**
     * Uses the same layout as setupBarChart, but colours come from the speed_report_array resource
     * and the y axis has no fixed range. No value formatter or label text size is set here.
     */
    fun setupSpeedBarChart(
        context: Context,
        mBarChart: BarChart,
        chartData: List<com.github.mikephil.charting.data.BarEntry>?,
        dateList: java.util.ArrayList<String>,
        listener: OnChartValueSelectedListener?
    ) {

        val set = com.github.mikephil.charting.data.BarDataSet(chartData, "")

        // The resource array is spread into the vararg. With more bars than colours, the set
        // reuses the colours from the start by bar index.
        set.setColors(
            *context.resources
                .getIntArray(R.array.speed_report_array)
        )

        val dataSets = java.util.ArrayList<com.github.mikephil.charting.data.BarDataSet>()

        dataSets.add(set)

        val data = com.github.mikephil.charting.data.BarData(set)

        val dateFormatter = ListAxisFormatter(dateList)

        val xAxis = mBarChart.xAxis

        xAxis.setValueFormatter(dateFormatter)

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        xAxis.setDrawGridLines(false)

        xAxis.setGranularity(1f)

        val leftAxis = mBarChart.axisLeft

        leftAxis.setDrawGridLines(false)

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

        leftAxis.setSpaceTop(15f)

        leftAxis.mEntryCount = dateList.size

        leftAxis.setDrawZeroLine(false)

        val rightAxis = mBarChart.axisRight

        rightAxis.setEnabled(false)

        data.setBarWidth(0.5f)

        data.setDrawValues(true)

        mBarChart.setData(data)

        mBarChart.setOnChartValueSelectedListener(listener)

        mBarChart.setScaleEnabled(false)

        mBarChart.setHighlightFullBarEnabled(false)

        val desc = Description()

        desc.setText("")

        mBarChart.setDescription(desc)

        mBarChart.legend.setEnabled(false)

        mBarChart.invalidate()
    }
    /**
     * Gathers the points off the main thread, then draws on it, and the function returns before
     * drawing happens. key picks the measurement: "fuel_report" reads fuelValue, and any other
     * key, null included, reads temperatureValue. Each item's entry takes a running index across
     * all keys as its x, and each name in keyList is appended once to dateList. A name missing
     * from the map adds a label but no points.
     */
    fun prepareAssetLineChart(
        context: Context,
        key: String?,
        lineChart: LineChart,
        assetReportKeyConfigMap: Map<String, AssetReportKeyConfig>,
        keyList: List<String>,
        onChartValueClicked: OnChartValueSelectedListener
    ) {
        val chartData = ArrayList<Entry>()
        val dateList = ArrayList<String>()
        var entryNUm = 0

        // The lists are filled on Dispatchers.Default and read on the main thread only after the
        // loop has finished.
        CoroutineScope(Dispatchers.Default).launch {
            keyList.forEach { data ->
                val fuel = assetReportKeyConfigMap[data]
                fuel?.items?.forEach {
                    var tmpNum:Number? = null

                    if (key == "fuel_report")
                        tmpNum = it?.fuelValue
                    else
                        tmpNum = it?.temperatureValue

                    // A null value adds no point, but the index still advances. For example, items
                    // [5, null, 7] give points at x 0 and x 2.
                    tmpNum?.let {tmpNumVal ->
                        var tmpFloat:Float=   tmpNumVal.toFloat()
                        chartData.add(Entry(entryNUm.toFloat(), tmpFloat))
                    }
                    entryNUm.toString() + " " +tmpNum.toString()
                    entryNUm++
                }

                dateList.add(data)
            }
            // dateList is empty only when keyList is empty, and in that case the chart is cleared
            // on the main thread instead of being set up.
            if (dateList.size == 0){
                withContext(Dispatchers.Main) { lineChart.clear() }
            }else{
                // withContext(Dispatchers.Main) switches to the main thread, so setupLineChart
                // runs there.
                withContext(Dispatchers.Main){
                    setupLineChart(
                        context,
                        lineChart,
                        chartData,
                        dateList,
                        onChartValueClicked
                    )
                }

            }
        }
    }
    /**
     * For each key, sums endTime minus startTime over every item, counting 0 when either time is
     * missing. It converts the total with DateFormatter.toHours and makes one bar at the key's
     * position, with the key stored on the entry. Every key in dataKeyList must be present in the
     * map, or the !! throws. A null or empty key list clears the chart. The method runs entirely
     * on the caller's thread.
     */
    fun drawInputReportBarChart(
        context: Context,
        mBarChart: BarChart,
        inputReportKeyConfigMap: Map<String, PagedItems<*>>,
        dataKeyList: List<String>?,
        listener: OnChartValueSelectedListener?
    ) {
        val chartData = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        val dateList = ArrayList<String>()

        var entryNum = 0
        dataKeyList?.forEach { data ->
            @Suppress("UNCHECKED_CAST")
            val inputReportKeyConfig = inputReportKeyConfigMap[data] as PagedItems<InputRequestResponseData?>?
            var duration = 0L
            inputReportKeyConfig!!.items.forEach {

                // For example, items spanning 1000–4000 and 5000–6000 add 3000 + 1000 = 4000 to
                // duration, and an item with no startTime adds 0.
                val tmpNum = it?.startTime?.let {startTime ->
                    it?.endTime?.minus(startTime)
                } ?: 0L

                duration += tmpNum
            }
            val barChartEnum  = com.github.mikephil.charting.data.BarEntry(entryNum.toFloat(), DateFormatter.toHours(duration).toFloat())
            // Stores the key on the entry, so a selection listener can read back which key the bar
            // belongs to.
            barChartEnum.setData(data)
            chartData.add(barChartEnum)
            dateList.add(data)
            entryNum++
        }
        if (dateList.size == 0){
            mBarChart.clear()
        }else
            setupBarChart(
                context,
                mBarChart,
                chartData,
                dateList, listener
            )

    }

}
