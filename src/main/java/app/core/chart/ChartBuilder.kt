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
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelChartLegendModel
import f.g.b.a.d.c_2
import f.g.b.a.d.i_2
import f.g.b.a.d.j_2
import f.g.b.a.e.l_2
import f.g.b.a.e.n_2
import f.g.b.a.e.o_2
import f.g.b.a.e.p_2
import f.g.b.a.e.x
import f.g.b.a.e.y
import f.g.b.a.i.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChartBuilder {

    /**
     * Returns three legend rows in a fixed order: fuel, refuel, then fuel theft, each pairing a
     * string with its drawable.
     */
    fun buildLegendModels(context: Context): ArrayList<FuelChartLegendModel> {

        val list = arrayListOf<FuelChartLegendModel>()

        list.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_text),
                d.i.b.a.f(context, R.drawable.ic_fuel_legand)
            )
        )

        list.add(
            FuelChartLegendModel(
                context.getString(R.string.refuel),
                d.i.b.a.f(context, R.drawable.shape_dot_refuel)
            )
        )

        list.add(
            FuelChartLegendModel(
                context.getString(R.string.fuel_theft),
                d.i.b.a.f(context, R.drawable.shape_dot_fuel_theft)
            )
        )

        return list
    }

    private fun clearDescription(chart: CombinedChart) {

        // An empty description text keeps the chart from drawing description text in its corner.
        val desc = c_2().apply {
            m("")
        }
        chart.setDescription(desc)
    }

    private fun createFuelDataSet(
        context: Context,
        values: List<n_2>
    ): p_2 {

        val set = p_2(values, "fuel").apply {

            K0(d.i.b.a.d(context, R.color.smalltext_lightgrey))

            e1(d.i.b.a.d(context, R.color.dark_sky_blue))

            D(d.i.b.a.d(context, R.color.dark_sky_blue))

            c0(12f)

            X0(d.i.b.a.d(context, R.color.smalltext_lightgrey))

            // The same 10, 5, 0 dash arguments are used for every data set here, so all series
            // share one dash pattern.
            Y0(10f, 5f, 0f)

            b0(FuelValueFormatter(context))
        }

        return set
    }

    /**
     * Refuel and fuel theft sets differ only in label, colour and the first size value, 8 against
     * 12, so theft dots draw larger.
     */
    private fun createRefuelDataSet(
        context: Context,
        values: List<n_2>
    ): y {

        val set = y(values, "refuel").apply {

            a1(f.g.b.a.c.f_2.CIRCLE)

            d1(8f)

            c1(4f)

            b1(d.i.b.a.d(context, R.color.chart_refuel_color))

            X0(d.i.b.a.d(context, R.color.smalltext_lightgrey))

            Y0(10f, 5f, 0f)

            w0(false)
        }

        return set
    }

    private fun createFuelTheftDataSet(
        context: Context,
        values: List<n_2>
    ): y {

        val set = y(values, "fuel theft").apply {

            a1(f.g.b.a.c.f_2.CIRCLE)

            d1(12f)

            c1(4f)

            b1(d.i.b.a.d(context, R.color.chart_fuel_theft_color))

            X0(d.i.b.a.d(context, R.color.smalltext_lightgrey))

            Y0(10f, 5f, 0f)

            w0(false)
        }

        return set
    }

    private fun configureXAxis(
        context: Context,
        chart: CombinedChart,
        data: l_2
    ) {

        chart.xAxis.apply {

            P(TimeAxisFormatter())

            T(-35F)

            i(6.5f)

            M(10, true)

            h(d.i.b.a.d(context, R.color.grey_text))

            k(10f, 5f, 0f)

            K(d.i.b.a.d(context, R.color.chart_grid_color))

            F(1f)

            U(i_2.a.BOTTOM)

            // Both x limits are padded by 3600 past the data values; with millisecond times this
            // is 3.6 seconds, with second times one hour.
            G(data.n() + 3600f)

            H(data.o() - 3600f)
        }
    }

    private fun configureLeftAxis(
        context: Context,
        chart: CombinedChart,
        data: l_2
    ) {

        // Only the left axis is shown, and vertical scaling is turned off so the fixed fuel range
        // stays in place.
        chart.axisRight.g(false)

        chart.setScaleYEnabled(false)

        chart.axisLeft.apply {
            k(10f, 5f, 0f)
            K(d.i.b.a.d(context, R.color.chart_grid_color))
            P(FuelLitreFormatter())
            F(1f)
            i(6.5f)
            // The top of the left axis is 1.5 times the data value read here, with the bottom
            // fixed at 0, leaving headroom above the line.
            G(data.p() * 1.5f)
            H(0f)
        }
    }

    private fun setEventMarker(
        context: Context,
        chart: CombinedChart,
        eventMap: Map<n_2, Long>
    ) {

        val marker =
            EventMarkerView(context, eventMap)

        marker.setChartView(chart)

        chart.setMarker(marker)
    }

    fun drawCombinedChart(
        context: Context,
        fuelEntries: List<n_2>,
        refuelEntries: List<n_2>,
        fuelTheftEntries: List<n_2>,
        eventMap: Map<n_2, Long>,
        chart: CombinedChart
    ) {

        val lineData = o_2()
        val scatterData = x()
        val combinedData = l_2()

        // Empty series are skipped, so a data set is never added with no entries; the line and
        // scatter containers are still attached even if both are empty.
        if (fuelEntries.isNotEmpty())
            lineData.a(
                createFuelDataSet(context, fuelEntries)
            )

        if (refuelEntries.isNotEmpty())
            scatterData.a(
                createRefuelDataSet(context, refuelEntries)
            )

        if (fuelTheftEntries.isNotEmpty())
            scatterData.a(
                createFuelTheftDataSet(context, fuelTheftEntries)
            )

        combinedData.G(lineData)
        combinedData.H(scatterData)

        // Axes are configured from combinedData after both containers are attached, so the limits
        // reflect all series.
        configureXAxis(context, chart, combinedData)
        configureLeftAxis(context, chart, combinedData)

        setEventMarker(context, chart, eventMap)

        clearDescription(chart)

        // Scatter is listed first and line second in the draw order array.
        chart.setDrawOrder(
            arrayOf(
                CombinedChart.a.SCATTER,
                CombinedChart.a.LINE
            )
        )

        // Data is set only after the axes, marker and description are in place, and invalidate is
        // called last to redraw.
        chart.setData(combinedData)

        chart.legend.g(false)

        chart.setDoubleTapToZoomEnabled(false)

        chart.setClipValuesToContent(false)

        chart.H()

        chart.invalidate()
    }

    fun setupLineChart(
        context: Context,
        lineChart: LineChart,
        chartData: List<n_2>,
        dateList: ArrayList<String>,
        listener: d_2?
    ) {

        val marker = CustomMarkerView(context, R.layout.custom_marker_view)

        marker.setChartView(lineChart)

        lineChart.setMarker(marker)

        var set = p_2(chartData, "")

        set.c1(10f, 5f, 0f)

        set.Y0(10f, 5f, 0f)

        set.K0(Color.BLACK)

        set.e1(Color.BLACK)

        set.b1(0.1f)

        set.f1(1f)

        set.g1(false)

        set.w0(false)

        set.Z0(true)

        set.P0(1f)

        set.O0(DashPathEffect(floatArrayOf(10f, 5f), 0f))

        set.Q0(1f)

        set.a1(context.resources.getColor(R.color.alerttext_orange))

        var dataSets = ArrayList<f.g.b.a.h.b.e_2>()

        dataSets.add(set)

        var data = o_2(dataSets)

        val dateFormatter = ListAxisFormatter(dateList)

        val xAxis = lineChart.xAxis

        xAxis.P(dateFormatter)

        xAxis.U(i_2.a.BOTTOM)

        xAxis.I(false)

        xAxis.J(1f)

        xAxis.i(4f)

        val leftAxis = lineChart.axisLeft

        leftAxis.I(false)

        leftAxis.f0(j_2.b_2.OUTSIDE_CHART)

        leftAxis.g0(15f)

        // The left axis count field is set to the number of dates, tying it to the x category
        // count.
        leftAxis.n = dateList.size

        leftAxis.h0(false)

        leftAxis.i(4f)

        val rightAxis = lineChart.axisRight

        rightAxis.g(false)

        // 2500 is passed to the chart before data is set.
        lineChart.f(2500)

        lineChart.setData(data)

        lineChart.setOnChartValueSelectedListener(listener)

        lineChart.setScaleEnabled(false)

        lineChart.setDragEnabled(true)

        lineChart.setTouchEnabled(true)

        lineChart.invalidate()
    }

    fun setupBarChart(
        context: Context,
        mBarChart: BarChart,
        chartData: List<f.g.b.a.e.c_2>,
        dateList: ArrayList<String>,
        listener: d_2?
    ) {

        val set = f.g.b.a.e.b_2(chartData, "")

        set.M0(context.resources.getColor(R.color.topheader_blue))

        val dataSets = java.util.ArrayList<f.g.b.a.e.b_2>()

        dataSets.add(set)

        val data = f.g.b.a.e.a(set)

        val dateFormatter = ListAxisFormatter(dateList)

        val xAxis = mBarChart.xAxis

        xAxis.P(dateFormatter)

        xAxis.U(i_2.a.BOTTOM)

        xAxis.I(false)

        xAxis.J(1f)

        xAxis.i(4f)

        val leftAxis = mBarChart.axisLeft

        leftAxis.I(false)

        leftAxis.f0(j_2.b_2.OUTSIDE_CHART)

        leftAxis.g0(15f)

        leftAxis.n = dateList.size

        leftAxis.h0(false)

        leftAxis.H(0f)

        // The left axis is fixed from 0 to 24, matching values built from DateFormatter.toHours.
        leftAxis.G(24f)

        leftAxis.i(4f)

        val rightAxis = mBarChart.axisRight

        rightAxis.g(false)

        data.z(0.5f)

        data.u(true)

        mBarChart.setData(data)

        // The whole number formatter is applied to the data after it has been handed to the chart.
        data.v(WholeNumberFormatter())

        mBarChart.setOnChartValueSelectedListener(listener)

        mBarChart.setScaleEnabled(false)

        mBarChart.setHighlightFullBarEnabled(false)

        val desc = c_2()

        desc.m("")

        mBarChart.setDescription(desc)

        mBarChart.legend.g(false)

        mBarChart.invalidate()
    }

    fun setupSpeedBarChart(
        context: Context,
        mBarChart: BarChart,
        chartData: List<f.g.b.a.e.c_2>?,
        dateList: java.util.ArrayList<String>,
        listener: d_2?
    ) {

        // chartData may be null here, and the set is built from it as given.
        val set = f.g.b.a.e.b_2(chartData, "")

        // The colour list comes from the speed_report_array resource and is spread into the call
        // as varargs.
        set.M0(
            *context.resources
                .getIntArray(R.array.speed_report_array)
        )

        val dataSets = java.util.ArrayList<f.g.b.a.e.b_2>()

        dataSets.add(set)

        val data = f.g.b.a.e.a(set)

        val dateFormatter = ListAxisFormatter(dateList)

        val xAxis = mBarChart.xAxis

        xAxis.P(dateFormatter)

        xAxis.U(i_2.a.BOTTOM)

        xAxis.I(false)

        xAxis.J(1f)

        val leftAxis = mBarChart.axisLeft

        leftAxis.I(false)

        leftAxis.f0(j_2.b_2.OUTSIDE_CHART)

        leftAxis.g0(15f)

        leftAxis.n = dateList.size

        leftAxis.h0(false)

        val rightAxis = mBarChart.axisRight

        rightAxis.g(false)

        data.z(0.5f)

        data.u(true)

        mBarChart.setData(data)

        mBarChart.setOnChartValueSelectedListener(listener)

        mBarChart.setScaleEnabled(false)

        mBarChart.setHighlightFullBarEnabled(false)

        val desc = c_2()

        desc.m("")

        mBarChart.setDescription(desc)

        mBarChart.legend.g(false)

        mBarChart.invalidate()
    }
    fun prepareAssetLineChart(
        context: Context,
        key: String?,
        lineChart: LineChart,
        assetReportKeyConfigMap: Map<String, AssetReportKeyConfig>,
        keyList: List<String>,
        onChartValueClicked: d_2
    ) {
        val chartData = ArrayList<n_2>()
        val dateList = ArrayList<String>()
        var entryNUm = 0

        // Entries are gathered on a background dispatcher; chartData, dateList and entryNUm are
        // written only inside this coroutine.
        CoroutineScope(Dispatchers.Default).launch {
            keyList.forEach { data ->
                val fuel = assetReportKeyConfigMap[data]
                fuel?.items?.forEach {
                    var tmpNum:Number? = null

                    // Only "fuel_report" reads fuelValue; every other key, including null, reads
                    // temperatureValue.
                    if (key == "fuel_report")
                        tmpNum = it?.fuelValue
                    else
                        tmpNum = it?.temperatureValue

                    // Items with no value add no entry but still advance entryNUm, so later x
                    // positions leave gaps for them.
                    tmpNum?.let {tmpNumVal ->
                        var tmpFloat:Float=   tmpNumVal.toFloat()
                        chartData.add(n_2(entryNUm.toFloat(), tmpFloat))
                    }
                    entryNUm.toString() + " " +tmpNum.toString()
                    entryNUm++
                }

                // A date is recorded per key even when its config is missing or has no items.
                dateList.add(data)
            }
            // With no keys, the chart is cleared with i() and setupLineChart is never called.
            if (dateList.size == 0){
                lineChart.i()
            }else{
                // with(Dispatchers.Main) only changes the receiver; setupLineChart still runs on
                // the background dispatcher.
                with(Dispatchers.Main){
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
    fun drawInputReportBarChart(
        context: Context,
        mBarChart: BarChart,
        inputReportKeyConfigMap: Map<String, PagedItems<*>>,
        dataKeyList: List<String>?,
        listener: d_2?
    ) {
        val chartData = ArrayList<f.g.b.a.e.c_2>()
        val dateList = ArrayList<String>()

        var entryNum = 0
        dataKeyList?.forEach { data ->
            val inputReportKeyConfig = inputReportKeyConfigMap[data] as InputRequestResponseData?
            var duration = 0L
            // Every key must map to an entry with items, or the !! fails.
            inputReportKeyConfig!!.items.forEach {

                // An item missing either start or end time adds 0 to the duration.
                val tmpNum = it?.startTime?.let {startTime ->
                    it?.endTime?.minus(startTime)
                } ?: 0L

                duration += tmpNum
            }
            // Each key becomes one bar at x = its index, with height equal to the summed duration
            // converted by DateFormatter.toHours, tagged with the key.
            val barChartEnum  = f.g.b.a.e.c_2(entryNum.toFloat(), DateFormatter.toHours(duration).toFloat())
            barChartEnum.d(data)
            chartData.add(barChartEnum)
            dateList.add(data)
            entryNum++
        }
        // With no keys, the chart is cleared with i() and setupBarChart is skipped.
        if (dateList.size == 0){
            mBarChart.i()
        }else
            setupBarChart(
                context,
                mBarChart,
                chartData,
                dateList, listener
            )

    }

}
