/*
 * Shows the report cards in a two-column grid. fetchData asks ReportRequest to load them, and the
 * result comes back as ReportException events on the main thread, where the message string selects
 * success or failure. On success the cards are filtered by type and handed to one adapter, created
 * on first use. The empty-state view covers the offline message set at start, failures and an
 * empty card list.
 */
package app.injection.inputlist

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import app.ui.binding.FragmentInputCardBinding
import app.view.ReportException as AppException
import app.reports.request.ReportRequest
import com.ixlevio.reports.model.ReportCardData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class ReportCardsViewHolder (val binding: FragmentInputCardBinding, private var vehicleId: Long) :
    SwipeRefreshBaseViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private lateinit var reportCardDataList: List<ReportCardData>
    @Inject
    lateinit var httpReportRequest: ReportRequest
    private var cardAdapter: ReportCardAdapter? = null

    /**
     * Order matters: attach first, then inject so httpReportRequest exists before any fetchData,
     * then set up the views, the messages and the loader.
     */
    init {
        super.attach()
        ServiceLocator.getInstance().getDeviceRepository().inject(this)
        setupViews(binding.root)
        emptyStateView.setMessages(
            context.getString(com.ixlevio.R.string.no_internet),
            context.getString(com.ixlevio.R.string.movement_report_display),
            context.getString(com.ixlevio.R.string.connect_internet_to_view)
        )
        showLoader()
    }

    /**
     * Returns nothing; results are handled in getMiCards.
     */
    override fun fetchData() {
        httpReportRequest.loadMiReport(vehicleId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: AppException) {
        // The event's errorCode becomes the vehicle id used by the adapter and by later fetchData
        // calls. This happens for every event, including ones with other messages.
        vehicleId = reportEventBus.errorCode
        // Any other message leaves the loader and the views unchanged.
        if (reportEventBus.message.equals("mi_report_received")) {
            hideLoader()
            emptyStateView.hide()
            show(binding.movementReportRecycler)
            // Only the List type is checked at runtime; an element of another type fails later,
            // when filterCardsByType reads cardType.
            reportCardDataList = reportEventBus.`object` as List<ReportCardData>
            refreshCards()
        } else if (reportEventBus.message.equals("mi_report_failed")) {
            hideLoader()
            emptyStateView.setMessages(
                context.getString(R.string.some_err_occ),
                "",
                context.getString(R.string.pull_to_refresh)
            )
            emptyStateView.show()
            hide(binding.movementReportRecycler)
        }
    }

    /**
     * Filtering runs before updateAdapter, so the adapter only receives cards of types 0 to 3.
     */
    fun refreshCards() {
        filterCardsByType()
        filterCardsByTypeCopy()
        updateAdapter()
    }

    /**
     * The first call creates the grid layout and the adapter, and later calls push the vehicle id
     * and the items into the existing adapter. An empty list then replaces the success view with
     * the no-report message.
     */
    fun updateAdapter() {
        if (cardAdapter == null) {
            val manager = GridLayoutManager(context, 2)
            binding.movementReportRecycler.layoutManager = manager
            cardAdapter = ReportCardAdapter(context, reportCardDataList, vehicleId)
            binding.movementReportRecycler.adapter = cardAdapter
        } else {
            cardAdapter!!.vehicleId = vehicleId
            cardAdapter!!.setItems(reportCardDataList)
        }
        if (reportCardDataList.isEmpty()) {
            emptyStateView.setMessages(context.getString(R.string.no_movement_report), "", "")
            emptyStateView.show()
            hide(binding.movementReportRecycler)
        }
    }

    /**
     * Clears the shared device repository before detaching from the base holder.
     */
    fun onDestroy() {
        ServiceLocator.getInstance().clearDeviceRepository()
        super.detach()
    }

    // Keeps only the cards of types 0 to 3
    fun filterCardsByType() {
        // Builds a new list in the original order, for example types 1, 4, 3 become 1, 3.
        val listCopy: MutableList<ReportCardData> = ArrayList()
        for (reportCardData in reportCardDataList) {
            val cardType = reportCardData.cardType
            if (cardType == 0 || cardType == 1 || cardType == 2 || cardType == 3) {
                listCopy.add(reportCardData)
            }
        }
        reportCardDataList = listCopy
    }

    fun filterCardsByTypeCopy() {
        val listCopy: MutableList<ReportCardData> = ArrayList()
        for (reportCardData in reportCardDataList) {
            val cardType = reportCardData.cardType
            if (cardType == 0 || cardType == 1 || cardType == 2 || cardType == 3) {
                listCopy.add(reportCardData)
            }
        }
        reportCardDataList = listCopy
    }
}
