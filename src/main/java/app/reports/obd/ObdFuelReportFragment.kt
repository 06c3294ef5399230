/*
 * Shows one vehicle's OBD fuel readings as a list. The view model comes from ViewModelProvider and
 * then gets its repository for this vehicle from the ServiceLocator, which is cleared again in
 * onDestroyView. Every load goes through load, which asks the view model for a time window ending
 * now. Results come back through the observed report, which fills the adapter and sets the
 * empty-state text. The spinner position sets the window length in days, and a field keeps it so
 * that pull to refresh reloads the same window.
 */
package app.reports.obd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ServiceLocator
import app.format.DateFormats
import app.ui.binding.FragmentObdFuelReportBinding
import com.ixlevio.R
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The OBD fuel report of one vehicle: fuel level readings with their time and place, for today or
 * the last 7 days as picked in the spinner; pull to refresh reloads the range.
 */
class ObdFuelReportFragment : Fragment() {

    companion object {
        /**
         * The vehicle id travels in the arguments, so it is available again when the system
         * recreates the fragment.
         */
        fun newInstance(vehicleId: Long) = ObdFuelReportFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    private lateinit var binding: FragmentObdFuelReportBinding
    private lateinit var viewModel: OBDFuelReportViewModel
    private val adapter = ObdReportAdapter()
    /**
     * Window length in days: 1 for today, 7 for the last seven days.
     */
    private var days = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObdFuelReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vehicleId = requireArguments().getLong("vehicle_id")
        viewModel = ViewModelProvider(this).get(OBDFuelReportViewModel::class.java)
        // Injection runs before the spinner and refresh listeners are set, so it comes before
        // every load this fragment starts.
        ServiceLocator.getInstance().provideDeviceRepository(vehicleId).injectOBDFuelReportViewModel(viewModel)
        val list = binding.listDataView
        list.obdReportReyclerview.layoutManager = LinearLayoutManager(requireContext())
        list.obdReportReyclerview.adapter = adapter
        list.swipeContainer.setOnRefreshListener { load(vehicleId) }
        // Every result, success or error, stops both the refresh indicator and the progress bar.
        viewModel.report.observe(viewLifecycleOwner) { resource ->
            list.swipeContainer.isRefreshing = false
            list.progressBar.visibility = View.GONE
            val rows = resource.value.orEmpty()
            adapter.rows = rows
            // The empty-state line shows the error message when the result carries an error and
            // the no-data message otherwise; the line is visible only when no rows arrived.
            list.noDataLayout.mainLine.setText(if (resource.error != null) R.string.some_err_occ else R.string.no_data_avl)
            list.noDataLayout.root.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
        val ranges = listOf(getString(R.string.today), getString(R.string.last_7_days))
        binding.layoutTimeIntervalSpinner.spinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ranges)
        // onViewCreated starts no load directly; loads come only from this selection and from pull
        // to refresh.
        binding.layoutTimeIntervalSpinner.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Position 0 means today; any other position means seven days.
                days = if (position == 0) 1 else 7
                load(vehicleId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun load(vehicleId: Long) {
        binding.listDataView.progressBar.visibility = View.VISIBLE
        val end = System.currentTimeMillis()
        // The window ends now and starts days × 86,400,000 ms earlier, so 7 days begins
        // 604,800,000 ms before now.
        viewModel.load(vehicleId, end - TimeUnit.DAYS.toMillis(days.toLong()), end, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the repository that was provided in onViewCreated.
        ServiceLocator.getInstance().clearDeviceRepository()
    }

    private class ObdReportAdapter : RecyclerView.Adapter<ObdReportAdapter.RowHolder>() {
        /**
         * Replacing the list redraws every row.
         */
        var rows: List<OBDReportResponse> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
            val date: TextView = view.findViewById(R.id.date)
            val fuelLevel: TextView = view.findViewById(R.id.fuel_level)
            val location: TextView = view.findViewById(R.id.location)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_obd_report, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            // A null time leaves the date text empty.
            holder.date.text = row.time?.let { DateFormats.formatDateTimeYear().format(Date(it)) }
            holder.fuelLevel.text = row.fuelLevel?.stringValueWithUnit
            // A row without an address shows the no-location string instead.
            holder.location.text = row.address ?: holder.itemView.context.getString(R.string.no_loc_found)
        }

        override fun getItemCount() = rows.size
    }
}
