/*
 * Fills the passbook list from repository results that arrive as events, and shows the balance of
 * the wallet chosen by type. loadPage and onRefresh start requests and keep the returned Call, so
 * a refresh can cancel one that is pending. A "get_wallet_passbook_received" event stores the
 * page, sets itemCount and passes it to applyPassbookPage, which appends it and updates the paging
 * flags. After each page, the view switches between the list and a no-transactions empty state,
 * based on the adapter's total size.
 */
package com.ixlevio.wallet.fragment

import android.view.View
import app.data.managers.WalletDataManager
import app.map.marker.AmountFormatter
import app.errors.MessageException
import app.ui.binding.WalletPassbookBinding
import app.wallet.passbook.list.CardPassbookAdapter
import com.ixlevio.R
import com.ixlevio.wallet.model.WalletPassbookData
import retrofit2.Call

class WalletPassbookController(
    private val viewBinding: WalletPassbookBinding,
    type: Int,
) : BasePassbookController(viewBinding, type) {

    /**
     * Runs from the base constructor, before this class's own property initializers. The adapter
     * is therefore assigned here, before the base class attaches the scroll listener.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        adapter = CardPassbookAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun updateBalances() {
        // Types 0 and 1 map to wallet keys "0" and "1". Any other type leaves the label and
        // balance text unchanged.
        when (type) {
            0 -> {
                binding.walletType.setText(R.string.fuel_wall_bal)
                val balance: Double =
                    WalletDataManager.getInstance().getWalletByKey("0").balance
                binding.balanceText.text =
                    String.format(
                        controllerContext.getString(R.string.rupee_s_str),
                        AmountFormatter.format(balance)
                    )
            }
            1 -> {
                binding.walletType.setText(R.string.ppd_wall_bal)
                val balance: Double =
                    WalletDataManager.getInstance().getWalletByKey("1").balance
                binding.balanceText.text =
                    String.format(
                        controllerContext.getString(R.string.rupee_s_str),
                        AmountFormatter.format(balance)
                    )
            }
        }
    }

    private lateinit var adapter: CardPassbookAdapter
    private var passbookList: List<WalletPassbookData>? = null
    private var passbookCall: Call<List<WalletPassbookData>>? = null

    override fun resetPaging() {
        super.resetPaging()
        adapter.clearItems()
    }

    override fun handlePerformanceData(dashboardEventBus: MessageException) {
        if (dashboardEventBus.message == "get_wallet_passbook_received") {
            val walletPassbookResponse =
                dashboardEventBus.`object` as List<WalletPassbookData>
            passbookList =
                walletPassbookResponse
            // itemCount is the size of this page alone. updateLastPageFlag compares it with the
            // page size to decide whether more pages exist.
            itemCount = passbookList!!.size
            swipeContainer.visibility = View.VISIBLE
            swipeContainer.isRefreshing = false
            applyPassbookPage()
            progressBar.visibility = View.GONE

            // Checks the adapter's accumulated total rather than this page, so an empty later page
            // still leaves earlier items shown.
            if (adapter.itemCount == 0) {
                emptyStateHelper.show(
                    controllerContext.getString(R.string.no_transactions),
                    controllerContext.getString(R.string.wall_txns_displ),
                    controllerContext.getString(R.string.pull_to_refresh)
                )
                emptyStateHelper.hide()
                binding.recyclerView.visibility = View.GONE
            } else {
                emptyStateHelper.clear()
                binding.recyclerView.visibility = View.VISIBLE
            }

        } else if (dashboardEventBus.message == "get_wallet_passbook_declined") {
            showError()

        }
    }

    override fun loadPage() {
        progressBar.visibility = View.VISIBLE
        // Requests the current window. The scroll listener has already advanced offset and
        // pageLimit before calling this, while the constructor calls it with the initial 0 and 10.
        passbookCall = dashboardHttpService.loadWalletPassbook(type, offset, pageLimit)
    }

    fun applyPassbookPage() {
        // pageNumber starts at -1, so the first applied page becomes page 0.
        pageNumber += 1
        if (passbookList != null) {
            loadingMore = false
            adapter.addItems(passbookList)
            updateLastPageFlag()
        } else {
            // A null list marks the adapter for retry instead of appending anything.
            adapter.updateRetry(true)
        }
    }

    override fun onRefresh() {
        progressBar.visibility = View.VISIBLE
        adapter.clearItems()
        resetPaging()
        // Drops the pending page request before starting over. The wallet is then fetched again
        // and the first page is requested with offset 0 and limit 10.
        passbookCall?.cancel()
        fetchData()
        passbookCall = dashboardHttpService.loadWalletPassbook(
            type,
            offset,
            pageLimit
        )
    }

    init {
        // Runs after the base constructor has already requested the wallet, so the first page
        // request follows that request.
        loadPage()

        binding.loadMoneyButton.visibility = View.GONE
        binding.filterLayout.visibility = View.GONE
        binding.filterDivider.visibility = View.GONE
        binding.netAmountLayout.visibility = View.GONE


    }
}
