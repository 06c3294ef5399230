/*
 * Loads the NPCI classes and the vehicle's existing application through TaltazoHttpApiService,
 * returning the service's LiveData for the fragment to observe. refreshAdapter then spreads the
 * loaded classes over four adapters, a title and a class list for each group. A tap in either
 * class list goes through one shared callback into selectedVehicleClassLiveData.
 */
package com.ixlevio.taltazo_new.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.taltazo.adapter.TitleAdapter
import app.taltazo.adapter.VehicleClassAdapter
import app.ui.view.getLocalizedString
import com.ixlevio.R
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo_new.model.NPCIClassModel
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import javax.inject.Inject

/**
 * Vehicle class step of a taltazo order: loads the NPCI classes and lists them in two groups,
 * private and commercial, each under its title.
 */
class TaltazoVehicleClassFragmentViewModel : ViewModel() {
    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    val showLoaderLiveData = MutableLiveData<Boolean>()
    val selectedVehicleClassLiveData = MutableLiveData<NPCIClassModel>()
    var npciClassList: List<NPCIClassModel> = emptyList()

    /**
     * Shared by both class adapters, so a pick in either group lands in the same LiveData.
     */
    private val onClassSelected: (NPCIClassModel) -> Unit = { selectedVehicleClassLiveData.value = it }
    /**
     * Both class adapters start empty; refreshAdapter fills them.
     */
    val privateVehicleClassAdapter = VehicleClassAdapter(mutableListOf(), onClassSelected)
    val commercialVehicleClassAdapter = VehicleClassAdapter(mutableListOf(), onClassSelected)
    val privateVehicleClassTitleAdapter = TitleAdapter(mutableListOf())
    val commercialVehicleClassTitleAdapter = TitleAdapter(mutableListOf())

    init {
        // Fills taltazoHttpApiService, which both fetch methods need.
        ServiceLocator.getInstance().buildNetworkComponent().injectTaltazoVehicleClass(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchFastVehicleClassList(): LiveData<Resource<List<NPCIClassModel>>> {
        // Raised before each request and not cleared here; the observer of the result must hide
        // the loader.
        showLoaderLiveData.value = true
        return taltazoHttpApiService.getNPCIClasses() as LiveData<Resource<List<NPCIClassModel>>>
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchTaltazoVehicleApplicationStatus(vehicleNumber: String): LiveData<Resource<TaltazoVehicleApplicationStatusModel>> {
        showLoaderLiveData.value = true
        return taltazoHttpApiService.getTaltazoApplicationStatus(vehicleNumber)
            as LiveData<Resource<TaltazoVehicleApplicationStatusModel>>
    }

    /** A null is_private counts as commercial; a group without classes shows no title. */
    fun refreshAdapter(classes: List<NPCIClassModel>) {
        // For example [A is_private=true, B false, C null] gives private [A] and commercial [B,
        // C].
        val (privateClasses, commercialClasses) = classes.partition { it.is_private == true }
        privateVehicleClassAdapter.setItems(privateClasses.toMutableList())
        commercialVehicleClassAdapter.setItems(commercialClasses.toMutableList())
        privateVehicleClassTitleAdapter.setItems(
            if (privateClasses.isEmpty()) mutableListOf() else mutableListOf(getLocalizedString(R.string.private_vehicles))
        )
        commercialVehicleClassTitleAdapter.setItems(
            if (commercialClasses.isEmpty()) mutableListOf() else mutableListOf(getLocalizedString(R.string.commercial_vehicles))
        )
    }
}
