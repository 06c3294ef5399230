/*
 * Holds a vehicle-number list response together with an optional message.
 */
package com.ixlevio.wallet.vehicleSelection.model

data class TaltazoVehicles(
       var vehicle_numbers : ArrayList<String>? = null,
    var message : String? = null
)
