/*
 * A plain ViewModel whose two lateinit fields are set from outside after construction.
 */
package app.fuel.sensors

import androidx.lifecycle.ViewModel
import app.data.factory.Navigator
import app.sensor.fuel.FuelSensorRepository

/** View model of the sensors list: the fields SensorsViewModelMembersInjector fills. */
open class SensorsViewModel : ViewModel() {
    /**
     * Reading either field before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
    lateinit var sensorsRepository: FuelSensorRepository
}
