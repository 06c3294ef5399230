/*
 * Shows a searchable, multi-select list of vehicles and posts the chosen vehicle numbers on the
 * EventBus. In onCreate, the screen reads any preselected numbers and an all-selected flag from
 * the intent. It then observes the view model's vehicle fetch and hands the numbers to
 * computeVehicleSearchableList. When the view model emits the searchable list, a new adapter is
 * built that drives the continue button through enableObserver. The toolbar search view filters
 * that adapter as the user types.
 */
package com.ixlevio.wallet.vehicleSelection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VehicleSelectionBinding
import app.errors.MessageException
import app.taltazo.selection.VehicleSelectionAdapter
import app.taltazo.selection.VehicleSelectionViewModel
import ui.base.BaseActivity
import app.callback.ResponseConsumer
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import org.greenrobot.eventbus.EventBus

class VehicleSelectionActivity : BaseActivity(), MenuItem.OnActionExpandListener {

    /**
     * Dims the button to 60% opacity and swaps in an empty listener. It runs at creation and
     * whenever the adapter reports false through enableObserver.
     */
    private fun disableDoneButton() {
        binding.continueButton.alpha = 0.6f
        // Clicks are ignored until a vehicle is selected
        binding.continueButton.setOnClickListener { }
    }

    companion object

    /**
     * Only set on submit, so resetFilter restores the last submitted query rather than the last
     * typed text.
     */
    private var searchQuery: String? = null
    /**
     * Numbers passed in by the caller, used to preselect rows when the searchable list is
     * computed.
     */
    private var selectedVehicles: List<String>? = null
    private var adapter: VehicleSelectionAdapter? = null
    private val viewModel: VehicleSelectionViewModel by viewModels()
    lateinit var binding: VehicleSelectionBinding

    /**
     * Given to the adapter so the adapter decides when the continue button is usable; true
     * restores full opacity and the real click handler.
     */
    private val enableObserver = ResponseConsumer<Boolean> { enable ->
        if (enable) {
            binding.continueButton.alpha = 1f
            enableDoneClick()
        } else {
            disableDoneButton()
        }
    }

    /**
     * Turns the adapter's search mode on before setting the query.
     */
    fun applySearchFilter(query: String?) {
        adapter?.isSearchEnabled = true
        adapter?.setSearchQuery(query)
    }

    private fun enableDoneClick() {
        binding.continueButton.setOnClickListener(doneClickListener)
    }

    private fun observeSearchableList() {
        viewModel.vehicleListLiveData.observe(this) {
            it?.let { list ->
                setupRecyclerView(list)
            }
        }
    }

    /**
     * Runs on every emission of the searchable list. Each run replaces the adapter, so selection
     * state held by a previous adapter is dropped.
     */
    private fun setupRecyclerView(it: List<VehicleSearchableSelectionModel>?) {
        if (it != null) {
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            binding.loaderLayout.hide()

            adapter = VehicleSelectionAdapter(enableObserver, it, layoutManager)

            binding.vehicleList.apply {
                adapter = this@VehicleSelectionActivity.adapter
                this.layoutManager = layoutManager
                setHasFixedSize(true)
            }
        }
    }

    private fun observeVehicles() {
        // Defaults to false when the caller omits the extra.
        val isSelectAll = intent.getBooleanExtra("is_all_selected", false)
        viewModel.getTaltazoVehicles().observe(this) {
            // If the response value or its vehicle_numbers is null, nothing is computed here, so
            // no list is produced from this emission.
            it.value.apply {
                this?.vehicle_numbers?.let { vehicleList ->
                    viewModel.computeVehicleSearchableList(
                        vehicleList,
                        selectedVehicles,
                        isSelectAll
                    )
                }
            }
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // The query is stored only on submit; onQueryTextChange filters live without storing.
            searchQuery = query
            applySearchFilter(searchQuery)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            applySearchFilter(newText)
            return true
        }
    }

    private fun setupSearchView(searchView: SearchView?) {
        styleSearchView(searchView)
        setQueryListener(searchView)
    }

    private fun setQueryListener(searchView: SearchView?) {
        searchView?.setOnQueryTextListener(searchListener)
    }

    /**
     * Reapplies the last submitted query on collapse, or an empty query if none was ever
     * submitted; search mode stays enabled.
     */
    private fun resetFilter() {
        adapter?.setSearchQuery(searchQuery ?: "")
    }

    private fun styleSearchView(searchView: SearchView?) {
        searchView?.apply {
            queryHint = getString(R.string.search_vehicle_search_hint)
            // Reaches the query text field by child index through the SearchView's internal
            // layouts. If any level differs, a safe cast yields null and the text size stays
            // unchanged.
            val searchTextView =
                ((((this.getChildAt(0) as? LinearLayout)?.getChildAt(2) as? LinearLayout)?.getChildAt(
                    1
                ) as? LinearLayout)?.getChildAt(0) as? AutoCompleteTextView)
            searchTextView?.textSize = 14f
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before disableDoneButton and the loader calls below use it.
        binding = VehicleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loaderLayout.show()
        disableDoneButton()
        setupToolbar(getString(R.string.select_vehicle), true)
        // Read before observeVehicles, which passes it to the view model.
        selectedVehicles = intent.getStringArrayListExtra("selected_vehicle_list")
        observeSearchableList()
        observeVehicles()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_geofence_listing, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        val searchView = searchItem?.actionView as? SearchView
        searchItem?.setOnActionExpandListener(this)
        // Keeps the field expanded inside the action view, and the next lines remove its magnifier
        // icon.
        searchView?.setIconifiedByDefault(false)
        val searchIcon = searchView?.findViewById<ImageView>(R.id.search_mag_icon)
        searchIcon?.setImageDrawable(null)
        setupSearchView(searchView)
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        MenuHelper.onSearchCollapsed(this)
        resetFilter()
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        MenuHelper.onSearchExpanded(this)
        // An empty query shows the whole list when search opens.
        applySearchFilter("")
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_search -> {
                (menuItem.actionView as? SearchView)?.apply {
                    // Lets the expanded search view take the full toolbar width.
                    maxWidth = Int.MAX_VALUE
                    this.findViewById<AppCompatImageView>(R.id.search_close_btn)
                        ?.setImageDrawable(ContextCompat.getDrawable(this@VehicleSelectionActivity, R.drawable.ic_search_close_black))
                }
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }


    /**
     * Null entries are removed from the selected numbers before posting under the
     * "vehicle_filter_selected" tag. With no adapter yet, nothing is posted and the screen stays
     * open.
     */
    private val doneClickListener: View.OnClickListener = View.OnClickListener {
        adapter?.let {
            val selectedVehicleList = it.selectedVehicleNumbers
            val isAllVehicleSelected = it.isAllSelected
            EventBus.getDefault().post(
                MessageException(
                    "vehicle_filter_selected",
                    SelectionModel(selectedVehicleList?.filterNotNullTo(ArrayList()), isAllVehicleSelected)
                )
            )
            finish()
        }
    }
}
