/*
 * Tracks the user's choice of distance unit against the abbreviation saved under "distance_unit".
 * The expected order is fetchUnits, then setUnits with the fetched items, then selectUnit, then
 * changeUnit, which sends the chosen unit's numeric value.
 */
package app.di.profile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.prefs.PreferenceStore
import app.di.otp.UserRepository
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsItem
import com.ixlevio.user.data.model.UnitsListModel
import javax.inject.Inject

class UnitsViewModel : ViewModel() {

    @Inject
    lateinit var userHttpApiService: UserRepository

    /**
     * Starts false and becomes true when the selected unit's abbreviation differs from the saved
     * one.
     */
    private val unitChanged = MutableLiveData(false)
    /**
     * Empty until setUnits is called; before that, name lookups find nothing and
     * getSelectedUnitName returns "".
     */
    private var units = listOf<UnitsItem>()
    var selectedUnitValue: Int? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun getUnitChanged() = unitChanged

    fun fetchUnits(): LiveData<Resource<UnitsListModel>> {
        return userHttpApiService.fetchUnits()
    }

    fun setUnits(units: List<UnitsItem>) {
        this.units = units
    }

    fun getSavedDistanceUnit(): String? {
        return PreferenceStore.getDefault().getString("distance_unit", null)
    }

    fun getUnitNames(): List<String> {
        return units.mapNotNull { it.name }
    }

    fun findUnitByName(name: String): UnitsItem? {
        return units.find { it.name == name }
    }

    fun selectUnit(unit: String) {
        val selectedUnit = findUnitByName(unit)
        // Example: saved "km" and a chosen unit with abbreviation "mi" give true. For an unknown
        // name the unit is null, so the result is true when any unit is saved and false when none
        // is.
        unitChanged.value = getSavedDistanceUnit() != selectedUnit?.abbrv
        selectedUnitValue = selectedUnit?.value
    }

    fun getSelectedUnitName(): String {
        return units.firstOrNull { it.abbrv == getSavedDistanceUnit() }?.name ?: ""
    }

    fun changeUnit(): LiveData<Resource<UnitChangeResponse>> {
        // With no selection, or an unknown unit name, the value sent is 0.
        return userHttpApiService.updateUnit(selectedUnitValue ?: 0)
    }
}
