/*
 * Carries the chosen vehicle numbers and the all-selected flag back to listeners.
 */
package com.ixlevio.wallet.vehicleSelection.model

data class SelectionModel(
    var selectedVehicleList : ArrayList<String>? = null,
    var isAllSelected : Boolean? = false
)
