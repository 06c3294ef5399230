/*
 * Lets an address list hand back the address the user selects or wants to edit.
 */
package app.taltazo.delivery

import com.ixlevio.taltazo_new.model.DeliveryAddressModel

interface DeliveryAddressListener {
    fun onAddressSelect(deliveryAddressModel: DeliveryAddressModel?)
    fun onAddressEdit(deliveryAddressModel: DeliveryAddressModel?)
}
