/*
 * Shows a fixed five-row table of the distance driven in each speed band of one
 * SpeedReportRequestResponse. Each row position selects a band label, one of the report's five
 * range distances and a background drawable. Assigning a new speedReport redraws every row. The
 * two unit helpers build header texts from the same report through string resources.
 */
package app.injection.inputsummary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpeedRangeBinding
import com.ixlevio.R
import com.ixlevio.reports.speed.SpeedReportRequestResponse

class SpeedReportAdapter(
    var contextl: Context,
    speedReportRequestResponse: SpeedReportRequestResponse
) :
    RecyclerView.Adapter<SpeedReportAdapter.SpeedRangeViewHolder>() {

    /**
     * The setter signals a full data change because all five rows read from this single object.
     * Without it, visible rows would keep the old report's values.
     */
    var speedReport: SpeedReportRequestResponse = speedReportRequestResponse
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The header takes its unit only from the low range's distance. If lowRangeDistance is null,
     * the unit passed to the format is null.
     */
    fun getDistanceInUnit(): String {
        return String.format(
            contextl.getString(R.string.distance_in_unit),
            speedReport.lowRangeDistance?.unit
        )
    }

    /**
     * Formats the report-wide speedUnit into the speed header string.
     */
    fun getSpeedInUnit(): String {
        return String.format(
            contextl.getString(R.string.speed_in_unit),
            speedReport.speedUnit
        )
    }

    override fun onBindViewHolder(holder: SpeedRangeViewHolder, position: Int) {
        holder.bindRange(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedRangeViewHolder {
        val bindingHolder = SpeedRangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpeedRangeViewHolder(bindingHolder)
    }

    // One row per speed range
    override fun getItemCount() = 5

    inner class SpeedRangeViewHolder(private val binding: SpeedRangeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindRange(position: Int) {
            // The position picks the band. For example, position 2 shows "50-70" with the high
            // range distance and the high-speed background. The background is set in every branch
            // because holders are reused across positions. Any position outside 0..4 returns
            // without touching the row.
            val (speedText, speedDistance) = when (position) {
                0 -> {
                    Pair("0-30", speedReport.lowRangeDistance?.stringValueWithUnit)
                        .also {
                            binding.container.background =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.shape_low_speed
                                )
                        }
                }
                1 -> {
                    Pair("30-50", speedReport.midRangeDistance?.stringValueWithUnit)
                        .also {
                            binding.container.background =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.shape_med_speed
                                )
                        }
                }
                2 -> {
                    Pair("50-70", speedReport.highRangeDistance?.stringValueWithUnit)
                        .also {
                            binding.container.background =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.shape_high_speed
                                )
                        }
                }
                3 -> {
                    Pair("70-100",speedReport.higherRangeDistance?.stringValueWithUnit)
                        .also {
                            binding.container.background =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.shape_very_high_speed
                                )
                        }
                }
                4 -> {
                    Pair(">100",speedReport.highestRangeDistance?.stringValueWithUnit)
                        .also {
                            binding.container.background =
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.shapre_highest_speed
                                )
                        }
                }
                else -> return
            }
            binding.speedRange.text = speedText
            // A null range distance sets null text, which leaves the field empty.
            binding.distance.text = speedDistance
        }
    }
}
