/*
 * Shows vehicle classes in one scrolling list made of a private section and a commercial section,
 * lets the user pick one class, and tells the activity-scoped view model to open vehicle details
 * when Continue is tapped. onViewCreated starts loading the class list and, when a vehicle number
 * is known, the saved application status. Both loads report back through the shared loader
 * LiveData. With a vehicle number, the flags listLoaded and applicationLoaded keep the loader
 * visible until both results are in, and then the saved class is reselected. A picked class is
 * stored in buyViewModel and clears any selection in the other section.
 */
package app.deliveryaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Resource
import ui.base.BaseFragment
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.setEnabledWithListener
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.binding.TaltazoVehicleClassBinding
import com.ixlevio.R
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.taltazo_new.model.NPCIClassModel
import com.ixlevio.taltazo_new.viewmodels.BuyTaltazoActivityViewModel
import com.ixlevio.taltazo_new.viewmodels.TaltazoVehicleClassFragmentViewModel
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator

class TaltazoVehicleClassFragment : BaseFragment() {

    companion object Factory {
        fun create(): TaltazoVehicleClassFragment = TaltazoVehicleClassFragment()
    }

    private val vehicleClassViewModel:
        TaltazoVehicleClassFragmentViewModel by viewModels()
    private val buyViewModel: BuyTaltazoActivityViewModel by activityViewModels()
    private lateinit var dataBinding: TaltazoVehicleClassBinding
    /**
     * Set when the class-list result arrives, even on error, and never reset, so onLoadingChanged
     * can tell whether the list has loaded.
     */
    private var listLoaded: Boolean = false
    private var applicationLoaded: Boolean = false

    private fun onContinueClick(view: View) {
        openVehicleDetail()
    }
    private fun onApplicationStatusLoaded(
        resource: Resource<TaltazoVehicleApplicationStatusModel>,
    ) {
        // Must be set before the loader update below, because that update runs onLoadingChanged,
        // which checks this flag.
        applicationLoaded = true
        // Stored before the loader update, which reselects the saved class synchronously.
        if (resource.error == null && resource.value != null) {
            buyViewModel.taltazoVehicleApplication = resource.value
        }
        vehicleClassViewModel.showLoaderLiveData.setValue(false)

        // A resource with neither a value nor an error ends here silently.
        if (resource.value == null && resource.error == null) return
        if (resource.error != null) {
            ToastHelper.showLongToast(resource.error?.message)
            return
        }
        buyViewModel.taltazoVehicleApplication = resource.value
    }

    /**
     * Runs for every value of the selected-class LiveData. Once a class is picked, Continue stays
     * enabled, since nothing shown disables it again.
     */
    private fun onVehicleClassSelected(model: NPCIClassModel) {
        buyViewModel.selectedVehicleClass = model

        // Only one class can be selected across both lists, so clear the other list
        if (model.is_private == true) {
            vehicleClassViewModel.commercialVehicleClassAdapter.clearSelection()
        } else {
            vehicleClassViewModel.privateVehicleClassAdapter.clearSelection()
        }
        setContinueEnabled(true)
    }

    private fun onVehicleClassListLoaded(
        resource: Resource<List<NPCIClassModel>>,
    ) {
        listLoaded = true
        // Setting false here runs onLoadingChanged through the observer from observeLoading.
        vehicleClassViewModel.showLoaderLiveData.setValue(false)
        if (resource.error != null) {
            ToastHelper.showLongToast(resource.error?.message)
            return
        }
        resource.value?.also {
            vehicleClassViewModel.npciClassList = it
            vehicleClassViewModel.refreshAdapter(it)
            // This has an effect only if the application has already loaded. Otherwise
            // onLoadingChanged reselects the class later.
            selectSavedVehicleClass()
        }
    }

