/*
 * Collects vehicle numbers typed by the user as uppercase chips, then sends them in one bulk
 * request and handles the outcome. Each valid entry adds a chip and appends its uppercase text to
 * selectedVehicles, and closing a chip removes both. The done button or a SEND_BULK_REQUEST
 * message calls httpApiService.sendBulkRequest with that list. Results come back as
 * TaltazoManagerNotifier messages: a failure refetches data and asks for the fragment to close. A
 * success stores the succeeded vehicles, clears isReady, refetches, and waits for the
 * taltazo_manager_initialised event to navigate once. Callers must pair registerBus with
 * unregisterBus so the subscribers receive events.
 */
package app.card

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics3.AnalyticsTracker2 as EventTracker
import app.core.manager.DataFetcher
import app.core.manager.InitialisingEvent
import app.data.factory.Navigator
import app.di.network.BulkRequestDialogFragment
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.vehicle.manager.VehicleFragmentDataManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltazoBulkResponse
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class TaltazoRequestController(
    private val rootView: View,
    private val fragmentManager: FragmentManager,
    private val context: Context
) {

    /**
     * Looked up once at construction; Kotlin's non-null declared types make construction fail if
     * rootView lacks any of these ids.
     */
    private val placeholderLayout: LinearLayout = rootView.findViewById(R.id.ll_placeholder)
    private val chipGroup: ChipGroup = rootView.findViewById(R.id.chipGroup)
    private val addVehicleButton: Button = rootView.findViewById(R.id.action_add_vehicle)
    private val doneButton: Button = rootView.findViewById(R.id.button_done)
    private val vehicleNumberInput: AutoCompleteTextView = rootView.findViewById(R.id.vehicle_number)
    private val progressBar: ProgressBar = rootView.findViewById(com.simplytracking1.R.id.progress_bar)
    /**
     * Holds the uppercase number of each chip in the order added; a chip's close action removes
     * the entry equal to its tag.
     */
    private val selectedVehicles: ArrayList<String> = arrayListOf()
    /**
     * Refilled from each successful bulk response and handed to the navigator on the next data
     * refresh.
     */
    private val successfulVehicles: ArrayList<String> = arrayListOf()
    /**
     * False between a successful bulk request and the next taltazo data refresh; gates
     * onTaltazoDataRefresh to one navigation.
     */
    private var isReady: Boolean = true

    /**
     * Filled by the inject call in init; the done listener and SEND_BULK_REQUEST both depend on
     * it.
     */
    @Inject
    lateinit var httpApiService: TaltazoHttpApiService

    @Inject
    lateinit var activityNavigator: Navigator


    /**
     * Only the Done action adds a vehicle, but every action is logged and consumed by returning
     * true.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            addVehicleFromInput()
        }
        EventTracker.logEvent("Add_vehicle_for_taltazo_keyboard_done")
        true
    }

    /**
     * Sends the list as it stands now; the outcome is handled later in onBulkRequestEvents.
     */
    private val clickListener = View.OnClickListener {
        progressBar.visibility = View.VISIBLE
        httpApiService.sendBulkRequest(selectedVehicles)
        EventTracker.logEvent("Add_vehicle_for_taltazo_done")
    }

    init {
        // Injection runs before setupListeners so the lateinit services exist before any listener
        // can fire.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        setupListeners()
    }

    private fun updateEmptyPlaceholder() {

        if (chipGroup.childCount == 0)
            placeholderLayout.visibility = View.VISIBLE
        else
            placeholderLayout.visibility = View.GONE
    }

    private fun setupListeners() {
        chipGroup.setChipSpacingVerticalResource(R.dimen.vertical_chip_spacing)

        addVehicleButton.setOnClickListener {
            addVehicleFromInput()
            EventTracker.logEvent("Add_vehicle_for_taltazo_add")
        }

        initVehicleNameAdapter()
        vehicleNumberInput.setOnEditorActionListener(editorActionListener)

        doneButton.setOnClickListener(clickListener)

    }

    /**
     * EventBus BACKGROUND delivery runs off the main thread, so view changes here are handed to
     * rootView.post.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBulkRequestEvents(notifier: TaltazoManagerNotifier) {
        when (notifier.message) {

            // Hides the progress bar, refetches data and asks for the bulk request fragment to
            // close.
            BULK_REQUEST_UNSUCCESSFUL -> {
                rootView.post { progressBar.visibility = View.GONE }
                DataFetcher.getInstance().fetchData()
                EventBus.getDefault().post(TaltazoManagerNotifier(CLOSE_BULK_REQUEST_FRAGMENT))
            }

            // Resends whatever selectedVehicles currently holds.
            SEND_BULK_REQUEST -> {
                rootView.post { progressBar.visibility = View.VISIBLE }
                httpApiService.sendBulkRequest(selectedVehicles)
            }

            BULK_REQUEST_SUCCESSFUL -> {
                successfulVehicles.clear()
                // The payload is cast directly, so a BULK_REQUEST_SUCCESSFUL message must carry a
                // TaltazoBulkResponse.
                var response = notifier.getObject() as TaltazoBulkResponse
                successfulVehicles.addAll(response.message.success.values)
                // Clearing isReady arms onTaltazoDataRefresh, so navigation waits for the refresh
                // requested by fetchData.
                isReady = false
                DataFetcher.getInstance().fetchData()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaltazoDataRefresh(notifier: InitialisingEvent) {
        // Initialising events that arrive while isReady is true are ignored; setting it back to
        // true below allows only one navigation per success.
        if (notifier.message == "taltazo_manager_initialised" && !isReady) {
            progressBar.visibility = View.GONE
            activityNavigator.openAddedTaltazoRequests(context, successfulVehicles)
            isReady = true
            EventBus.getDefault().post(TaltazoManagerNotifier(CLOSE_BULK_REQUEST_FRAGMENT))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDialogOrCloseBulkReqFragment(notifier: TaltazoManagerNotifier) {
        // With at least one selected vehicle a confirmation dialog is shown; with none, the close
        // request is posted directly.
        if (notifier.message == "about_to close_bulk_request") {
            if (selectedVehicles.size > 0)
                BulkRequestDialogFragment.newInstance()
                    .show(fragmentManager, CONFIRM_VEHICLES_DIALOG)
            else
                EventBus.getDefault().post(TaltazoManagerNotifier(CLOSE_BULK_REQUEST_FRAGMENT))
        }
    }

    fun registerBus() {
        EventBus.getDefault().register(this)
    }

    fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }


    /**
     * Text and tag are both uppercased so the close action can match the selectedVehicles entry;
     * the padding converts 8dp to pixels, e.g. 16 px at density 2.0.
     */
    private fun createVehicleChip(parent: ChipGroup, vehicleNumber: String): Chip {
        val chip = Chip(context)
        chip.setChipDrawable(ChipDrawable.createFromResource(context, R.xml.item_truck_name_chip))
        val paddingDp: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
            context.getResources().getDisplayMetrics()).toInt();
        chip.setPadding(paddingDp, 0, paddingDp, 0)
        chip.text = vehicleNumber.uppercase()
        chip.tag = vehicleNumber.uppercase()
        chip.setOnCloseIconClickListener {
            parent.removeView(chip)
            this.selectedVehicles.remove(chip.tag as String)
            updateEmptyPlaceholder()
            updateDoneButtonState()
        }

        return chip
    }

    /**
     * Runs on the main thread; if vehicle data isn't initialised yet the input gets no adapter and
     * this isn't retried.
     */
    private fun initVehicleNameAdapter() {
        CoroutineScope(Dispatchers.Main).launch {
            if (!VehicleFragmentDataManager.getCurrentInstance().isInitialised) return@launch
            val adapter =
                ArrayAdapter(context,
                    R.layout.spinner_view,
                    TaltaZoDataManager.getInstance().allVehiclesWithNoPendingTaltazoRequest())
            vehicleNumberInput.setAdapter(adapter)
        }
    }

    /**
     * The trimmed text is validated; on success the chip is added before the UI refresh, so the
     * done button sees at least one child and becomes enabled.
     */
    private fun addVehicleFromInput() {
        (vehicleNumberInput.text.toString().trim()).let {
            if (isValidVehicleNumber(it)) {
                chipGroup.addView(createVehicleChip(chipGroup, it))
                vehicleNumberInput.setText("")
                updateEmptyPlaceholder()
                updateDoneButtonState()
                selectedVehicles.add(it.uppercase())
            } else ToastHelper.showShortToastRes(R.string.please_enter_valid_vehicle_number)

        }
    }

    private fun isValidVehicleNumber(text: String): Boolean {
        // Length check only, inclusive at both ends: "MH12AB1234" (10 characters) passes, and a
        // 5-character entry fails.
        return text.length in 8..28
    }

    /**
     * State follows the chip count rather than selectedVehicles: dimmed and disabled when no chips
     * remain.
     */
    private fun updateDoneButtonState() {
        if (chipGroup.childCount == 0) {
            doneButton.alpha = 0.3f
            doneButton.isEnabled = false
        } else {
            doneButton.isEnabled = true
            doneButton.alpha = 1.0f
        }
    }

    /**
     * Values compared against TaltazoManagerNotifier.message; CONFIRM_VEHICLES_DIALOG is the
     * dialog's fragment tag.
     */
    companion object {
        const val BULK_REQUEST_UNSUCCESSFUL = "bulk_request_unsuccessful"
        const val SEND_BULK_REQUEST = "send_bulk_request"
        const val BULK_REQUEST_SUCCESSFUL = "bulk_request_successful"
        const val CLOSE_BULK_REQUEST_FRAGMENT = "close_bulk_request_fragment"
        const val CONFIRM_VEHICLES_DIALOG = "confirm_vehicle_dialog"
    }
}
