/*
 * Lets the user choose one of their non-expired vehicles for a card, either to add a vehicle or to
 * change the current one. setupViews builds the list with loadVehicles, hands it to
 * VehicleSpinnerAdapter, and then picks a mode. If the card's current vehicle was found,
 * selectedPosition points to it and the dialog runs in change mode; otherwise selectedPosition
 * stays -1 and the dialog runs in add mode. On the positive button, hasSelection gates the click,
 * and sendApproval posts an add or change TransactionApprovedEvent carrying the chosen Vehicle on
 * the EventBus.
 */
package app.card.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.vehicle.manager.VehicleFragmentDataManager
import app.data.managers.PrepaidCardDataManager
import app.di2.ServiceLocator
import app.dialog.BaseDialogFragment2
import app.event.TransactionApprovedEvent
import app.ui.binding.DialogChangeVehicleBinding
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleConfigBuilder
import org.greenrobot.eventbus.EventBus

class ChangeVehicleDialog : BaseDialogFragment2() {
    lateinit var binding: DialogChangeVehicleBinding

    private var adapter: VehicleSpinnerAdapter? = null
    private lateinit var mVehicleList: MutableList<Vehicle>
    private val clickListener: View.OnClickListener

    @JvmField
    var selectedId: Long? = 0L
    /**
     * -1 means add mode. Any other value is the current vehicle's index in the list after the
     * placeholder at index 0 has been removed.
     */
    private var selectedPosition: Int = -1

    companion object {
        fun newInstance(): ChangeVehicleDialog {
            val fragment = ChangeVehicleDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        fun handleClick(dialog: ChangeVehicleDialog, view: View) {
            when (view.id) {
                dialog.binding.dialogButtons.negativeButton.id -> {
                    dialog.dismissDialog()
                }
                dialog.binding.dialogButtons.positiveButton.id -> {
                    // Without a selection, the dialog stays open and shows a toast instead of
                    // sending anything.
                    if (dialog.hasSelection()) {
                        dialog.sendApproval(view)
                        dialog.dismissDialog()
                    } else {
                        Toast.makeText(
                            dialog.context,
                            R.string.fill_both_field, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    init {
        clickListener = View.OnClickListener { view -> handleClick(this, view) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_change_vehicle
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    fun getSelectedVehicle(): Vehicle {
        // The cast holds because the spinner's selected item comes from the adapter's getItem,
        // which returns a Vehicle. hasSelection checks for null before this is reached.
        return binding.vehicleNumberSpinner.selectedItem as Vehicle
    }

    fun setupAdapter() {
        adapter =
            VehicleSpinnerAdapter(
                requireContext(), mVehicleList,
                layoutInflater
            )
        // The adapter keeps the same list object as mVehicleList, so when setupViews later removes
        // the placeholder, it is removed from the adapter's data as well.
        binding.vehicleNumberSpinner.adapter = adapter
    }

    fun loadVehicles(): MutableList<Vehicle> {
        val vehicles: MutableList<Vehicle> = ArrayList()
        // A placeholder row at index 0 whose number is the prompt text. It serves only as a label
        // and is not a real vehicle.
        val selectVehicle: Vehicle = VehicleConfigBuilder()
            .setVehicleNumber(getString(R.string.select_a_vehicle))
            .build()

        vehicles.add(selectVehicle)
        val userListedVehicles =
            VehicleFragmentDataManager.getCurrentInstance()
                .dataList
        val card = PrepaidCardDataManager.getInstance().getCardById(selectedId)
        // count is a vehicle's index among the vehicles added so far, not counting the
        // placeholder. It therefore matches the list's indices once the placeholder is removed.
        var count = 0
        for (vehicle in userListedVehicles) {
            // True only for vehicles that are non-null and not expired. Null or expired entries
            // are skipped and do not advance count.
            if (vehicle?.isExpired() == false) {
                // Example: with entries B (expired), C and D, where D matches the card, C gets
                // count 0 and D gets count 1, so selectedPosition becomes 1. After the placeholder
                // is removed, D sits at index 1. If several vehicles match, the last one wins.
                if (card?.getVehicleIdList() != null &&
                    card.getVehicleIdList() == vehicle.getUniqueId().toLong()
                ) {
                    selectedPosition = count
                }

                vehicles.add(vehicle)
                count++
            }
        }

        return vehicles
    }

    fun setupViews() {
        ServiceLocator.getInstance().getTripRepository().injectChangeVehicleDialog(this)
        mVehicleList = loadVehicles()
        setupAdapter()
        binding.dialogButtons.negativeButton.setOnClickListener(clickListener)
        binding.dialogButtons.positiveButton.setOnClickListener(clickListener)

        // Add mode keeps the placeholder, so the spinner starts on the prompt row.
        if (selectedPosition == -1) {
            binding.dialogHeading.text = getString(R.string.add_vehicle)
            binding.vehicleNumberOld.visibility = View.GONE
            binding.vehicleNumberSpinner.setPrompt(getString(R.string.select_vehicle))
            binding.dialogButtons.positiveButtonText.setText(R.string.add_text)
        } else {
            // Removing the placeholder makes selectedPosition, which was counted without it, index
            // the right vehicle in both mVehicleList and the adapter.
            mVehicleList.removeAt(0)
            binding.vehicleNumberOld.visibility = View.VISIBLE
            binding.vehicleNumberOld.text = mVehicleList[selectedPosition].getVehicleNumber()
            binding.dialogHeading.setText(R.string.change_vehcile_running)
            binding.vehicleNumberSpinner.setSelection(selectedPosition, true)
            binding.dialogButtons.positiveButtonText.text = getString(R.string.change_text)
        }
    }

    /**
     * In add mode the placeholder at index 0 does not count as a selection.
     */
    fun hasSelection(): Boolean {
        // Example: in add mode, a spinner on position 0 gives false and one on position 2 gives
        // true. In change mode, any non-null selected item is enough.
        return binding.vehicleNumberSpinner.selectedItem != null &&
            (selectedPosition != -1 || binding.vehicleNumberSpinner.selectedItemPosition > 0)
    }

    fun sendApproval(view: View) {
        if (view.id == binding.dialogButtons.positiveButton.id) {
            // The mode set in setupViews decides the event key. Both events carry the vehicle
            // currently selected in the spinner.
            if (selectedPosition == -1) {
                EventBus.getDefault().post(
                    TransactionApprovedEvent(
                        "add_vehicle_user_approved", getSelectedVehicle()
                    )
                )
            } else {
                EventBus.getDefault().post(
                    TransactionApprovedEvent(
                        "change_vehicle_user_approved", getSelectedVehicle()
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated ahead of super.onCreate so the lateinit binding is set before setupViews or
        // createContentView read it.
        binding = DialogChangeVehicleBinding.inflate(requireActivity().layoutInflater)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // loadVehicles reads selectedId here to find the card, so it must already be set.
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
