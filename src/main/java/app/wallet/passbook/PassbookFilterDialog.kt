/*
 * Hosts a passbook filter sheet with a vehicle label, a list of top-level filters, a list of
 * options for the chosen filter, and four tappable views that each forward to a different
 * PassbookCallback method. State arrives through setFilterData and updateVehicleSelection and is
 * kept in fields, so it can be stored before the view exists and applied in onViewCreated. The
 * option list holds the same ArrayList that was given to setFilterData, so its toggles change the
 * caller's list in place. The dialog is registered through registerEventBus from show until
 * onDismiss, while FilterAdapter posts its selection events to the default EventBus.
 */
package app.wallet.passbook

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PassbookFilterDialogBinding
import app.wallet.common.dialog.BaseDialogFragment
import app.wallet.common.events.registerEventBus
import app.wallet.common.events.unregisterEventBus
import app.map.marker.KeyboardUtil
import wallet.callback.PassbookCallback
import app.wallet.passbook.list.FilterAdapter
import app.wallet.passbook.list.SubFilterAdapter
import com.ixlevio.R
import com.ixlevio.wallet.model.FilterModel

/**
 * Filter dialog for the passbook. setFilterData must be called before the view is created, because
 * setupRecyclerViews shows an empty filter list if subFiltersMap is still null.
 */
class PassbookFilterDialog() : BaseDialogFragment() {

    /**
     * Must be assigned before any click handler runs; only the secondary constructor sets it, and
     * the no-argument constructor leaves it unset, so a click would then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var applyResetInterface: PassbookCallback
    private var selectedVehicles: List<String>? = null
    private var allVehiclesSelected: Boolean? = null
    /**
     * Each key becomes a top-level filter row and its value is that filter's option list; a null
     * map yields two empty lists.
     */
    private  var subFiltersMap: HashMap<FilterModel, ArrayList<FilterModel>>? = null
    /**
     * Passed to SubFilterAdapter by reference, so that adapter's toggles show up in this list and
     * in whatever list the caller supplied.
     */
    private  var selectedSubFilters: ArrayList<FilterModel>? = null
    private  var selectedFilter: FilterModel? = null
    /**
     * Assigned in onCreateView; updateVehicleSelection checks isInitialized before touching it.
     */
    lateinit var dialogBinding: PassbookFilterDialogBinding
    private var filterAdapter: FilterAdapter? = null
    private var subFilterAdapter: SubFilterAdapter? = null

    constructor(applyResetInterface: PassbookCallback) : this() {
        this.applyResetInterface = applyResetInterface
    }

    override fun getLayoutResId(): Int {
        return R.layout.passbook_filter_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding.bottomBar.resetText.text = context?.resources?.getString(R.string.reset)
        dialogBinding.bottomBar.applyButton.text = context?.resources?.getString(R.string.apply)
        // Applies vehicle state stored earlier by setFilterData or updateVehicleSelection.
        updateVehicleText(selectedVehicles, allVehiclesSelected)
        setClickListeners()
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        dialogBinding.filterRecycler.layoutManager = LinearLayoutManager(context)
        dialogBinding.subfilterRecycler.layoutManager = LinearLayoutManager(context)
        // HashMap keys have no defined order, so rows appear in hash order; a null selectedFilter
        // leaves every row unhighlighted.
        filterAdapter = FilterAdapter(ArrayList(subFiltersMap?.keys ?: emptySet<FilterModel>()),selectedFilter)
        // A null selectedFilter, or one missing from the map, shows an empty option list; a null
        // selection list is replaced by a fresh list that this dialog does not keep.
        subFilterAdapter = SubFilterAdapter(subFiltersMap?.get(selectedFilter) ?: ArrayList(),selectedSubFilters ?: ArrayList())
        dialogBinding.filterRecycler.adapter = filterAdapter
        dialogBinding.subfilterRecycler.adapter = subFilterAdapter
    }

