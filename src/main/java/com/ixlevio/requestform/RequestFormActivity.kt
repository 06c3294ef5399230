/*
 * Builds the form, injects the factory, gets RequestFormViewModel and lists four vehicle types in
 * a two-column grid. Submitting checks the count, shows the progress bar and hands the values to
 * the view model. The outcome comes back as EventBus events on the main thread, which hide the
 * progress bar and then open the dialog or show an error toast. The service title resource becomes
 * a request number through its position in SERVICES.
 */
package com.ixlevio.requestform

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.main.requestform.events.RequestFormDismissEvent
import app.requestform.RequestDialogFragment
import app.requestform.RequestFormViewModel
import app.requestform.VehicleType
import app.requestform.VehicleTypeAdapter
import app.requestform.VehicleTypeItem
import app.requestform.ViewModelFactory
import app.vehicletype.upload.FormResponseSuccess
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.LocaleAwareActivity

/**
 * Request form for a service (GPS, tyres, insurance, cards, taltazo, buying or selling a vehicle):
 * the service is named by the "title" extra; the user picks a vehicle type, how many vehicles
 * and where to deliver, and the request is sent to the server; a confirmation dialog
 * (RequestDialogFragment) follows, and closing it closes the form.
 */
class RequestFormActivity : LocaleAwareActivity() {

    /**
     * injectRequestForm must fill this before the ViewModelProvider line reads it; as a lateinit,
     * it throws if that order changes.
     */
    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: RequestFormViewModel
    private lateinit var adapter: VehicleTypeAdapter
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().buildNetworkComponent().injectRequestForm(this)
        viewModel = ViewModelProvider(this, factory).get(RequestFormViewModel::class.java)
        setContentView(R.layout.activity_request_form)

        // A value of 0 means the extra is absent: the layout's own title stays, and requestType(0)
        // gives null because resource ids are never 0.
        val titleRes = intent.getIntExtra("title", 0)
        if (titleRes != 0) findViewById<TextView>(R.id.request_form_title).setText(titleRes)
        adapter = VehicleTypeAdapter(vehicleTypes(), this)
        findViewById<RecyclerView>(R.id.request_form_vehicle_types).apply {
            layoutManager = GridLayoutManager(this@RequestFormActivity, 2)
            adapter = this@RequestFormActivity.adapter
        }
        progress = findViewById(R.id.request_form_progress)
        // titleRes is captured here, so every submit uses the title the activity was started with.
        findViewById<Button>(R.id.request_form_submit).setOnClickListener { submit(titleRes) }
        // Registered after progress is set, because the handlers use it; onDestroy unregisters, so
        // events after that are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun submit(titleRes: Int) {
        // toIntOrNull gives null for blank or non-numeric text, and zero or negative counts are
        // also rejected. Example: "3" passes, while "0", "-2" and "abc" show the hint and send
        // nothing.
        val count = findViewById<EditText>(R.id.request_form_vehicle_count).text.toString().toIntOrNull()
        if (count == null || count <= 0) {
            ToastHelper.showShortToast(getString(R.string.request_form_vehicle_count))
            return
        }
        // Text that is only whitespace trims to empty and is sent as null.
        val location = findViewById<EditText>(R.id.request_form_delivery_location).text.toString().trim()
        // A negative selection from the adapter is sent as null.
        val vehicleType = adapter.getSelectedType().takeIf { it >= 0 }
        progress.visibility = View.VISIBLE
        viewModel.submit(vehicleType, count, requestType(titleRes), location.ifEmpty { null })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFormResponse(event: FormResponseSuccess) {
        // Hidden for every FormResponseSuccess event, even one whose message matches neither
        // branch.
        progress.visibility = View.GONE
        if (event.message == "on_req_form_response_success") {
            // Only success opens the dialog; its dismiss event then closes the activity in
            // onDialogDismiss.
            RequestDialogFragment.newInstance().show(supportFragmentManager, "request_dialog")
        } else if (event.message == "on_req_form_response_failure") {
            ToastHelper.showShortToast(getString(R.string.error_message))
        }
    }

    /** The confirmation dialog was closed: the form is done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogDismiss(event: RequestFormDismissEvent) {
        if (event.message == "on_req_form_dialog_dismiss") finish()
    }

    /** The service asked for, by its title: its place in SERVICES, or null for another title. */
    private fun requestType(titleRes: Int): Int? = SERVICES.indexOf(titleRes).takeIf { it >= 0 }

    /**
     * Grid order is truck, bus, car, bike; each item pairs a label and icon with VehicleType.num
     * and two colour resources.
     */
    private fun vehicleTypes() = arrayListOf(
        VehicleTypeItem(getString(R.string.vehicle_name_truck), R.drawable.ic_fleet_truck_vector, VehicleType.TRUCK.num,
            R.color.fleet_type_truck_bg, R.color.fleet_type_truck_status_bar),
        VehicleTypeItem(getString(R.string.vehicle_name_bus), R.drawable.ic_fleet_bus_vector, VehicleType.BUS.num,
            R.color.fleet_type_bus_bg, R.color.fleet_type_bus_status_bar),
        VehicleTypeItem(getString(R.string.vehicle_name_car), R.drawable.ic_fleet_car_vector, VehicleType.CAR.num,
            R.color.fleet_type_car_bg, R.color.fleet_type_car_status_bar),
        VehicleTypeItem(getString(R.string.vehicle_name_bike), R.drawable.ic_fleet_bike_vector, VehicleType.BIKE.num,
            R.color.fleet_type_bike_bg, R.color.fleet_type_bike_status_bar)
    )

    companion object {
        // The index in this list is the request type sent: buy_gps gives 0, buy_tyres 1 and
        // buy_vehicle 6. Reordering or inserting changes the numbers sent for existing titles.
        private val SERVICES = listOf(
            R.string.buy_gps, R.string.buy_tyres, R.string.buy_insurance, R.string.buy_expense_card,
            R.string.buy_taltazo, R.string.sell_vehicle, R.string.buy_vehicle
        )
    }
}
