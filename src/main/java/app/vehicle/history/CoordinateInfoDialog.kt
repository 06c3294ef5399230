/*
 * Shows details of one history-track point in a non-fullscreen dialog that a touch outside cannot
 * dismiss. onCreate inflates the binding and shows a progress bar. A later setData call stores the
 * address result, the point and an optional reference time, then fills the views through
 * updateDetails and hides the bar. Filling also wires the close button and reveals every label.
 */
package app.vehicle.history

import android.os.Bundle
import android.view.View
import com.ixlevio.R
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import app.dialog.BaseDialogFragment2
import app.map.marker.DateFormatter
import app.format.DateFormats
import app.ui.binding.DialogCoordinateInfoBinding
import app.ui.view.hide
import app.ui.view.show
import java.util.Date

/**
 * Dialog showing the address, time, speed and travel time of a clicked point
 * on the history track. A copy the system recreates has no player to reset.
 */
class CoordinateInfoDialog(hisoryPlayerInterface: MarkerHandler? = null) : BaseDialogFragment2() {
    var coordinateAddress: GetCoordinateAddress? = null
    var currentLocation: PolyLineData? = null
    var referenceTime:Long? =null
    /**
     * Inflated in onCreate, so setData and createContentView must not run before it or the
     * lateinit access throws.
     */
    lateinit var binding: DialogCoordinateInfoBinding

    /**
     * Dismisses first, then resets the handler given to the constructor, if there is one.
     */
    val closeClickListener = View.OnClickListener {
        dismiss()
        hisoryPlayerInterface?.reset()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_coordinate_info
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Values are stored before updateDetails reads them, and the spinner is hidden only after the
     * views are filled.
     */
    fun setData(CoordinateAddress: GetCoordinateAddress, currentLoc :PolyLineData,referenceTime: Long?) {
        this.coordinateAddress = CoordinateAddress
        currentLocation = currentLoc
        this.referenceTime = referenceTime
        updateDetails()
        hide(binding.coordinateProgressbar)
    }

    fun updateDetails() {
        // Only the first address is shown; a null or empty list leaves the address text unchanged.
        coordinateAddress?.addresses.let { addressInfoArray ->
            if (!addressInfoArray.isNullOrEmpty()) {
                binding.tvCoordinateDialogLocationAdd.setText(addressInfoArray.get(0)?.address)
            }
        }

        currentLocation?.getTime()?.let {
            // Point time is multiplied by 1000 (e.g. 90 becomes 90000) before the date and the
            // time of day are joined with a comma.
            val time = it.toLong()*1000
            binding.tvCoordinateDialogLocationTimeValue.text =
                String.format("%s,%s", DateFormatter.formatDate(time).toString(),DateFormats.instance.formatTimeOnly().format(Date(time)))
        }
        currentLocation?.getSpeed()?.stringValueWithUnit?.let {
            binding.tvCoordinateDialogLocationSpeedValue.text = it
        }
        referenceTime?.let {
            // Travel time is the point's time minus referenceTime, formatted as a duration; with
            // no reference time the field keeps its previous text.
            val msDiff = currentLocation?.getTime()?.minus(it)
            binding.tvCoordinateDialogLocationTrvTimeValue.text =
                DateFormatter.formatDuration(msDiff.toString(), false, true)
        }

        attachCloseListener()
        showLabels()
    }

    fun showLabels() {
        show(binding.tvCoordinateDialogHeading)
        show(binding.tvCoordinateDialogLocation)
        show(binding.tvCoordinateDialogLocationAdd)
        show(binding.tvCoordinateDialogLocationTime)
        show(binding.tvCoordinateDialogLocationSpeed)
        show(binding.tvCoordinateDialogLocationTrvTime)
        show(binding.tvCoordinateDialogLocationTrvTimeValue)
        show(binding.tvCoordinateDialogLocationTimeValue)
        show(binding.tvCoordinateDialogLocationSpeedValue)
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    fun attachCloseListener() {
        binding.closeButton.setOnClickListener(closeClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogCoordinateInfoBinding.inflate(requireActivity().layoutInflater)
        // Stays visible until setData supplies the data.
        show(binding.coordinateProgressbar)
        super.onCreate(savedInstanceState)
    }
}
