/*
 * Shows documents in a list with filter tabs, a search box and a sort dialog. Each resume shows
 * the loader and clears the view model. A main-thread DocumentsFetchedEvent with message
 * "doc_list_fetched" then either builds the adapter, tabs and search for the current view or, on
 * later events, swaps in the new data and refreshes the tab headers. The onPageRemoved callback
 * from ActionableTabAdapter sets the active filter, the search hint and the filter key passed to
 * the sort dialog. Touches and item clicks call refresh on the host activity when it implements
 * Refreshable.
 */
package app.documents.adapter2

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.documents.DocumentSearchController
import com.ixlevio.documents.models.Document
import app.core.search.menu.SearchMenuHandler
import app.core.search.inject.FeatureGate
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.common.BooleanCallback
import app.ui.sheet.CustomTabsBar
import app.listeners.PositionListener
import app.ui.binding.DocumentListBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setVisible
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.document.ui.DocumentDataManager
import app.document.ui.DocumentsFetchedEvent
import app.document.ui.PdfDocumentHelper
import app.document.ui.Refreshable
import app.documents.adapter.DocumentAdapter
import app.documents.viewmodel.DocumentListViewModel
import f.k.s.filter.ActionableTabAdapter
import f.k.s.filter.CompanyDocumentFilter
import f.k.s.filter.DriverDocumentFilter
import f.k.s.filter.OthersDocumentFilter
import f.k.s.filter.UserDocumentFilter
import f.k.s.filter.VehicleDocumentFilter
import documents.sorting.ExpiryDateSorter
import documents.sorting.LastModifiedSorter
import documents.sorting.NameSorter
import documents.sorting.SortDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentListFragment : SearchMenuHandler(), PositionListener {

    private var binding: DocumentListBinding? = null
    private lateinit var mCustomTabsBar: CustomTabsBar
    private var documentPager: ActionableTabAdapter? = null
    private var documentAdapter: DocumentAdapter? = null
    /**
     * Sort column index (0 to 2) handed to the sort dialog and updated by its callback; it
     * outlives the view, so a rebuilt list keeps the last choice here.
     */
    var selectedPosition = 0
    /**
     * Filter key sent to the sort dialog; it starts as "vehicle", the key onPageRemoved sets for
     * index 1.
     */
    private var selectedFilter = "vehicle"
    private var searchController: DocumentSearchController<Document>? = null

    private val viewModel by viewModels<DocumentListViewModel>()

    @Inject
    lateinit var activityNavigator: Navigator

    /**
     * Injection runs at construction, so activityNavigator is set before any item click can use
     * it.
     */
    init {
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    private fun notifyHostActivity() {
        // Returns without doing anything when isSafe is false.
        if (!isSafe) return
        val activity = requireActivity()
        if (activity is Refreshable) {
            activity.refresh()
        }
    }

    private fun refreshDocuments() {
        binding?.loaderLayout?.show()
        // The loader shown here stays visible until getDocumentEvent hides it on the next
        // "doc_list_fetched" event.
        viewModel.clear()
    }

    private fun initAdapter() {
        // The list comes from the shared DocumentDataManager, not from the event. An existing
        // adapter only gets new data; otherwise the adapter, filters and search are built once for
        // the current view.
        val list = DocumentDataManager.getOrCreate().getDataList()
        if (documentAdapter != null)
            refreshAdapter(list)
        else {
            val onTabVisible = object : BooleanCallback {
                override fun onResult(value: Boolean) {
                    // Loader visibility follows the boolean the adapter reports through this
                    // callback.
                    binding?.loaderLayout?.setVisible(value)
                }
            }
            val onLoading: (Boolean) -> Unit = { show ->
                CoroutineScope(Dispatchers.Main).launch {
                    // true shows the empty-state layout and hides the list, false does the
                    // reverse; posting to the main dispatcher lets the adapter call this from any
                    // thread.
                    binding?.noDocumentBinding?.contentLayout?.setVisible(show)
                    binding?.documentList?.setVisible(!show)
                }
            }
            // The Int received is the document id; it is looked up as a string. If no document
            // matches, every field below except document_id is put as null and navigation still
            // happens.
            val onItemClick: (Int) -> Unit = { documentToken ->
                val document =
                    DocumentDataManager.getOrCreate().getDocument(documentToken.toString())

                notifyHostActivity()
                val context = requireContext()
                val bundle = Bundle().apply {
                    putString("document_type_id", document?.documentTypeId?.toString())
                    putString("entity_value", document?.name)
                    putString(
                        "entity_heading",
                        PdfDocumentHelper.getEntityName(document?.entityType)
                    )
                    putString("template_name", document?.documentTypeName)
                    putString("entity_type", document?.entityType)
                    putString("entity_id", document?.entityId?.toString())
                    putString("document_id", documentToken.toString())
                    putInt("nav_graph_res", R.navigation.nav_graph_document_templates)
                    putString(
                        "open_details_type",
                        "show_document"
                    )
                    putString(
                        "entry_source",
                        "dashboard_document_list"
                    )
                }

                activityNavigator.openDocumentNavigation(
                    context, bundle
                )
            }
            // The adapter owns filtering, sorting and search over the list; this fragment only
            // feeds it filters, sorters and query text.
            documentAdapter = DocumentAdapter(list, onTabVisible, onLoading, onItemClick)
            binding?.documentList?.layoutManager = LinearLayoutManager(binding?.root?.context)
            binding?.documentList?.adapter = documentAdapter
            documentAdapter?.setInteractive(true)
            // Called only while documentAdapter is null, so tabs and search are built once per
            // view.
            setFilters()
            setupSearch()
        }
    }

    private fun setupSearch() {
        // Null queries are ignored; each non-null query turns on the adapter's loading state
        // before the text is applied.
        searchController = DocumentSearchController { query ->
            if (query == null) return@DocumentSearchController
            documentAdapter?.setLoading(true)
            documentAdapter?.setSearchText(query)
        }
        searchController?.attachSearchView(binding?.searchView)
        searchController?.setSearchHint(getString(R.string.search_vehicle_dash))
        // Observing viewLifecycleOwner ties the controller to the current view; this needs a
        // created view, which is always present here because it runs from the fetched event after
        // the view is set up.
        viewLifecycleOwner.lifecycle.addObserver(searchController!!)
    }

    private fun refreshAdapter(list: List<Document>) {
        // Dispatchers.Main posts this block, so setLoading and swapData below run before the
        // header refresh.
        CoroutineScope(Dispatchers.Main).launch {

            // Skipped while setFilters is still waiting for the filter list and documentPager is
            // null.
            val pager = documentPager ?: return@launch
            val filters = viewModel.getDeferredFiltersList().await()
            pager.refreshHeaders(filters)
        }
        documentAdapter?.setLoading(false)
        documentAdapter?.swapData(list)
    }

    private fun setFilters() {
        CoroutineScope(Dispatchers.Main).launch {
            if (!isSafe) return@launch

            // CustomTabsBar is rebuilt on every call, creating tabs in the current view's
            // container.
            mCustomTabsBar = CustomTabsBar(
                requireContext(),
                binding?.actionWidget?.tabsContainer
            )
            // Suspends until the view model's filter list is ready; the pager is created only
            // after that.
            val documentFilters = viewModel.getDeferredFiltersList().await()

            documentPager =
                ActionableTabAdapter(documentFilters, mCustomTabsBar, this@DocumentListFragment)
            // Index 1 is the index onPageRemoved maps to the vehicle filter, matching
            // selectedFilter's starting value.
            documentPager?.selectTab(1)
        }
    }

    // A touch anywhere on the screen or the list notifies the host activity.
    private val touchListener by lazy {
        // Returns true only for ACTION_DOWN, so that event doesn't reach the view's own
        // onTouchEvent; every other action is passed on.
        View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    notifyHostActivity()
                    true
                }
                else -> false
            }
        }
    }

    private fun setupListeners() {
        requireView().setOnTouchListener(touchListener)
        binding?.documentList?.setOnTouchListener(touchListener)
        binding?.sortButton?.setOnClickListener { view ->
            onSortClicked(view)
        }
    }

    /**
     * The dialog receives the current filter key and column; its result is stored before it is
     * applied, so the next dialog opens on that column.
     */
    private fun onSortClicked(view: View) {
        val dialog =
            SortDialogFragment.create(selectedFilter, selectedPosition) { selectedColumn ->
                selectedPosition = selectedColumn
                applySortOption(selectedColumn)
            }
        dialog.show(childFragmentManager, "document_sorting_dialog_tag")
    }

    fun applySortOption(selectedColumn: Int) {
        // 0 sorts by last modified, 1 by expiry date, 2 by name; any other value leaves the
        // current order unchanged.
        when (selectedColumn) {
            0 -> documentAdapter?.applySorter(Pair(LastModifiedSorter(), false))
            1 -> documentAdapter?.applySorter(Pair(ExpiryDateSorter(), false))
            2 -> documentAdapter?.applySorter(Pair(NameSorter(), false))
        }
    }

    override fun getScreenName(): String = "Document List Fragment"

    /**
     * Every call refreshes the host, clears loading and clears the search, even for indices
     * outside 1 to 5. For example, index 3 sets "company", the consigner hint and
     * CompanyDocumentFilter.
     */
    override fun onPageRemoved(index: Int) {
        notifyHostActivity()
        documentAdapter?.setLoading(false)
        searchController?.clearSearch()
        when (index) {
            1 -> {
                selectedFilter = "vehicle"
                searchController?.setSearchHint(getString(R.string.search_vehicle_dash))
                documentAdapter?.applyFilter(VehicleDocumentFilter())
            }
            2 -> {
                selectedFilter = "driver"
                searchController?.setSearchHint(getString(R.string.search_driver_dash))
                documentAdapter?.applyFilter(DriverDocumentFilter())
            }
            3 -> {
                selectedFilter = "company"
                searchController?.setSearchHint(getString(R.string.search_consigner_dash))
                documentAdapter?.applyFilter(CompanyDocumentFilter())
            }
            4 -> {
                selectedFilter = "user"
                searchController?.setSearchHint(getString(R.string.search_user_dash))
                documentAdapter?.applyFilter(UserDocumentFilter())
            }
            5 -> {
                selectedFilter = "others"
                searchController?.setSearchHint(getString(R.string.search_other_dash))
                documentAdapter?.applyFilter(OthersDocumentFilter())
            }
        }
    }

    /**
     * Intentionally empty; only onPageRemoved changes the filter.
     */
    override fun onPageChanged(index: Int) {}

    override fun getBindingRootView(): View? = binding?.root

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDocumentEvent(event: DocumentsFetchedEvent) {
        // Events with any other message are ignored.
        if (event.message == "doc_list_fetched") {
            binding?.loaderLayout?.hide()
            initAdapter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DocumentListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        // Registered with the view and unregistered in onDestroyView, so events only arrive while
        // a binding exists.
        registerEventBus()
        return setupUI(inflater, container, R.layout.fragment_document_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
        binding = null
        // These references are dropped with the view, the adapter too, so that the next fetched
        // event rebuilds the list, filters and search on the new view.
        searchController = null
        documentPager = null
        documentAdapter = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu's search action is hidden because this screen uses its own searchView.
        val item = menu.findItem(R.id.action_search)
        if (item != null) {
            item.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads, so returning to the screen shows fresh data once the fetched event
        // arrives.
        refreshDocuments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupListeners calls requireView, so it must run after the view exists.
        setupListeners()
    }

    companion object {
        fun newInstance() = DocumentListFragment()

        /**
         * A null permissions object or documents value counts as no tab.
         */
        fun hasDocumentsTab(): Boolean = PermissionsManager.getOrCreateInstance().navigationTabsPermissions?.documents == true

        /**
         * Documents are enabled only when the tab is permitted and the "manage_documents_v2"
         * feature is on; the feature is not checked when the tab is missing.
         */
        fun isDocumentsEnabled(): Boolean {
            val documentsTabHidden = !hasDocumentsTab()

            if (documentsTabHidden) {
                return false
            }

            return FeatureGate.getInstance().isFeatureEnabled("manage_documents_v2")
        }
    }
}
