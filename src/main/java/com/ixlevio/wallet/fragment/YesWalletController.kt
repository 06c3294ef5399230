/*
 * Runs a wallet passbook screen: it shows the wallet balance, requests transaction pages with
 * filter, time-range and vehicle parameters, and renders the replies into a list adapter. Filter
 * state is kept in two maps: selectedFilterValues is the draft edited in the filter dialog, and
 * appliedFilters is what requests read. Opening the dialog copies applied into draft, confirming
 * moves draft into applied, and clearing empties them. Replies and outside selections arrive as
 * event-bus events (passbook reply, date range, vehicle choice, payment notification) and update
 * this shared state. Every reload runs resetPassbookState and then loadPage, so the pending call
 * is cancelled and the offset is zeroed before the new request.
 */
package com.ixlevio.wallet.fragment

import androidx.fragment.app.FragmentManager
import app.analytics3.AnalyticsEvents
import app.data.managers.WalletDataManager
import app.ui.sheet.filter.DatePickerEvent
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.show
import app.callback.DateRangePair
import app.map.marker.AmountFormatter
import app.map.marker.ToastHelper
import app.errors.MessageException
import app.ui.binding.WalletPassbookBinding
import app.di.root.TransactionStatusFragment
import app.di.members.PermissionsManager
import app.wallet.passbook.PassbookDownloadDialog
import app.wallet.passbook.PassbookFilterDialog
import app.wallet.passbook.PassbookRepository
import app.wallet.passbook.list.NewPassbookAdapter
import wallet.analytics.WalletAnalytics
import wallet.callback.FilterSelectionListener
import wallet.callback.PassbookCallback
import wallet.error.FilterException
import wallet.filter.FilterCatalog
import wallet.passbook.fragment.PassbookFragment
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.notification.NotificationEvent
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.model.FilterModel
import com.ixlevio.wallet.model.NewPassbookData
import com.ixlevio.wallet.model.TimeFilterModel
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import java.util.concurrent.TimeUnit

/**
 * transactionStatus is read only during construction, to show a status dialog; pageSize goes to
 * the base class.
 */
