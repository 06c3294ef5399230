/*
 * Hosts the input report pager for one vehicle, whose id newInstance stores under "vehicle_id".
 * That id is read back in onCreateView to inject dependencies through ServiceLocator, and in
 * setupController to build an InputPagerFragmentController. The controller is added as a lifecycle
 * observer and kept so that EventBus events can reach it. Registration runs from onCreate to
 * onDestroy, so events arrive even while the view is gone.
 */
package app.injection.inputcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.di2.ServiceLocator
import app.ui.binding.FragmentInputCardBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.reports.inputcard.InputPagerFragmentController
import org.greenrobot.eventbus.Subscribe
import reports.title.ReportTitleItem
import ui.base.BaseLegacyFragment

class InputReportPagerFragment : BaseLegacyFragment() {
    /**
     * setupController reads this, so it must run after onCreateView assigns it; any earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInputCardBinding
    private var pagerController: InputPagerFragmentController? = null
    companion object {
        fun newInstance(currentDeviceId: Long) =
            InputReportPagerFragment().apply {
                arguments =
                    Bundle().apply {
                        putLong("vehicle_id", currentDeviceId)
                    }
            }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun getScreenName(): String {
        return "Input_report_pager_fragment"
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // The key must match the one written in newInstance; a missing argument falls back to
        // vehicle id 0.
        val listener = InputPagerFragmentController(this.binding , requireArguments().getLong("vehicle_id", 0))
        lifecycle.addObserver(listener)
        this.pagerController = listener
    }

    @Subscribe
    fun listenShowLoader(eventBus: ReportTitleItem) {
        // Only events with a non-empty message show the loader; before setupController has run,
        // the controller is null and the event is dropped.
        if(eventBus.message.isNotEmpty()){
            pagerController?.showLoader()
        }
    }

    override fun initSearch(searchView: SearchView) {
    }

    override fun onMenuItemActionExpand() {

    }

    override fun onMenuItemActionCollapse() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ServiceLocator.getInstance().provideDeviceRepository(
            requireArguments().getLong("vehicle_id", 0)
        ).inject(this)
        setHasOptionsMenu(false)


        binding = FragmentInputCardBinding.inflate(inflater)

        return setupUI(inflater,container,R.layout.fragment_mi_card_list)
    }
}
