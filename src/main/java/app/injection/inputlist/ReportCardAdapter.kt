/*
 * Shows a list of vehicle report cards, each a MiCardBinding row whose title, value, hint and
 * period label are picked by the card's integer type. The cards live in the inherited items list.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the card at that position to
 * ViewHolder.bind, which fills four text views. Each holder attaches its click listener once, when
 * it is created. A tap logs analytics for the card the holder last bound, stamps the adapter's
 * current vehicleId onto it and posts it on the default EventBus.
 */
package app.injection.inputlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics3.AnalyticsEvents.PaymentEvents
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker2
import app.countries.ListBackedRecyclerAdapter
import app.map.marker.AmountFormatter
import app.passbook.errors.NetworkException
import app.ui.binding.MiCardBinding
import app.ui.loadmore.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.reports.model.ReportCardData
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * vehicleId is mutable and read when a card is tapped, so a change applies to later taps on rows
 * already on screen, with no rebind needed.
 */
class ReportCardAdapter(
    private val context: Context,
    reportCardDataList: List<ReportCardData>,
    var vehicleId: Long,
) : ListBackedRecyclerAdapter<ReportCardAdapter.ViewHolder, ReportCardData>() {
    init {
        // The list is stored in items as passed, and getItemCount and onBindViewHolder index
        // straight into it.
        items = reportCardDataList
    }

    // Analytics key for the card's report group; other card types have none.
    private fun getCardTitle(reportCardData: ReportCardData?): String? {
        // Types 0 to 3 give the tracking event and 4 to 10 the sensor event. Type 11, any other
        // type and a null card give null, which is still passed to trackPaymentStart.
        return when (reportCardData?.getCardType()) {
            0, 1, 2, 3 -> AnalyticsEvents.trackingReportCardEvent()
            4, 6, 7, 5, 8, 9, 10 -> AnalyticsEvents.sensorReportCardEvent()
            else -> null
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val reportCardData = items[position]
        holder.bind(reportCardData)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            MiCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val itemBinding: MiCardBinding,
    ) : BaseViewHolder<ReportCardData>(itemBinding.root) {
        var reportCardData: ReportCardData? = null

        override fun setup() {
        }

        init {
            // The listener is set per holder, not per bind. It reads reportCardData at tap time,
            // so a recycled holder reports the card it now shows. A tap before any bind sees null:
            // no vehicle id is set and a null card is posted.
            setClickListener()
        }

        fun setClickListener() {
            itemBinding.cardView.setOnClickListener {
               // The second argument is the title text on screen at tap time, so it reflects the
               // last bind.
               PaymentEvents.trackPaymentStart(
                   getCardTitle(this.reportCardData),
                   itemBinding.titleText.text.toString()
               )
                AnalyticsTracker2.trackReportCardClick(reportCardData)
                // This writes into the card object held in items, so the id stays on that card
                // afterwards.
                this.reportCardData?.setVehicleId(vehicleId)
                EventBus.getDefault().post(
                    NetworkException(
                        "open_vehicle_report_activity",
                        reportCardData,
                    ),
                )
            }
        }

        override fun bind(data: ReportCardData) {
            reportCardData = data
            // If the type matches no branch, these defaults stay and all four views are set to
            // empty strings.
            var title = ""
            var value: String? = ""
            var dateLabel = ""
            var hint: String? = ""
            when (data.getCardType()) {
                3 -> {
                    title = context.getString(R.string.movement_caps)
                    // A missing inner data object or trip count falls back to 0.0, not to the
                    // no-data hyphen as in types 0, 1 and 11.
                    value = AmountFormatter.format(data.getReportCardInnerData()?.getTrips()?.toDouble() ?: 0.0)
                    dateLabel = context.getString(R.string.in_last_seven)
                    hint = null
                }
                2 -> {
                    title = context.getString(R.string.stoppage_caps)
                    // Hour-based cards put a space before the hours string, and fuel does the same
                    // before the percent sign. Temperature appends °C with no space.
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getStoppages() ?: 0.0)} ${context.getString(R.string.hours)}"
                    dateLabel = context.getString(R.string.in_last_24)
                    hint = null
                }
                4 -> {
                    title = context.getString(R.string.fuel_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getFuel() ?: 0.0)} ${"%"}"
                    dateLabel = context.getString(R.string.today)
                    hint = null
                }
                5 -> {
                    title = context.getString(R.string.iginition_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getIgnition() ?: 0.0)} ${context.getString(R.string.hours)}"
                    dateLabel = context.getString(R.string.in_last_7)
                    hint = null
                }
                6 -> {
                    title = context.getString(R.string.temp_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getTemperature() ?: 0.0)}\u00b0C"
                    dateLabel = context.getString(R.string.today)
                    hint = null
                }
                1 -> {
                    title = context.getString(R.string.hourly_caps)
                    value = data.getReportCardInnerData()?.getDistanceWithUnit()?.getStringValueWithUnit() ?: context.getString(R.string.hyphen_no_data)
                    // Type 1 is the only card with a hint: the max speed string, or the no-data
                    // hyphen, goes into the max_speed_running format.
                    hint =
                        String.format(
                            context.getString(R.string.max_speed_running),
                            data.getReportCardInnerData()?.getMaxSpeedWithUnit()?.getStringValueWithUnit()
                                ?: context.getString(R.string.hyphen_no_data),
                        )
                    dateLabel = context.getString(R.string.in_last_one)
                }
                0 -> {
                    title = context.getString(R.string.avg_speed_running)
                    value = data.getReportCardInnerData()?.getAvgSpeedWithUnit()?.getStringValueWithUnit() ?: context.getString(R.string.hyphen_no_data)
                    dateLabel = context.getString(R.string.in_last_thirty)
                    hint = null
                }
                11 -> {
                    title = context.getString(R.string.obd_fuel_logs).uppercase(Locale.ROOT)
                    value =
                        data
                            .getReportCardInnerData()
                            ?.getObdFuelValueWithUnit()
                            ?.ifEmpty { null }
                            ?: context.getString(R.string.hyphen_no_data)
                    dateLabel =
                        context.getString(R.string.current_fuel_level)
                    hint = null
                }
                8 -> {
                    title = context.getString(R.string.ac_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getAc() ?: 0.0)} ${context.getString(R.string.hours)}"
                    dateLabel = context.getString(R.string.in_last_7)
                    hint = null
                }
                9 -> {
                    title = context.getString(R.string.door_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getDoor() ?: 0.0)} ${context.getString(R.string.hours)}"
                    dateLabel = context.getString(R.string.in_last_7)
                    hint = null
                }
                10 -> {
                    title = context.getString(R.string.drum_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getDrum() ?: 0.0)} ${context.getString(R.string.hours)}"
                    dateLabel = context.getString(R.string.in_last_7)
                    hint = null
                }
                7 -> {
                    title = context.getString(R.string.compressor_caps)
                    value = "${AmountFormatter.format(data.getReportCardInnerData()?.getCompressor() ?: 0.0)} ${context.getString(R.string.hours)}"
                    dateLabel = context.getString(R.string.in_last_seven)
                    hint = null
                }
            }
            itemBinding.titleText.setText(title)
            itemBinding.titleValueText.setText(value)
            // hint is null for every type except 1, which clears the view, so no hint text from a
            // recycled row survives.
            itemBinding.hintValueText.setText(hint)
            itemBinding.durationText.setText(dateLabel)
        }
    }
}
