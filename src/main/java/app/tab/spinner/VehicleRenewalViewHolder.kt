/*
 * Binds one vehicle row in a list and routes taps on it. Clicks look up the vehicle by adapter
 * position through getVehicleCallback, then either post an EventBus request naming one of three
 * screens or open the renewal dialog and log an analytics event. bind() first hides every optional
 * view and then shows only the ones that apply: expiry and renewal state, vehicle state, movement
 * text, address and up to five sensor tiles. That reset step is needed because recycled rows keep
 * whatever the previous vehicle left visible. The injected fields are filled in init, so they are
 * ready before any click listener can use them.
 */
package app.tab.spinner

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayout
import com.ixlevio.R
import com.ixlevio.common.widget.LocoProgressBar
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.VehicleState
import app.core.search.inject.FeatureGate
import app.core.chart.label.ChartLabelEntry
import app.data.managers.VehicleStateDataManager
import app.data.factory.Navigator
import app.sensor.fuel.FuelSensorRepository
import app.fuel.SensorUtil
import app.analytics3.EventLogger as SensorAnalytics
import app.map.marker.AmountFormatter
import app.map.marker.TimeUtils
import app.map.marker.DeviceUtil
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.EventLogger
import app.callback.ResponseTransformer
import app.di2.ServiceLocator
import app.di.wallet.getMovementStatusLabel
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.setVisibilityState
import app.ui.loadmore.BaseViewHolder
import app.ui.binding.SensorListItemBinding
import app.ui.binding.SensorMoreItemBinding
import app.renewal.dialog.RenewalDialogFragment
import app.vehicle.expiry.VehicleExpiryText
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The FragmentManager is kept for the renewal dialog and the fuel sensor click handler;
 * getVehicleCallback maps an adapter position to the Vehicle shown there.
 */
