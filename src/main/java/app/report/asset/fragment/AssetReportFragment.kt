/*
 * Hosts the asset report. newInstance stores the vehicle id and report type as arguments,
 * onCreateView injects and inflates the binding, and setupController builds the holder from those
 * same arguments. The resume and pause callbacks then attach and detach the holder's bus
 * subscriptions.
 */
package app.report.asset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import app.di2.ServiceLocator
import app.ui.binding.AssetReportBinding
import app.report.asset.AssetReportHolder
import reports.vehicle.BaseReportFragment

class AssetReportFragment : BaseReportFragment() {
    private var holder: AssetReportHolder? = null

    lateinit var binding: AssetReportBinding

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment was built without arguments, and a missing
        // vehicle_id reads as 0.
        ServiceLocator.getInstance().provideDeviceRepository(requireArguments().getLong("vehicle_id")).inject(this)
        binding = AssetReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_asset_report)
    }

    override fun onPause() {
        super.onPause()
        // The holder is null until setupController runs, and the call is skipped in that case.
        holder?.unregisterBus()
    }

    override fun onResume() {
        super.onResume()
        holder?.registerBus()
    }

    override fun setupController(view: View) {
        // The binding root is passed in place of the view argument, so the base setup and the
        // holder work on the same inflated layout.
        super.setupController(binding.root)
        holder = AssetReportHolder(
            requireArguments().getString("report_type"),
            binding,
            requireActivity().supportFragmentManager,
            requireArguments().getLong("vehicle_id")
        )
    }

    override fun getScreenName(): String? {
        return null
    }

    companion object Factory {
        /**
         * JvmStatic lets Java callers call newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance(vehicleId: Long, reportType: String?): AssetReportFragment {
            val b = Bundle()
            val fragment = AssetReportFragment()
            b.putLong("vehicle_id", vehicleId)
            b.putString("report_type", reportType)
            fragment.arguments = b
            return fragment
        }
    }
}
