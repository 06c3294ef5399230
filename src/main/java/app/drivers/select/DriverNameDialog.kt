/*
 * Hosts the driver picker screen. setupController reads the driver id and the unselect-option flag
 * from the arguments written by newInstance, then builds a DriverSearchPresenter on the recycler
 * view, which loads and shows the list. Picks come back over EventBus as driver_name_selected
 * events and are stored in selectedDriverId. The continue button posts that id as a Select_driver
 * event and finishes the host activity. Expanding the search item hides the action bar and clears
 * the query; collapsing it restores the bar and refreshes the list.
 */
package app.drivers.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.drivers.event.DriverEvent
import app.drivers.search.DriverSearchPresenter
import ui.base.BaseLegacyFragment
import app.ui.binding.ContinueButtonBinding
import app.ui.binding.RadioButtonFragmentBinding
import app.ui.binding.RecyclerListBinding
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class DriverNameDialog : BaseLegacyFragment() {


    var searchPresenter: DriverSearchPresenter? = null
    /**
     * Starts as null rather than as the passed driver id, so pressing continue before any tap
     * posts null.
     */
    var selectedDriverId: Long? = null
    var searchView: SearchView? = null
    var addUnselectDriver: Boolean = false

    lateinit var contentSelectLanguageBinding: RecyclerListBinding
    lateinit var binding: RadioButtonFragmentBinding
    lateinit var continueButtonBinding: ContinueButtonBinding


    fun setupContinueButton() {
        continueButtonBinding.continueButton.setOnClickListener {
            EventBus.getDefault()
                .post(DriverEvent("Select_driver", selectedDriverId))
            requireActivity().finish()
        }
    }

    override fun getBindingRootView(): View? = binding.root

    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        searchPresenter?.bindSearchView(searchView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {


        // The three lateinit bindings are assigned here. setupContinueButton and setupController
        // read them, so both must run after this method or they throw.
        binding = RadioButtonFragmentBinding.inflate(inflater, container, false)
        contentSelectLanguageBinding = RecyclerListBinding.bind(binding.contentSelectLanguageLl)
        continueButtonBinding = ContinueButtonBinding.bind(contentSelectLanguageBinding.root)
        registerEventBus(this)
        this.setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_radio_button)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        searchPresenter?.onDestroy()
        searchPresenter = null
    }

    /**
     * In BACKGROUND mode, an event posted from the main thread, as the adapter's click is, runs
     * here on a background thread. The handler only stores the id and touches no views.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(driversEventBus: DriverEvent) {
        if (driversEventBus.message == "driver_name_selected") {
            selectedDriverId = driversEventBus.`object` as Long?
        }
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        (requireActivity() as? AppCompatActivity)
            ?.let { MenuHelper.restoreActionBar(it) }
        // refresh reloads the drivers from the manager into the existing adapter and drops the
        // query unless the presenter is still busy.
        searchPresenter?.refresh()
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        (requireActivity() as? AppCompatActivity)
            ?.let { MenuHelper.hideActionBar(it) }
        // An empty query marks the presenter idle, which turns off adapter filtering.
        searchPresenter?.search("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            (item.actionView as SearchView).apply {
                // Removes the width cap so the expanded search field can span the whole toolbar.
                this.maxWidth = Int.MAX_VALUE
                val searchCloseButton = this.findViewById<AppCompatImageView>(R.id.search_close_btn)
                searchCloseButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_search_close_black
                    )
                )
                this.setIconifiedByDefault(false) // <- this is necessary to start this view in an
                // expanded state
                // Remove search icon
                findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
            }
        }
        // Returns true for every item, so each menu selection counts as handled here.
        return true
    }

    override fun setupController(view: View) {
        super.setupController(view)
        setTitle(getString(R.string.select_driver_name))
        val driverId = requireArguments().getLong("driver_id")
        addUnselectDriver = requireArguments().getBoolean("add_unselect_driver", false)
        setupContinueButton()
        val recyclerView = contentSelectLanguageBinding.recyclerView
        // Creating the presenter starts the driver fetch in its init block.
        searchPresenter = DriverSearchPresenter(driverId, recyclerView, addUnselectDriver)

    }

    override fun setupComponent() {
    }


    companion object {
        @JvmStatic
        fun newInstance(driverId: Long,addUnselectDriver: Boolean) =
            DriverNameDialog().apply {
                // These keys must match the ones read in setupController, where
                // add_unselect_driver defaults to false when it is absent.
                arguments = Bundle().apply {
                    this.putLong("driver_id", driverId)
                    this.putBoolean("add_unselect_driver", addUnselectDriver)
                }
            }
    }

    override fun getScreenName() = "Driver Name List Dialog"
}
