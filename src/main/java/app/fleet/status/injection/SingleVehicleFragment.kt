/*
 * Shows one vehicle's number and unit distance for renewal and embeds a ContactDetailsFragment in
 * its frame container. The vehicle is the first id from the host's getVehicleIds: its number comes
 * from VehicleFragmentDataManager and its unit from VehicleUnitViewModel. The host gets the
 * contact triple through getContactDetails, which delegates to the embedded fragment. The embedded
 * fragment falls back to its grandparent for the interface, so this fragment's host serves both.
 */
package app.fleet.status.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.fleet.report.injection.VehicleUnitViewModel
import app.ui.view.hide
import app.ui.view.show
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import kotlinx.android.synthetic.main.fragment_renew_single_vehicle.*

class SingleVehicleFragment : Fragment() {

    companion object Factory {
        fun create() = SingleVehicleFragment()
    }

    private val viewModel: VehicleUnitViewModel by viewModels()
    private val renewalInterface by lazy { parentFragment as RenewalInterface }
    // One lazily created instance, so getContactDetails reaches the same fragment that was
    // committed into frame.
    private val contactDetailsFragment by lazy { ContactDetailsFragment.create() }
    private fun showDistance(unitModel: UnitModel) {
        shimmer_details.hide()
        tv_distance.text = unitModel.stringValueWithUnit
    }

    private fun loadUnitDetails() {
        shimmer_details.show()
        // A null id list returns early with the shimmer still visible; an empty list makes get(0)
        // throw.
        viewModel.getUnit(renewalInterface.getVehicleIds()?.get(0) ?: return).observe(viewLifecycleOwner, Observer {
            showDistance(it)
        })
    }

    internal fun getContactDetails(): Triple<String, String?, String?>? {
        return contactDetailsFragment.collectContactDetails()
    }

    private fun showContactDetailsFragment() {
        // The commit is asynchronous, and collectContactDetails reads its views, so
        // getContactDetails needs this transaction to have run.
        childFragmentManager.beginTransaction().replace(R.id.frame, contactDetailsFragment).commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.showToast(getString(R.string.request_for_renewal))
        renewalInterface.setLoading(false)
        // A null id or an unknown vehicle sets the text to null.
        tv_veh_no.text = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(renewalInterface.getVehicleIds()?.get(0))?.vehicleNumber
        loadUnitDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? = inflater.inflate(R.layout.fragment_renew_single_vehicle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContactDetailsFragment()
    }

}
