/*
 * A bottom-sheet dialog that walks the user through renewing vehicles. Tab state, selected ids,
 * contact details and the network calls are kept in RenewalFlowViewModel, and child fragments are
 * swapped into R.id.frame by tab id. Setup reads the launch arguments to choose a single-vehicle
 * or all-vehicles flow. A confirm click reads data from the current tab's fragment and then either
 * moves to another tab or submits the renewal. On a successful submit the pending-renewal list is
 * fetched, the counts are stored, the confirmation tab is shown and events are posted on the
 * default EventBus.
 */
package app.renewal.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixlevio.R
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import app.common.base.BaseBottomSheetFragment
import app.fleet.report.injection.RenewalFlowViewModel
import app.fleet.status.injection.ExpiredVehiclesFragment
import app.fleet.status.injection.ContactDetailsFragment
import app.fleet.status.injection.SingleVehicleFragment
import app.map.marker.ToastHelper
import app.renewal.exception.RenewalException
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.vehicle.event.VehicleEvent
import kotlinx.android.synthetic.main.dialog_renewal_layout.*
import org.greenrobot.eventbus.EventBus
import renewal.view.RenewalView

class RenewalDialogFragment : BaseBottomSheetFragment(), RenewalView {

    companion object {
        /**
         * The bundle becomes the arguments read in onActivityCreated under "SOURCE", "SCREEN",
         * "FRAGMENT" and "VEH_ID". A null bundle leads to the all-vehicles defaults.
         */
        fun newInstance(bundle: Bundle?) = RenewalDialogFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Scoped to this fragment, so the flow state lives as long as the dialog's view model store.
     */
    val viewModel: RenewalFlowViewModel by viewModels()

    /**
     * The RenewalView getters read straight from the view model, and the title falls back to an
     * empty string when no vehicle numbers are set.
     */
    override fun getTitle(): String = viewModel.vehicleNumbers.orEmpty()
    override fun getSubtitle(): String = viewModel.renewType
    override fun getCounts(): Pair<Int, Int>? = viewModel.counts
    override fun getVehicleIds(): List<Long>? = viewModel.vehicleIds

    override fun getLayoutId(): Int = R.layout.dialog_renewal_layout

    override fun setTitle(title: String) {
        tv_title.text = title
    }

    /**
     * Sets the confirm button's label.
     */
    override fun showToast(btnText: String) {
        tv_confirm.text = btnText
    }

    /**
     * Sets the cancel button's label.
     */
    override fun showError(btnText: String) {
        tv_cancel.text = btnText
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
        viewModel.apply {
            // Runs before the showFragment call at the end, which selects a tab through the view
            // model.
            setupTabs(childFragmentManager)
            origin = arguments?.getString("SOURCE")
            customTitle = arguments?.getString("SCREEN")
            // The single branch is reached only with non-null arguments. Bundle.getLong then
            // returns 0 when VEH_ID is absent, so vehicleIds holds one element.
            val tabId = arguments?.getString("FRAGMENT") ?: "RENEWAL_ALL_VEH"
            // For example, FRAGMENT "RENEWAL_CONTACT_DETAILS" yields "RENEW_ALL", because only
            // "RENEWAL_SINGLE_VEH" yields "RENEW_SINGLE".
            renewType = (
                if (tabId == "RENEWAL_SINGLE_VEH") {
                    val vehicleId = arguments?.getLong("VEH_ID")
                    vehicleId?.let { vehicleIds = listOf(it) } ?: dismiss()
                    "RENEW_SINGLE"
                } else "RENEW_ALL"
            )
        }
        showToast(getString(R.string.proceed))
        showError(getString(R.string.cancel))
        // Re-reads FRAGMENT with the same default as tabId, so the shown tab matches the chosen
        // renewType.
        showFragment(arguments?.getString("FRAGMENT") ?: "RENEWAL_ALL_VEH")
    }

    private fun bindClickListeners() {
        iv_close.setOnClickListener(::onCloseClicked)
        tv_cancel.setOnClickListener(::onCancelClicked)
        bindConfirmButton()
    }

    private fun bindConfirmButton() {
        tv_confirm.setOnClickListener(::onConfirmClicked)
    }

    private fun onConfirmClicked(v: View) {
        // Runs before handleNextStep reads currentTab.
        viewModel.onConfirmClicked()
        handleNextStep()
    }

    private fun handleNextStep() {
        // A tab id not listed here makes the click do nothing. Each cast assumes that the fragment
        // registered for the tab has that type; any other type throws ClassCastException.
        when (viewModel.currentTab) {
            "RENEWAL_ALL_VEH" -> {
                val fragment =
                    viewModel.findFragment(viewModel.currentTab) as ExpiredVehiclesFragment
                viewModel.vehicleIds = fragment.getSelectedIds()
                // A fresh all-vehicles flow goes on to contact details. With "RENEW_SINGLE" or
                // "RENEW_AGAIN", the selection is submitted at once using the contact details
                // already stored.
                if (viewModel.renewType == "RENEW_ALL") {
                    showFragment("RENEWAL_CONTACT_DETAILS")
                } else {
                    showResultOrNext()
                }
            }
            "RENEWAL_SINGLE_VEH" -> {
                val fragment =
                    viewModel.findFragment(viewModel.currentTab) as SingleVehicleFragment
                val details = fragment.getContactDetails()
                // When the fragment returns null, nothing is stored or submitted and the tab
                // stays.
                details?.let {
                    viewModel.contactDetails = it
                    showResultOrNext()
                }
            }
            "RENEWAL_CONTACT_DETAILS" -> {
                val fragment =
                    viewModel.findFragment(viewModel.currentTab) as ContactDetailsFragment
                val data = fragment.collectContactDetails()
                data?.let {
                    viewModel.contactDetails = it
                    showResultOrNext()
                }
            }
            "RENEWAL_CONFIRMATION" -> {
                // Restarts at the vehicle list in "RENEW_AGAIN" mode, so the next confirm there
                // submits directly instead of asking for contact details again.
                viewModel.renewType = "RENEW_AGAIN"
                showError(getString(R.string.cancel))
                showToast(getString(R.string.request_for_renewal))
                showFragment("RENEWAL_ALL_VEH")
            }
        }
    }

    private fun showFragment(tabId: String) {
        viewModel.selectTab(R.id.frame, tabId)
    }

    override fun setLoading(isVisible: Boolean) {
        // true restores full opacity and the real handler. false dims the button to 0.6 and swaps
        // in a no-op listener, so taps are ignored while loading.
        if (isVisible) {
            tv_confirm.alpha = 1.toFloat()
            bindConfirmButton()
        } else {
            tv_confirm.alpha = 0.6.toFloat()
            tv_confirm.setOnClickListener(::onDisabledConfirmClicked)
        }
    }

    private fun onDisabledConfirmClicked(v: View) = Unit

    override fun setButtonEnabled(isEnabled: Boolean) {
        // Passes the inverse of isEnabled to the button group.
        group_cancel_confirm.setVisibilityState(!isEnabled)
    }

    private fun onCancelClicked(v: View) {
        viewModel.navigateBack()
        dismiss()
    }

    private fun onCloseClicked(v: View) {
        viewModel.onNextClicked()
        dismiss()
    }

    private fun showResultOrNext() {
        // The loader is hidden in onExpiredVehiclesLoaded or on the failure path of
        // handleRenewalResult. If renewVehicles returns null, nothing is observed.
        ll_proceed_loader.show()
        viewModel.renewVehicles()?.observe(this@RenewalDialogFragment, Observer {
            handleRenewalResult(it)
        })
    }

    private fun onExpiredVehiclesLoaded(data: ExpiredExpiringVehicleListModel) {
        ll_proceed_loader.hide()
        // Null id lists count as 0. For example, 3 expired ids and 2 expiring ids give Pair(3, 2),
        // and the same pair goes into the banner refresh event.
        val expiringNextWeek = data.expiring_next_week_ids?.size ?: 0
        val expired = data.expired_vehicles_ids?.size ?: 0

        viewModel.counts = Pair(expired, expiringNextWeek)

        showFragment("RENEWAL_CONFIRMATION")
        EventBus.getDefault().post(
            VehicleEvent(
                "refresh_banner_data",
                Pair(expired, expiringNextWeek)
            )
        )
        // Only for the vehicle-detail origin. get(0) throws on an empty list, and a null list
        // gives a null id.
        if (viewModel.origin == "VEHICLE_DETAIL") {
            EventBus.getDefault().post(
                RenewalException(
                    "DETAIL_VEH_RENEWED",
                    viewModel.vehicleIds?.get(0)?.toString()
                )
            )
        }
    }

    private fun handleRenewalResult(result: Pair<Boolean, MessageSuccessErrorModel?>) {
        val errorObject = result.second

        // Cleared first, so the numbers hold only the failed vehicle ids when the partial-failure
        // branch sets them.
        viewModel.updateVehicleNumbers(null)

        if (result.first) {
            observeExpiredVehicles()
            viewModel.setSelectedVehicles(errorObject?.message?.success)
        } else {
            // With an error object, a phone-number error is toasted as is. Otherwise failed
            // vehicle ids are recorded, and a non-empty success list still triggers the refresh;
            // with no success list the failure is toasted. With no error ids, or no error object
            // at all, a generic toast is shown.
            if (errorObject?.message?.error != null) {
                if (errorObject.message?.error?.phone_number.isNullOrBlank()) {
                    if (errorObject.message?.error?.vehicle_ids.isNullOrEmpty()) {
                        ToastHelper.showShortToast(getString(R.string.something_went_wrong))
                    } else {
                        viewModel.updateVehicleNumbers(errorObject.message?.error?.vehicle_ids)
                        errorObject.message?.success?.let { success ->

                            if (success.isNotEmpty()) {
                                observeExpiredVehicles()
                                viewModel.setSelectedVehicles(errorObject.message?.success)
                            } else {
                                showRenewalError()
                            }
                        } ?: run {
                            showRenewalError()
                        }
                    }
                } else
                    ToastHelper.showShortToast(errorObject.message?.error?.phone_number)
            } else {
                ToastHelper.showShortToast(getString(R.string.something_went_wrong))
            }
            // Hidden on every failure path, even when a partial success has just started the
            // refresh.
            ll_proceed_loader.hide()
        }
    }

    private fun observeExpiredVehicles() {
        // The loaded list goes to onExpiredVehiclesLoaded, which moves to the confirmation tab.
        viewModel.getExpiredVehicles()
            .observe(this, Observer {
                onExpiredVehiclesLoaded(it)
            })
    }

    /**
     * Toasts that the selected vehicles could not be renewed.
     */
    private fun showRenewalError() {
        // At this point vehicleNumbers holds the failed ids set from the error response.
        val message = String.format(getString(R.string.could_not_renew), viewModel.vehicleNumbers)
        ToastHelper.showShortToast(message)
    }

}
