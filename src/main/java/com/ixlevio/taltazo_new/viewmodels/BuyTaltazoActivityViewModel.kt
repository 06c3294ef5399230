/*
 * Holds the order state in plain fields that live as long as the host activity's ViewModel store,
 * so they outlast a configuration change. Only openVehicleDetailLiveData is observable, and
 * BuyTaltazoActivity opens the details step when it becomes true.
 */
package com.ixlevio.taltazo_new.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.taltazo_new.model.NPCIClassModel
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel

/**
 * State shared by the steps of a taltazo order (vehicle class, then vehicle details and delivery
 * address), kept by the host activity.
 */
class BuyTaltazoActivityViewModel : ViewModel() {
    /** Vehicle number the order was started for; null when the user types it in. */
    var taltazoVehicleNumber: String? = null
    /**
     * The NPCI class picked in the class step; null until one is picked.
     */
    var selectedVehicleClass: NPCIClassModel? = null
    /** Application the server already holds for the vehicle number, if any. */
    var taltazoVehicleApplication: TaltazoVehicleApplicationStatusModel? = null
    /** Reply to the last order sent from this flow. */
    var taltazoApplication: TaltazoApplicationResponse? = null
    /** Set to true when the class step is done and the vehicle details step should open. */
    val openVehicleDetailLiveData = MutableLiveData<Boolean>()
}