class VehicleRenewalViewHolder(itemView: View, private val fragmentManager: FragmentManager
, private val getVehicleCallback: ResponseTransformer<Vehicle, Int>) : BaseViewHolder<Vehicle>(itemView) {

    init {
        // Fills the @Inject lateinit fields below; reading either field before this runs would
        // throw UninitializedPropertyAccessException.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Only passed on to the fuel sensor click listener built in showSensors.
     */
    @Inject
    lateinit var sensorsRepository: FuelSensorRepository

    /**
     * Used to open the sensor information screen from the "more" tile and passed to the fuel click
     * listener.
     */
    @Inject
    lateinit var activityNavigator: Navigator

    override fun setup() {
        itemView.setOnClickListener {
            val clickedPosition = adapterPosition
            // adapterPosition is negative when the row is no longer bound to an adapter item, so
            // the tap is dropped instead of asking for a missing vehicle.
            if (clickedPosition < 0) {
                return@setOnClickListener
            }

            val vehicle = getVehicleCallback.onResponse(clickedPosition)
            val id: Long  = vehicle.uniqueId.toLong()

            // Order matters: an expired vehicle with GPS goes to the expired screen first, and any
            // vehicle without GPS goes to the no-GPS screen whether or not it is expired; for
            // example isGpsInstalled=false with isExpired=true posts "open_no_gps_fragment".
            if (vehicle.isGpsInstalled && vehicle.isExpired) {
                EventBus.getDefault().post(ChartLabelEntry("open_veh_expired_fragment", id))
            } else if (!vehicle.isGpsInstalled) {
                EventBus.getDefault().post(ChartLabelEntry("open_no_gps_fragment", id))
            } else {
                EventBus.getDefault().post(ChartLabelEntry("open_vehicle_detail_fragment", id))
            }
        }

        // The button may be absent from the layout, hence the safe call; the position is read when
        // the tap happens, not when setup runs.
        itemView.findViewById<TextView>(R.id.tv_renew_now)?.setOnClickListener { renewVehicle(adapterPosition) }

    }

    /**
     * A null timestamp yields an empty string, so tv_last_updated is shown with no text rather
     * than a formatted date.
     */
    private fun getLastCheckedText(endTime: Long?): String {
        return if (endTime == null) {
            ""
        } else itemView.context.getString(R.string.last_checked, TimeUtils.getDateTimeWithDayFromEpoch(endTime))
    }

    /**
     * Same negative-position guard as the row click, because the listener passes adapterPosition
     * straight through.
     */
    private fun renewVehicle(clickedPosition: Int) {
        if (clickedPosition < 0) {
            return
        }

        val vehicle = getVehicleCallback.onResponse(clickedPosition)
        val id: Long  = vehicle.uniqueId.toLong()
        // The dialog receives the vehicle id under "VEH_ID" and the mode "RENEWAL_SINGLE_VEH"
        // under "FRAGMENT".
        val fragmentDetails = Bundle()
        fragmentDetails.putLong("VEH_ID", id)
        fragmentDetails.putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
        RenewalDialogFragment.newInstance(fragmentDetails).show(fragmentManager,
            "RENEWAL_DIALOG")

        // Any vehicle that is not flagged as expiring is logged with the expired label, even when
        // the button was shown for another reason.
        val renewalEvent: String = if (vehicle.isExpiring) AnalyticsEvents.expiringLabel()
        else AnalyticsEvents.expiredLabel()

        val properties = AnalyticsEventBuilder().put(AnalyticsEvents.renewalTypeKey(), renewalEvent)
        EventLogger.trackEventWithProperties(AnalyticsEvents.renewalEvent(), properties)
    }

    override fun bind(vehicle: Vehicle) {
        // Stays empty for movement codes without a case below, so only the time text can then fill
        // the status line.
        var lastMovementStatus = ""

        val mContext = itemView.context
        val sensorLoader = itemView.findViewById<LocoProgressBar>(R.id.sensor_loader)
        // Sensor views start hidden; showSensors reveals them only when the vehicle qualifies and
        // has a sensor list.
        sensorLoader.hide()

        val sensorFlexboxLayout = itemView.findViewById<FlexboxLayout>(R.id.sensor_flexbox_layout)
        sensorFlexboxLayout.hide()
        val lineView = itemView.findViewById<View>(R.id.line_view)
        lineView.hide()
        // Code 6 is the same status that gets the device-offline text below, so offline vehicles
        // show no sensors.
        if (vehicle.isGpsInstalled && !vehicle.isExpired && vehicle.movementStatus != 6)
            showSensors(vehicle)

        // Resets the name colour, because the expired branch further down turns it red and this
        // row may be reused.
        itemView.findViewById<TextView>(R.id.vehicle_name).setTextColor(ContextCompat.getColor(mContext, R.color.listprimary_black))
        itemView.findViewById<ShimmerFrameLayout>(R.id.view_expiring_shimmer).hide()
        itemView.findViewById<TextView>(R.id.tv_req_raised).hide()
        itemView.findViewById<Group>(R.id.expiry_group).hide()
        itemView.findViewById<TextView>(R.id.tv_renew_now).hide()

        if((vehicle.isExpired || vehicle.isExpiring) && vehicle.isGpsInstalled ) {

            // A null renewal_status shows a shimmer placeholder instead of the expiry group; a
            // non-null status shows the expiry text.
            if (vehicle.renewal_status == null) {
                itemView.findViewById<ShimmerFrameLayout>(R.id.view_expiring_shimmer).show()

            } else {
                if(FeatureGate.getInstance().isFeatureEnabled("general_vehicle_renewal")) {
                    // With the feature enabled, status 0 shows the request-raised label and any
                    // other non-null status shows the renew button; exactly one of the two is
                    // visible.
                    itemView.findViewById<TextView>(R.id.tv_req_raised).setVisibilityState(vehicle.renewal_status == 0, true)
                    itemView.findViewById<TextView>(R.id.tv_renew_now).setVisibilityState(vehicle.renewal_status != 0, true)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_req_raised).hide()
                    itemView.findViewById<TextView>(R.id.tv_renew_now).hide()
                }

                itemView.findViewById<ShimmerFrameLayout>(R.id.view_expiring_shimmer).hide()
                itemView.findViewById<Group>(R.id.expiry_group).show()
                itemView.findViewById<TextView>(R.id.tv_expire_text).text = VehicleExpiryText.getExpiryText(vehicle, itemView.context.resources)
            }
        }

        val state: Int? = vehicle.state
        // The lookup is repeated in the else branch; an unknown id is handled like a missing
        // state, with the label hidden and cleared.
        if (state == null || VehicleStateDataManager.getInstance().getVehicleStateById(state) == null) {
            itemView.findViewById<AppCompatTextView>(R.id.state).hide()
            itemView.findViewById<AppCompatTextView>(R.id.state).text = ""
        } else {
            val vehicleState: VehicleState? = VehicleStateDataManager.getInstance().getVehicleStateById(state)
            val key: String? = vehicleState?.name
            itemView.findViewById<AppCompatTextView>(R.id.state).show()
            itemView.findViewById<AppCompatTextView>(R.id.state).text = key
        }

        itemView.findViewById<TextView>(R.id.vehicle_name).text = vehicle.vehicleNumber

        var movementTextColor = ContextCompat.getColor(mContext, R.color.black)
        var movementStatus: String? = ""
        // Three cases: no GPS shows the no-GPS label, GPS and not expired shows live movement, and
        // GPS but expired falls to the last branch.
        if (!vehicle.isGpsInstalled) {
            itemView.findViewById<LinearLayout>(R.id.location_layout).hide()
            itemView.findViewById<TextView>(R.id.tv_no_gps).show()
        } else if (!vehicle.isExpired) {
            // When movementSince passes the amount check it is treated as a number for the time
            // calculation; otherwise the raw movementSince string becomes the status line at the
            // end of this branch.
            if (AmountFormatter.isValidValue(vehicle.movementSince)) {
                itemView.findViewById<LinearLayout>(R.id.location_layout).show()
                itemView.findViewById<TextView>(R.id.tv_no_gps).hide()
                movementTextColor = MenuHelper.getMovementColor(vehicle.movementStatus)
                // Codes 5, 1, 2, 3 and 6 each pick a status string; only code 3 (running) can show
                // speed_tv, and only when the speed is above zero.
                when (vehicle.movementStatus) {
                    5 -> {
                        lastMovementStatus = mContext.getString(R.string.awaiting_data_text)
                        itemView.findViewById<TextView>(R.id.speed_tv).hide()

                    }
                    1 -> {
                        lastMovementStatus = mContext.getString(R.string.stopped_text)
                        itemView.findViewById<TextView>(R.id.speed_tv).hide()

                    }
                    2 -> {
                        lastMovementStatus = mContext.getString(R.string.interm_text)
                        itemView.findViewById<TextView>(R.id.speed_tv).hide()

                    }
                    3 -> {
                        lastMovementStatus = mContext.getString(R.string.running_text)
                        itemView.findViewById<TextView>(R.id.speed_tv).hide()
                        val speed: UnitModel? = vehicle.speed
                        if (speed != null) {
                            // Speed is shown only when its value truncates to at least 1; a null
                            // value counts as 0. Otherwise speed_tv stays hidden.
                            if ((speed.value?.toInt() ?: 0) > 0) {
                                itemView.findViewById<TextView>(R.id.speed_tv).text = speed.stringValueWithUnit
                                itemView.findViewById<TextView>(R.id.speed_tv).show()

                            }
                        }
                    }
                    6 -> {
                        lastMovementStatus = mContext.getString(R.string.device_offline_text)
                        itemView.findViewById<TextView>(R.id.speed_tv).hide()

                    }
                    else -> itemView.findViewById<TextView>(R.id.speed_tv).hide()
                }
                val timeSinceText = TimeUtils.getVehicleMovementSince(
                    vehicle.movementSince.toDouble(), mContext)
                movementStatus = lastMovementStatus
                // Status, the since text, the elapsed time and the from text are joined with
                // single spaces; if the time text is empty only the bare status is used.
                if (timeSinceText.isNotEmpty()) {
                    movementStatus = String.format(
                        "%s %s %s %s", lastMovementStatus, mContext.getString(R.string.since_text),
                        timeSinceText, mContext.getString(R.string.from))
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.location_layout).show()
                itemView.findViewById<TextView>(R.id.tv_no_gps).hide()
                movementStatus = vehicle.movementSince
            }
        } else {
            // Expired vehicles get a red name and the expired colour, and movementStatus stays
            // empty, so the check below hides the movement layout.
            itemView.findViewById<TextView>(R.id.vehicle_name).setTextColor(ContextCompat.getColor(mContext, R.color.cherry_red))
            itemView.findViewById<LinearLayout>(R.id.location_layout).hide()
            itemView.findViewById<TextView>(R.id.tv_no_gps).hide()
            itemView.findViewById<TextView>(R.id.speed_tv).hide()

            movementTextColor = ContextCompat.getColor(mContext, R.color.expired_color)

        }

        // An empty status, or a vehicle without GPS, hides both the movement line and the
        // last-updated text.
        if (!TextUtils.isEmpty(movementStatus) && vehicle.isGpsInstalled) {
            itemView.findViewById<ConstraintLayout>(R.id.movement_status_layout).show()
            itemView.findViewById<TextView>(R.id.last_movement_tv).text = movementStatus
            itemView.findViewById<TextView>(R.id.last_movement_tv).setTextColor(movementTextColor)
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.movement_status_layout).hide()
            itemView.findViewById<TextView>(R.id.tv_last_updated).hide()
        }

        if (vehicle.isGpsInstalled && !vehicle.isExpired) {
            // A null location is treated as still loading: the address is hidden, the loader
            // spins, and the last-checked time is withheld.
            if (vehicle.location != null) {
                itemView.findViewById<TextView>(R.id.location).text = vehicle.location?.address
                itemView.findViewById<TextView>(R.id.location).show()
                itemView.findViewById<View>(R.id.location_loader).hide()

                itemView.findViewById<TextView>(R.id.tv_last_updated).show()
                itemView.findViewById<TextView>(R.id.tv_last_updated).text = getLastCheckedText(vehicle.statusLastUpdated)

            } else {
                itemView.findViewById<TextView>(R.id.location).hide()
                itemView.findViewById<View>(R.id.location_loader).show()

                itemView.findViewById<TextView>(R.id.tv_last_updated).hide()
            }
        }

    }

    /**
     * Rebuilds the sensor tiles from scratch. When sensorDataList is null the loader stays visible
     * and the flexbox stays hidden from bind(). An empty list shows the divider and an empty
     * flexbox.
     */
    private fun showSensors(vehicle: Vehicle) {
        val mContext = itemView.context;
        val sensorFlexboxLayout = itemView.findViewById<FlexboxLayout>(R.id.sensor_flexbox_layout)
        // Clears tiles from the previous binding so that child index i lines up with sensors[i] in
        // the loop below.
        sensorFlexboxLayout.removeAllViews()
        itemView.findViewById<LocoProgressBar>(R.id.sensor_loader).show()
        val sensors = vehicle.sensorDataList
        if (sensors != null) {
            itemView.findViewById<LocoProgressBar>(R.id.sensor_loader).hide()
            itemView.findViewById<View>(R.id.line_view).show()
            sensorFlexboxLayout.show()

            for (i in sensors.indices) {
                // Only the first five sensors are listed; the rest are reached through a "more" item
                if (i == 5) {
                    val moreBinding = SensorMoreItemBinding.inflate(LayoutInflater.from(mContext))
                    sensorFlexboxLayout.addView(moreBinding.root)
                    moreBinding.moreLayout.setOnClickListener {
                        // A null uniqueId makes the "more" tile do nothing; otherwise it opens the
                        // sensor screen and logs getMovementStatusLabel under the sensor name key.
                        vehicle.uniqueId?.let {
                            activityNavigator.openSensorInformation(mContext, it.toLong())
                            SensorAnalytics.trackEventWithProperties(AnalyticsEvents.sensorEvent(),
                                AnalyticsEventBuilder().put(AnalyticsEvents.sensorNameKey(), getMovementStatusLabel(vehicle)))
                        }
                    }
                    // Stops the loop, so eight sensors give five tiles plus the more tile, six
                    // children in all.
                    break
                }
                val sensor = sensors[i]
                val sensorItemBinding = SensorListItemBinding.inflate(LayoutInflater.from(mContext))
                sensorFlexboxLayout.addView(sensorItemBinding.root)
                sensorItemBinding.sensorNameText.text = sensor.sensorName
                sensorItemBinding.sensorValueText.text = SensorUtil.formatFuelValue(sensor)
                // Only the sensor with id "fuel" shows the caution icon and gets a click listener;
                // other tiles hide the icon and do not respond to taps.
                sensorItemBinding.sensorCautionIcon.setVisibilityState(sensor.sensorId == "fuel")

                if (sensor.sensorId == "fuel") {
                    sensorItemBinding.sensorCautionIcon.setImageDrawable(SensorUtil.getFuelIcon(sensor))
                    sensorItemBinding.layout.setOnClickListener(
                        SensorUtil.getFuelClickListener(
                            itemView.context, sensor, vehicle.uniqueId.toLong(),
                            fragmentManager, sensorsRepository, activityNavigator
                        )
                    )
                }
                // Each sensor item takes a third of the usable screen width
                var width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                // The system display width covers the whole screen, not this view; for example
                // 1080 px minus 25 dp at density 3 (75 px) leaves 1005 px, so each tile is 335 px
                // wide.
                val margin: Float = DeviceUtil.dpToPx(25f, mContext)
                width -= margin
                // Because the flexbox was cleared and tiles are appended in order, child i is the
                // tile just added.
                val view = sensorFlexboxLayout[i]
                // If the inflated view's params are not FlexboxLayout params, the cast gives null
                // and the tile keeps its default width.
                val lp: FlexboxLayout.LayoutParams? = view.layoutParams as? FlexboxLayout.LayoutParams
                lp?.width = (width.toInt() / 3)
            }
        }
    }
}
