/*
 * Lists renewal candidates from RenewalListViewModel in a RecyclerView. Selection changes in the
 * adapter go to the parent RenewalInterface through setLoading, and the parent reads the chosen
 * ids through getSelectedIds. A loading view stays visible until the observed LiveData delivers a
 * list.
 */
package app.fleet.status.injection

import com.ixlevio.vehicle1.model.RenewalDataModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.fleet.report.injection.RenewalListViewModel
import app.renewal.RenewalAdapter
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import kotlinx.android.synthetic.main.fragment_renew_vehicle_list.*

class ExpiredVehiclesFragment : Fragment() {

    companion object Factory {
        fun create() = ExpiredVehiclesFragment()
    }

    private val viewModel: RenewalListViewModel by viewModels()
    private val adapter by lazy {
        // The parent cast is repeated on each callback, so the parent must implement
        // RenewalInterface whenever the selection changes.
        RenewalAdapter { (parentFragment as RenewalInterface).setLoading(it) }
    }

    private fun observeVehicles() {
        ll_loading.show()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission hides the loader and replaces the adapter's list.
        viewModel.getRenewalList().observe(viewLifecycleOwner, Observer {
            submitVehicles(it)
        })
    }

    private fun submitVehicles(list: ArrayList<RenewalDataModel>) {
        ll_loading.hide()
        adapter.setRenewalList(list)
    }

    // Delegates to the adapter, which keeps the selection state.
    internal fun getSelectedIds(): List<Long> {
        return adapter.getSelectedIdList()
    }

    private fun setupRecyclerView() {
        rv_expired_vehicles.layoutManager = LinearLayoutManager(requireContext())
        rv_expired_vehicles.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as RenewalInterface).setLoading(false)
        setupRecyclerView()
        observeVehicles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_renew_vehicle_list, container, false)
    }
}
