/*
 * Shows one limit, passed in as a parcelable, together with a paged list of its transactions, and
 * offers actions that depend on the limit's type. onViewCreated sets up the list, requests the
 * first page, binds the details and wires two buttons. Binding the details also registers the
 * fragment on the EventBus. Results arrive as LimitEvent posts: detail pages are appended to the
 * shared transactions list and shown by the adapter. Deactivate or reapply outcomes show a toast
 * and may finish the activity. Scrolling to the bottom calls getLimitDetails again with the
 * current list size.
 */
package app.di.network.session

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.common.widget.LocoProgressBar
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.wallet.model.NewPassbookData
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.taltazo.ui.PassbookAdapter
import app.map.marker.DateFormatter
import app.map.marker.ToastHelper
import app.ui.binding.BaseContentBinding
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LimitActiveFragment : Fragment() {
    /**
     * Built in setupRecyclerView over the transactions list, and notified after each detail page
     * is appended.
     */
    lateinit var taltazoTransactionAdapter: PassbookAdapter
    /**
     * Set by bindLimitDetails; while it is null, the cancel button does nothing.
     */
    var limitDescription: LimitingTaltazoDescription? = null
    /**
     * applyLimitState stores one of these two values as the confirm button's tag, and the click
     * handler compares it with activeTag to choose deactivate over create.
     */
    var activeTag = 0
    private val inactiveTag = 1
    private val confirmDialogTag = "CONFIRM_DEACTIVATE_LIMIT_DIALOG"
    private val pageSize = 10
    /**
     * Shared by the adapter and the event handler. Pages are appended here, so its size is the
     * number of items already loaded.
     */
    private val transactions: ArrayList<NewPassbookData>? = ArrayList()
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(1) is false once the list is at its bottom, and dy > 0 limits
            // the check to downward scrolls.
            if (!recyclerView.canScrollVertically(1) && dy > 0) {
                fetchTransactions()
            }
        }
    }

    companion object {
        fun newInstance(limitingTaltazoDescription: LimitingTaltazoDescription, taltazoId: String, isBlocked: Int): LimitActiveFragment {
            val limitActiveFragment = LimitActiveFragment()
            val bundle = Bundle()
            bundle.putParcelable("limit_obj", limitingTaltazoDescription)
            bundle.putString("taltazo_id", taltazoId)
            bundle.putInt("IS_BLOCKED", isBlocked)
            limitActiveFragment.arguments = bundle
            return limitActiveFragment
        }
    }

    fun fetchTransactions() {
        // A missing id becomes an empty string. transactions is a val holding a non-null list, so
        // size is never null and neither fallback applies. Both arguments are the current size:
        // after one page of 10 items, both are 10.
        val taltazoId: String = arguments?.getString("taltazo_id") ?: ""
        val size = transactions?.size
        limitingTaltazoApiService.getLimitDetails(taltazoId, size?:-1, size?:(pageSize-1))
        val progressBar = view?.findViewById<LocoProgressBar>(R.id.progressBar)
        // The spinner is hidden again when a detail page arrives in onEventMainThread.
        progressBar?.visibility = View.VISIBLE
    }

    fun setupRecyclerView() {
        // transactions is non-null, so orEmpty returns that same list, and later additions show
        // once notifyDataSetChanged is called.
        taltazoTransactionAdapter = PassbookAdapter(transactions.orEmpty())
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.limitTransactionsRv)?.setLayoutManager(layoutManager)
        val dividerItemDecoration = DividerItemDecoration(
            context!!,
            layoutManager.orientation
        )
        view?.findViewById<RecyclerView>(R.id.limitTransactionsRv)?.addItemDecoration(dividerItemDecoration)
        view?.findViewById<RecyclerView>(R.id.limitTransactionsRv)?.adapter = (taltazoTransactionAdapter)
        view?.findViewById<RecyclerView>(R.id.limitTransactionsRv)?.addOnScrollListener(scrollListener)
    }

    @Inject
    lateinit var limitingTaltazoApiService: LimitingTaltazoApiService

    @Inject
    lateinit var activityNavigator: Navigator

    /**
     * Injection runs at construction, before any lifecycle method uses the API service or the
     * navigator.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun bindLimitDetails() {
        // Registers here rather than in a lifecycle hook; onDestroyView unregisters.
        EventBus.getDefault().register(this)
        val description = arguments?.getParcelable<LimitingTaltazoDescription>("limit_obj")
        limitDescription = description
        description?.let {
            requireView().findViewById<TextView>(R.id.limitNameTv).text = it.name
            requireView().findViewById<TextView>(R.id.limitAmountTv).text = it.amount.toString()
            requireView().findViewById<TextView>(R.id.activeSinceTv).text = DateFormatter.formatDate(it.activeSince.toString())
            // Any type other than active or breached is shown as deactivated.
            when (it.limitingType) {

                DashboardActivity.ACTIVE_LIMIT_TYPE -> {
                    // Active limit: the confirm button says deactivate and carries activeTag, and
                    // the cancel button is hidden.
                    applyLimitState(
                        R.string.active_limit, R.string.deactivate_limit,
                        activeTag, View.GONE, View.VISIBLE, it.amountSpent.toString(),
                        View.VISIBLE, R.string.active_since, it.activeSince.toString()
                    )
                }

                DashboardActivity.BREACHED_LIMIT_TYPE -> {
                    // Breached and deactivated limits show the cancel button, which reapplies, and
                    // a create button tagged inactiveTag.
                    applyLimitState(
                        R.string.breached_limit, R.string.create_limit,
                        inactiveTag, View.VISIBLE, View.VISIBLE, it.amountSpent.toString(),
                        View.VISIBLE, R.string.breached_at, it.breachedAt.toString()
                    )
                }

                else -> {
                    applyLimitState(
                        R.string.deactivated_limit, R.string.create_limit,
                        inactiveTag, View.VISIBLE, View.VISIBLE, it.amountSpent.toString(),
                        View.VISIBLE, R.string.deactivated_at, it.deactivatedAt.toString()
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: BaseContentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_limit_active, container, false)
        return binding.root
    }

    /**
     * The cast throws ClassCastException if the host is not a DashboardActivity.
     */
    fun showMessage(titleRes: Int) {
        (activity as DashboardActivity).setToolbarTitle(getString(titleRes))
    }

    fun applyLimitState(
        titleRes: Int,
        buttonTextRes: Int,
        buttonTag: Int,
        cancelVisibility: Int,
        usedTillNowVisibility: Int,
        amountSpent: String,
        confirmVisibility: Int,
        activeSinceTitleRes: Int,
        activeSince: String
    ) {
        // All three callers pass VISIBLE for the used-amount and confirm visibility, so only the
        // cancel visibility changes between states.
        showMessage(titleRes)
        requireView().findViewById<LocoButton>(R.id.tv_confirm).also { it.text = getString(buttonTextRes) }
        requireView().findViewById<TextView>(R.id.activeSinceTitleTv).also { it.text = getString(activeSinceTitleRes) }
        requireView().findViewById<LocoButton>(R.id.tv_confirm).also { it.visibility = confirmVisibility }
        requireView().findViewById<LocoButton>(R.id.tv_confirm).also { it.setTag(buttonTag) }
        // Overwrites the text bindLimitDetails set with the date for this state, for example
        // breachedAt for a breached limit.
        requireView().findViewById<TextView>(R.id.activeSinceTv).text = DateFormatter.formatDate(activeSince)

        requireView().findViewById<LocoBrandColorTextView>(R.id.tv_cancel).visibility = cancelVisibility
        requireView().findViewById<TextView>(R.id.usedTillNowTv).also { it.visibility = usedTillNowVisibility }
        // An empty amountSpent hides both the used-amount text and horizontalLine3.
        if (!TextUtils.isEmpty(amountSpent)) {
            requireView().findViewById<TextView>(R.id.usedTillNowTv).also { it.text = amountSpent }
        } else {
            requireView().findViewById<TextView>(R.id.usedTillNowTv).also { it.visibility = View.GONE }
            requireView().findViewById<View>(R.id.horizontalLine3).also { it.visibility = View.GONE }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(limitingTaltazoEvent: LimitEvent) {
        val message = limitingTaltazoEvent.message

        // Success for deactivate and for reapply both close the activity, and each failure shows
        // the event object's text.
        if (message == LimitEvent.deactivateLimitSuccessType) {
            ToastHelper.showShortToast(getString(R.string.deactivation_success))
            activity?.finish()
        } else if (message == LimitEvent.deactivateLimitFailureType) {
            ToastHelper.showShortToast(limitingTaltazoEvent.`object`.toString())
        } else if (message == LimitEvent.reapplyLimitSuccessType) {
            ToastHelper.showShortToast(getString(R.string.reapply_limit_success))
            activity?.finish()
        } else if (message == LimitEvent.reapplyLimitFailureType) {
            ToastHelper.showShortToast(limitingTaltazoEvent.`object`.toString())
        } else if (message == LimitEvent.limitDetailSuccessType) {
            val gson = Gson()
            // The cast throws ClassCastException if a detail-success event carries any other type.
            val limitDetailsResponse: LimitDetailsResponse =
                limitingTaltazoEvent.`object` as LimitDetailsResponse
            // A null transactions list adds nothing; pages pile up in arrival order.
            transactions?.addAll(limitDetailsResponse.transactions?: ArrayList())
            taltazoTransactionAdapter.notifyDataSetChanged()
            val progressBar = view?.findViewById<LocoProgressBar>(R.id.progressBar)
            progressBar?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        val taltazoId: String = arguments?.getString("taltazo_id") ?: ""
        // Requests the first page with 0 and 10; fetchTransactions asks for later pages.
        limitingTaltazoApiService.getLimitDetails(taltazoId, 0, 10)
        bindLimitDetails()

        requireView().findViewById<LocoButton>(R.id.tv_confirm).setOnClickListener { v ->
            if ((arguments?.getInt("IS_BLOCKED")?:-1) == 1) {
                val dailog = BlockedTaltazoDialog.newInstance()
                dailog.show(childFragmentManager, "taltazo_isBlocked_dailog")
            } else {
                // getTag returns Any?, and equality with the boxed activeTag is true only for the
                // tag set in the active state.
                val isActiveLimit = v.getTag() == activeTag
                val taltazoId = arguments?.getString("taltazo_id") ?: ""
                if (isActiveLimit) {
                    DeactivateLimitDialog.create(taltazoId).show(childFragmentManager, confirmDialogTag)
                } else {
                    // Closes this screen, then opens limit creation for the same id.
                    activity?.finish()
                    activityNavigator.openCreateLimit(context, taltazoId)
                }
            }
        }

        requireView().findViewById<LocoBrandColorTextView>(R.id.tv_cancel).setOnClickListener {
            // Does nothing until bindLimitDetails has set limitDescription.
            limitDescription?.let {


                if((arguments?.getInt("IS_BLOCKED")?:-1) == 1){
                    val dailog = BlockedTaltazoDialog.newInstance()
                    dailog.show(childFragmentManager, "taltazo_isBlocked_dailog")
                }else{
                    val taltazoId = arguments?.getString("taltazo_id") ?: ""
                    // Sends the current limit's amount and name back as a new CreateLimitModel;
                    // the result arrives as a reapply event.
                    limitingTaltazoApiService.reapplyLimit(taltazoId, CreateLimitModel(it.amount, it.name))
                }
            }
        }
    }
}