class YesWalletController(
    private val viewBinding: WalletPassbookBinding,
    pageSize: Int,
    val fragmentManager: FragmentManager?,
    val walletPassbook: PassbookFragment,
    transactionStatus: PgCheckStatusResponse?,
) : BasePassbookController(viewBinding, pageSize),
    PassbookCallback {

    /**
     * Kept so that a later payment notification can dismiss the dialog.
     */
    private var transactionDialog: TransactionStatusFragment? = null
    /**
     * Category highlighted in the filter dialog; it is null until the dialog first opens or after
     * clearFilters.
     */
    private var selectedFilter: FilterModel? = null
    /**
     * Set only by date-picker events; while it is null the timeframe entry is sent as an empty
     * string.
     */
    private var timeFilter: TimeFilterModel? = null
    private val filterDialog = PassbookFilterDialog(this)
    lateinit var yesWalletPassbookAdapter: NewPassbookAdapter
    private val filterStore = FilterCatalog()

    /**
     * Every option list for each category, built once from resources and passed to the dialog.
     */
    private val filterOptions: HashMap<FilterModel, ArrayList<FilterModel>> =
        filterStore.buildFilterMap(viewBinding.root.context.resources)
    private var selectedVehicles: ArrayList<String>? = null
    /**
     * Nullable because it takes selection?.isAllSelected; reads treat null as false.
     */
    private var allVehiclesSelected: Boolean? = false
    /**
     * Draft choices per category, edited while the dialog is open and not yet used by requests.
     */
    private val selectedFilterValues: HashMap<FilterModel, ArrayList<FilterModel>> =
        filterStore.buildDefaultFilters(viewBinding.root.context.resources)
    /**
     * Confirmed choices per category; getFilterValues reads only this map.
     */
    private val appliedFilters: HashMap<FilterModel, ArrayList<FilterModel>> =
        filterStore.buildDefaultFilters(viewBinding.root.context.resources)
    private val timeFrameKey = "timeframe"
    /**
     * Transactions from the latest reply; null makes showPassbookPage show the retry state.
     */
    private var passbookTransactions: List<NewPassbookData>? = null
    /**
     * Kept so resetPassbookState can cancel a request that is still running.
     */
    private var passbookCall: Call<WalletModel>? = null
    /**
     * Must be assigned before either download dialog callback fires, or the lateinit access
     * throws.
     */
    lateinit var passbookDownloadRepository: PassbookRepository

    /**
     * Runs after the property initializers above it, so filterDialog and the filter maps already
     * exist. downloadListener below is not yet set, but the download button only reads it when
     * clicked.
     */
    init {
        setupFilterButton()
        setupDownloadButton()
        setupLoadMoneyButton()

        // Add transaction status dialog if transaction status is available
        transactionStatus?.let { status ->
            transactionDialog = TransactionStatusFragment(status, null)
            fragmentManager?.let { fm ->
                transactionDialog?.show(fm, "transaction_dialog")
            }
        }

        reloadPassbook()
        registerEventBus()
    }

    /**
     * The dialog's two outcomes: one requests a report built from the applied filters and
     * vehicles, the other passes its token and value straight to the email request.
     */
    private val downloadListener = object : FilterSelectionListener {
        override fun onCancel() {
            passbookDownloadRepository.requestPassbookReport(getFilterValues(), getSelectedVehicles())
        }

        override fun onFilterSelected(
            token: String,
            value: String?,
        ) {
            passbookDownloadRepository.sendPassbookEmail(token, value)
        }
    }

    /**
     * The adapter is assigned only here, so any adapter use before this override runs would fail
     * on the lateinit.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        yesWalletPassbookAdapter = NewPassbookAdapter()
        binding.recyclerView.adapter = yesWalletPassbookAdapter
    }

    override fun updateBalances() {
        binding.walletType.setText(R.string.yes_wallet_balance)
        val yesWalletBalance = WalletDataManager.getInstance().getWalletByKey("2").getBalance()
        binding.balanceText.text = context.getString(R.string.rupee_s_str).format(
            AmountFormatter.formatAmount(
                yesWalletBalance,
            ),
        )
    }

    override fun resetPaging() {
        super.resetPaging()
        yesWalletPassbookAdapter.clearItems()
    }

    /**
     * Routes by message string: the received message fills the totals and the list, the declined
     * message shows the error state, and any other message is ignored.
     */
    override fun handlePerformanceData(dashboardEventBus: MessageException) {
        if (dashboardEventBus.message == "get_yes_wallet_passbook_received") {
            val response = dashboardEventBus.getObject() as WalletModel
            updateCreditDebitTotals(response.totalCredits, response.totalDebits)
            passbookTransactions = response.transactions
            // Size of this page only; 0 when the reply had no list.
            itemCount = passbookTransactions?.size ?: 0
            swipeContainer.show()
            swipeContainer.isRefreshing = false
            showPassbookPage()
            progressBar.hide()
            // Checked after showPassbookPage has appended rows, so the empty view appears only
            // when no page has added any row.
            if (yesWalletPassbookAdapter.itemCount == 0) {
                emptyState.setTexts(
                    context.getString(R.string.no_transactions),
                    context.getString(R.string.wall_txns_displ),
                    context.getString(R.string.pull_to_refresh),
                )
                emptyState.showEmptyView()
                binding.recyclerView.hide()
            } else {
                emptyState.hideEmptyView()
                binding.recyclerView.show()
                yesWalletPassbookAdapter.notifyDataSetChanged()
            }
        } else if (dashboardEventBus.message == "get_yes_wallet_passbook_declined") {
            showError()
        }
    }

    /**
     * type, offset and pageLimit come from the base class. The returned Call is stored so a reload
     * can cancel it; the reply is handled in handlePerformanceData.
     */
    override fun loadPage() {
        progressBar.show()
        passbookCall = dashboardHttpService.loadYesWalletPassbook(
            type,
            offset,
            pageLimit,
            getFilterValues(),
            getSelectedVehicles(),
        )
    }

    /**
     * Shows the applied icon when vehicles are chosen, when all vehicles are flagged, or when any
     * applied category is non-empty. With every list empty, vehicles null and the flag false, the
     * idle icon is shown.
     */
    private fun updateFilterIcon() {
        when {
            // Elvis binds tighter than ||, so each nullable part defaults to false on its own
            // before the or-chain.
            selectedVehicles?.isNotEmpty() ?: false || allVehiclesSelected ?: false ||
                !appliedFilters.keys.all { appliedFilters[it].isNullOrEmpty() } -> {
                showFilterAppliedIcon()
            }
            else -> {
                showFilterIdleIcon()
            }
        }
    }

    /**
     * Discards draft edits and the highlighted category after logging; applied filters and the
     * list stay unchanged and nothing reloads.
     */
    override fun onRetry() {
        WalletAnalytics.logEvent(AnalyticsEvents.AnalyticsKeys.passbookFilterClosed())
        clearFilters()
    }

    // When all vehicles are selected, no explicit vehicle list is sent
    private fun getSelectedVehicles(): ArrayList<String>? {
        if (allVehiclesSelected == true) {
            selectedVehicles?.clear()
        }
        return selectedVehicles
    }

    /**
     * Each non-empty applied category becomes one entry keyed by its code, or "" if the code is
     * null, with option codes joined by commas. For example, options A and B under category c give
     * c -> "A,B". The timeframe key is always present.
     */
    private fun getFilterValues(): HashMap<String, String> {
        val filterMap = HashMap<String, String>()
        appliedFilters.keys.forEach { filterKey ->
            appliedFilters[filterKey]?.let { filterList ->
                if (filterList.isNotEmpty()) {
                    val builder = StringBuilder()
                    filterList.forEach { filterModel ->
                        if (builder.isNotEmpty()) {
                            builder.append(",")
                        }
                        builder.append(filterModel.code)
                    }
                    filterMap[filterKey.code.orEmpty()] = builder.toString()
                }
            }
        }
        filterMap[timeFrameKey] = timeFilter?.value.orEmpty()
        return filterMap
    }

    /**
     * Draft options for the highlighted category; a new empty list when there are none or no
     * category is highlighted.
     */
    private fun getSelectedFilterOptions(): ArrayList<FilterModel> {
        return selectedFilterValues[selectedFilter] ?: arrayListOf()
    }

    /**
     * The button is hidden only when the permission is explicitly false; a null manager leaves it
     * visible.
     */
    private fun setupLoadMoneyButton() {
        val permissions = PermissionsManager.Companion.getManager()
        if (permissions?.addMoney == false) {
            binding.loadMoneyButton.hide()
        } else {
            binding.loadMoneyButton.show()
            binding.loadMoneyButton.setOnClickListener {
                WalletAnalytics.logEvent(AnalyticsEvents.AnalyticsKeys.loadMoneyClicked())
                walletPassbook.refreshData()
            }
        }
    }

    /**
     * Confirms the dialog: each draft key's list is put into appliedFilters. Then the dialog
     * closes, the draft state resets, the list reloads with the new values, the icon updates and
     * the filter names are logged.
     */
    override fun onLoading() {
        selectedFilterValues.keys.forEach {
            appliedFilters[it] = (selectedFilterValues[it] ?: arrayListOf())
        }
        filterDialog.dismiss()
        clearFilters()
        reloadPassbook()
        updateFilterIcon()
        logFilterNames()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        val selectedDate = datePickerBus.getObject() as? DateRangePair<Long, Long>
        selectedDate?.let {
            val startDate = TimeUnit.MILLISECONDS.toSeconds(it.first)
            val endDate = TimeUnit.MILLISECONDS.toSeconds(it.second)
            val range = "$startDate-$endDate"
            timeFilter = TimeFilterModel()
            timeFilter?.value = range
            timeFilter?.selectedDate = true
            reloadPassbook()
        }
    }

    /**
     * Copies each list into a new ArrayList, so dialog edits do not touch applied filters until
     * they are confirmed.
     */
    private fun copyAppliedToSelected() {
        appliedFilters.keys.forEach {
            val source = appliedFilters[it] ?: arrayListOf()
            val destination = ArrayList(source)
            selectedFilterValues[it] = destination
        }
    }

    /**
     * Asks for the vehicle picker with the current choice; the result comes back as
     * "vehicle_filter_selected" in onReceiveDashboardEvent.
     */
    override fun onEmpty() {
        EventBus.getDefault().post(
            MessageException(
                "open_vehicle_selection_activity",
                SelectionModel(selectedVehicles, allVehiclesSelected),
            ),
        )
    }

    /**
     * pageNumber advances even when the reply had no list; in that case the adapter shows retry
     * and loadingMore is left unchanged.
     */
    private fun showPassbookPage() {
        pageNumber++
        passbookTransactions?.let {
            loadingMore = false
            yesWalletPassbookAdapter.addItems(it)
            updateLastPageFlag()
        } ?: yesWalletPassbookAdapter.updateRetry(true)
    }

    /**
     * Clears the applied filters, the all-vehicles flag, the vehicle list and the draft, then
     * reloads. The idle icon is set directly because nothing remains applied.
     */
    override fun onLoaded() {
        WalletAnalytics.logEvent(AnalyticsEvents.AnalyticsKeys.passbookFilterCleared())
        filterStore.clearFilterLists(appliedFilters)
        allVehiclesSelected = false
        filterDialog.dismiss()
        selectedVehicles?.clear()
        clearFilters()
        reloadPassbook()
        showFilterIdleIcon()
    }

    /**
     * Collects names from applied lists under the draft's keys and skips null names.
     */
    private fun logFilterNames() {
        val filters = ArrayList<String>()
        selectedFilterValues.keys.forEach {
            appliedFilters[it]?.forEach { filterModel ->
                filterModel.name?.let { name ->
                    filters.add(name)
                }
            }
        }
        WalletAnalytics.logFilters(filters)
    }

    /**
     * offset is set back to 0 so the next loadPage starts from the first page; the pending call is
     * cancelled so its late reply is not requested further.
     */
    private fun resetPassbookState() {
        emptyState.hideEmptyView()
        yesWalletPassbookAdapter.clearItems()
        resetPaging()
        passbookCall?.cancel()
        offset = 0
    }

    private fun reloadPassbook() {
        resetPassbookState()
        loadPage()
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread. It points the
     * dialog at the new category's options and draft choices.
     */
    @Subscribe
    fun onFilterSelected(filterEvent: FilterException) {
        selectedFilter = filterEvent.filterModel
        filterDialog.setFilterData(
            filterOptions,
            selectedFilter,
            getSelectedFilterOptions(),
            selectedVehicles,
            allVehiclesSelected,
        )
        filterDialog.refreshSubFilters()
    }

    /**
     * Stores the vehicle choice and updates the open dialog without reloading; a null payload sets
     * both fields to null. The next request reads the new choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDashboardEvent(dashboardEventBus: MessageException) {
        if (dashboardEventBus.message == "vehicle_filter_selected") {
            val selection = dashboardEventBus.getObject() as? SelectionModel
            selectedVehicles = selection?.selectedVehicleList
            allVehiclesSelected = selection?.isAllSelected
            filterDialog.updateVehicleSelection(selectedVehicles, allVehiclesSelected)
        }
    }

    /**
     * Unlike reloadPassbook, this also calls fetchData before requesting the first page.
     */
    override fun onRefresh() {
        progressBar.show()
        resetPassbookState()
        fetchData()
        loadPage()
    }

    private fun showFilterAppliedIcon() {
        binding.filterIcon.setImageResource(R.drawable.ic_filter_applied_new)
    }

    /**
     * A new dialog is built on each click. While a download is running a toast is shown instead,
     * and nothing happens without a FragmentManager.
     */
    private fun setupDownloadButton() {
        binding.downloadButton.setOnClickListener {
            val passbookDownloadDialog = PassbookDownloadDialog(downloadListener)
            fragmentManager?.let {
                if (PassbookDownloadService.isDownloadRunning()) {
                    ToastHelper.showShortToast(context.getString(R.string.download_queued_toast))
                } else {
                    passbookDownloadDialog.show(it, "passbook_download_dialog_tag")
                }
            }
        }
    }

    /**
     * A payment notification closes the status dialog and reloads, so the new transaction can
     * appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgNotification(event: NotificationEvent) {
        if (event.message == "NOTIFICATION_PG_RECEIVED") {
            transactionDialog?.dismiss()
            reloadPassbook()
        }
    }

    /**
     * The button toggles the dialog. On first open, the highlighted category defaults to the first
     * key of a HashMap, so it follows hash order rather than insertion order. Applied values are
     * copied into the draft before the dialog is filled.
     */
    private fun setupFilterButton() {
        binding.passbookFilter.setOnClickListener {
            if (!filterDialog.isAdded) {
                WalletAnalytics.logEvent(AnalyticsEvents.AnalyticsKeys.passbookFilterClicked())
                if (selectedFilter == null) {
                    selectedFilter = filterOptions.keys.toTypedArray()[0]
                }
                copyAppliedToSelected()
                filterDialog.setFilterData(
                    filterOptions,
                    selectedFilter,
                    getSelectedFilterOptions(),
                    selectedVehicles,
                    allVehiclesSelected,
                )
                fragmentManager?.let { filterDialog.show(it, "PASSBOOK_FILTER_DIALOG") }
            } else {
                filterDialog.dismiss()
            }
        }
    }

    /**
     * A null total shows the unformatted string "0" instead of a formatted amount.
     */
    private fun updateCreditDebitTotals(
        creditTotal: Double?,
        debitTotal: Double?,
    ) {
        creditTotal?.let {
            binding.creditAmount.text = context.getString(R.string.rupee_s_str).format(
                AmountFormatter.formatAmount(it),
            )
        } ?: run {
            binding.creditAmount.text = context.getString(R.string.rupee_s_str).format("0")
        }
        debitTotal?.let {
            binding.amount.text = context.getString(R.string.rupee_s_str).format(
                AmountFormatter.formatAmount(it),
            )
        } ?: run {
            binding.amount.text = context.getString(R.string.rupee_s_str).format("0")
        }
    }

    /**
     * The body only runs dependency injection on this controller through the service locator's
     * network component.
     */
    private fun registerEventBus() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    private fun showFilterIdleIcon() {
        binding.filterIcon.setImageResource(R.drawable.ic_filter_new)
    }

    /**
     * Resets only the draft and the highlighted category; appliedFilters is left as it is.
     */
    private fun clearFilters() {
        filterStore.clearFilterLists(selectedFilterValues)
        selectedFilter = null
    }
}