    /**
     * Reads the dialog's own selectedFilter, so another filter's options appear only after
     * setFilterData stores the new selection; does nothing until setupRecyclerViews has built the
     * adapter.
     */
    fun refreshSubFilters(){
        subFilterAdapter?.updateFilters(subFiltersMap?.get(selectedFilter) ?: ArrayList(),selectedSubFilters ?: ArrayList())
    }

    /**
     * Only stores the values for onViewCreated to read; once the view exists, new values reach the
     * option list through refreshSubFilters, and the top-level list is not rebuilt.
     */
    fun setFilterData(map : HashMap<FilterModel,ArrayList<FilterModel>>?,filterModel: FilterModel?,list: ArrayList<FilterModel>?,vehicles: List<String>?,allVehicles: Boolean?){
        subFiltersMap = map
        selectedSubFilters = list
        selectedFilter = filterModel
        selectedVehicles = vehicles
        allVehiclesSelected = allVehicles
    }

    /** Takes the vehicles picked on the selection screen and shows them on the vehicle label. */
    fun updateVehicleSelection(vehicles: List<String>?, allVehicles: Boolean?) {
        selectedVehicles = vehicles
        allVehiclesSelected = allVehicles
        // Before the view exists the stored fields are enough, because onViewCreated applies them.
        if (this::dialogBinding.isInitialized) updateVehicleText(vehicles, allVehicles)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialogBinding = PassbookFilterDialogBinding.inflate(inflater)
        setView(dialogBinding.root)
        initViews()
        return view
    }

    override fun initViews() {
        // Sets adjust-resize only when the dialog already has a window.
        dialog?.window?.let { KeyboardUtil.setAdjustResize(it) }
        setDialogBackground(R.drawable.bg_savings_calculator_white)
    }

    private fun setDialogBackground(drawableResId: Int) {
        // Returns early only when a view exists without a context; otherwise requireView and
        // requireContext run, and each throws IllegalStateException when its value is absent.
        if (view != null && context == null) {
            return
        }

        requireView().background = ContextCompat.getDrawable(requireContext(), drawableResId)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Registration follows super.show and onDismiss undoes it, so the two must stay paired.
        registerEventBus(this)
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        unregisterEventBus(this)
    }

    private fun setClickListeners() {
        // Each view forwards to a different PassbookCallback method; only the close icon also
        // dismisses the dialog.
        dialogBinding.vehicleSelectionFilterText.setOnClickListener {
            onResetClick(it)
        }
        dialogBinding.filterCloseIcon.setOnClickListener {
            onApplyClick(it)
        }
        dialogBinding.bottomBar.resetText.setOnClickListener {
            onCancelClick(it)
        }
        dialogBinding.bottomBar.applyButton.setOnClickListener {
            onDoneClick(it)
        }
    }
    override fun initData() {
    }

    private fun onResetClick(view: View) {
        applyResetInterface.onEmpty()
    }

    private fun onApplyClick(view: View) {
        // Dismisses first and only then notifies the callback.
        this.dismiss()
        applyResetInterface.onRetry()
    }

    private fun onCancelClick(view: View) {
        applyResetInterface.onLoaded()
    }

    private fun onDoneClick(view: View) {
        applyResetInterface.onLoading()
    }

    private fun updateVehicleText(selectedVehicles: List<String>?, allVehiclesSelected: Boolean?) {
        // Default label, kept when the list is null or empty or when allVehiclesSelected is true
        // or null.
        var vehicleText = getString(R.string.all_vehicle_text)
        if (selectedVehicles?.isNotEmpty() == true && allVehiclesSelected == false) {
            vehicleText = when {
                // A single vehicle shows its own string; for example, three vehicles pass "3" into
                // vehicle_text_with_count.
                selectedVehicles.size == 1 -> selectedVehicles.firstOrNull() ?: ""
                else -> getString(R.string.vehicle_text_with_count, selectedVehicles.size.toString())
            }
        }
        dialogBinding.vehicleSelectionFilterText.text = vehicleText
    }

    companion object
}