    private fun onLoadingChanged(isShow: Boolean) {
        if (buyViewModel.taltazoVehicleNumber != null) {
            // Keep the loader until both the class list and the saved application have arrived
            if (applicationLoaded && listLoaded) {
                selectSavedVehicleClass()
                dataBinding.llLoader.hide()
            } else {
                dataBinding.llLoader.show()
            }
        } else {
            // Without a vehicle number, the loader simply follows the LiveData value.
            dataBinding.llLoader.setVisibilityState(isVisible = isShow)
        }
    }
    private fun setContinueEnabled(enabled: Boolean) {
        dataBinding.continueButton.setEnabledWithListener(enabled, continueClickListener)
    }

    private fun loadApplicationStatus() {
        // With no vehicle number, nothing is fetched and applicationLoaded stays false. That is
        // harmless, because onLoadingChanged then uses the plain branch.
        buyViewModel.taltazoVehicleNumber?.let { vehicle ->
            fetchApplicationStatus(vehicle)
        }
    }

    private fun fetchApplicationStatus(vehicle: String) {
        vehicleClassViewModel
            .fetchTaltazoVehicleApplicationStatus(vehicle)
            .observe(viewLifecycleOwner) { resource -> onApplicationStatusLoaded(resource) }
    }
    private fun observeSelectedVehicleClass() {
        vehicleClassViewModel.selectedVehicleClassLiveData
            .observe(viewLifecycleOwner) { model -> onVehicleClassSelected(model) }
    }

    private fun fetchVehicleClassList() {
        vehicleClassViewModel.fetchFastVehicleClassList()
            .observe(viewLifecycleOwner) { resource -> onVehicleClassListLoaded(resource) }
    }

    private val continueClickListener =
        View.OnClickListener { view -> onContinueClick(view) }
    private fun setupRecyclerView() {
        dataBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The order of the adapters sets the screen order: private title, private rows,
            // commercial title, commercial rows.
            val concatAdapter = ConcatAdapter(
                vehicleClassViewModel.privateVehicleClassTitleAdapter,
                vehicleClassViewModel.privateVehicleClassAdapter,
                vehicleClassViewModel.commercialVehicleClassTitleAdapter,
                vehicleClassViewModel.commercialVehicleClassAdapter,
            )
            adapter = concatAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun observeLoading() {
        vehicleClassViewModel.showLoaderLiveData
            .observe(viewLifecycleOwner) { isShow ->
                onLoadingChanged(isShow)
            }
    }

    private fun openVehicleDetail() {
        // The activity is expected to observe this LiveData and move to the vehicle detail step.
        buyViewModel.openVehicleDetailLiveData.setValue(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dataBinding = TaltazoVehicleClassBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    private fun selectSavedVehicleClass() {
        // This does nothing until both the application and its class are present. The class goes
        // to whichever adapter its is_private flag names.
        buyViewModel.taltazoVehicleApplication?.npciClassModel?.let { taltazoVehicleClassModel ->
            if (taltazoVehicleClassModel.is_private == true) {
                vehicleClassViewModel.privateVehicleClassAdapter.selectVehicleClass(taltazoVehicleClassModel)
            } else {
                vehicleClassViewModel.commercialVehicleClassAdapter.selectVehicleClass(taltazoVehicleClassModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchVehicleClassList()
        setupRecyclerView()
        // Continue stays disabled until a class is picked in onVehicleClassSelected.
        setContinueEnabled(false)
        observeLoading()
        observeSelectedVehicleClass()
        loadApplicationStatus()
    }

    override fun setupComponents() {
        // Dependency injection for this fragment, run through the BaseFragment hook.
        ServiceLocator.getInstance().getAppComponent().inject(this)
    }

    override fun getScreenName(): String = "Taltazo_Vehicle_Class"

    override fun setViewId(): Int = R.layout.fragment_taltazo_vehicle_class
}

// The binding names the loader and the continue button by their view types.
private val TaltazoVehicleClassBinding.llLoader get() = layout
private val TaltazoVehicleClassBinding.continueButton get() = button
