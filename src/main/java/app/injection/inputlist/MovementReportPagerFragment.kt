/*
 * Hosts the report card grid for one vehicle, whose id comes in through the arguments set by
 * newInstance. The fragment registers on the event bus in onCreate and unregisters in onDestroy.
 * It provides a device repository keyed by that id in onCreateView and clears it in onDestroyView.
 * setupController builds a ReportCardsViewHolder that injects itself from that same repository, so
 * the repository has to exist before the holder is built.
 */
package app.injection.inputlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import ui.base.BaseLegacyFragment
import app.di2.ServiceLocator
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.ui.binding.FragmentInputCardBinding
import reports.title.ReportTitleItem
import org.greenrobot.eventbus.Subscribe

class MovementReportPagerFragment : BaseLegacyFragment() {

    private var cardViewHolder: ReportCardsViewHolder? = null
    lateinit var binding: FragmentInputCardBinding

    override fun getBindingRootView(): View = binding.root


    /**
     * Only events with a non-empty message show the loader, and nothing happens while the holder
     * is still null.
     */
    @Subscribe
    fun listenShowLoader(refreshEventBus: ReportTitleItem) {
        if (refreshEventBus.message.isNotEmpty()) {
            cardViewHolder?.showLoader()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments, for example
        // without going through newInstance.
        ServiceLocator.getInstance().provideDeviceRepository(requireArguments().getLong("vehicle_id")).inject(this)
        setHasOptionsMenu(false)
        // binding must be assigned here because getBindingRootView and setupController read it,
        // and the lateinit property throws if unset.
        binding =
            FragmentInputCardBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_mi_card_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the vehicle-scoped repository, and the holder then detaches itself.
        ServiceLocator.getInstance().clearDeviceRepository()
        if (cardViewHolder != null) {
            cardViewHolder!!.onDestroy()
        }
    }

    override fun setupController(view: View) {
        cardViewHolder = ReportCardsViewHolder(
            binding, requireArguments().getLong("vehicle_id")
        )
    }

    override fun getScreenName(): String = "Movement_report_pager_fragment"

    override fun initSearch(searchView: SearchView) {
    }

    override fun onMenuItemActionExpand() {}

    override fun onMenuItemActionCollapse() {}

    companion object {
        fun newInstance(vehicleId: Long): MovementReportPagerFragment {
            val fragment = MovementReportPagerFragment()
            val args = Bundle()
            // The "vehicle_id" key must match the one read in onCreateView and setupController.
            args.putLong("vehicle_id", vehicleId)
            fragment.arguments = args
            return fragment
        }
    }
}
