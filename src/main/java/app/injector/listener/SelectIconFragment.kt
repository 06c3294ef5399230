/*
 * Lets the user pick a vehicle icon and save it after a confirmation. Icon picks arrive as
 * SelectIconEventBus events that store the chosen VehicleIconDetail. Each pick enables the
 * continue button only when its serviceUrl differs from the presenter's selectedIcon. Tapping
 * continue opens a yes/no dialog, and yes shows the progress view and hands the detail to
 * VehicleIconPresenter.onIconSelected. The outcome arrives as an InvalidStateException event whose
 * message picks between finishing the activity and an error toast; the progress view is hidden
 * either way. Event bus registration lasts from onCreateView to onDestroyView.
 */
package app.injector.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.injector.repo.VehicleIconPresenter
import app.map.marker.ToastHelper
import app.passbook.errors.InvalidStateException
import app.binding.SelectIconBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.ui.view.setEnabledWithListener
import app.ui.view.setVisibilityState
import app.vehicle.icon.event.SelectIconEventBus
import f.k.v0.analytics.UserEventLogger
import app.common.widget.dialog.ConfirmDialog
import app.common.widget.dialog.DialogActionListener
import ui.base.BaseLegacyFragment
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectIconFragment : BaseLegacyFragment(), View.OnClickListener {
    @Inject
    @JvmField
    var preferences: Navigator? = null
    private lateinit var binding: SelectIconBinding
    lateinit var continueButton: Button
    /**
     * Built in setupController from the binding; until then hasServiceUrlChanged sees the selected
     * URL as null.
     */
    private var presenter: VehicleIconPresenter? = null
    /**
     * Latest icon from the picker event; null until one arrives, or when the payload is not a
     * VehicleIconDetail.
     */
    private var vehicleIconDetail: VehicleIconDetail? = null

    override fun getBindingRootView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle(getString(R.string.select_icon_title))
        binding = SelectIconBinding.inflate(inflater)
        continueButton = binding.continueButtonLayout.continueButton
        // Paired with the unregister in onDestroyView, so events reach this fragment only while it
        // has a view.
        registerEventBus(this)
        ServiceLocator.getInstance().appComponent.inject(this)
        return setupUI(inflater, container, R.layout.fragment_select_icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEventBus) {
        // Other messages on this event type are ignored.
        if (selectIconEventBus.message == "icon_selected_event") {
            vehicleIconDetail = selectIconEventBus.`object` as? VehicleIconDetail
            // Re-evaluated on every pick, so picking an icon whose URL matches the presenter's
            // selection disables continue again.
            setEnabledWithListener(continueButton, hasServiceUrlChanged(), this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIconChanged(vehicleIconDetailsEventBus: InvalidStateException) {
        when (vehicleIconDetailsEventBus.message) {
            "icon_changed_success_event" -> {
                AnalyticsTracker2.logEvent("Profile_Change_Vehicle_Icon_Continue")
                UserEventLogger.logSourceEvent("Select Icon", vehicleIconDetail?.iconKind)
                ToastHelper.showToast(R.string.vehicle_icon_changed_successfully)
                requireActivity().finish()
            }
            "icon_changed_failure_event" -> ToastHelper.showToast(R.string.something_went_wrong)
        }
        // Runs for every message, including unknown ones, so the spinner shown by the positive
        // dialog click is always dismissed.
        binding.progressView.root.setVisibilityState(false)
    }

    override fun setupController(view: View) {
        // Starts disabled until a pick makes hasServiceUrlChanged true.
        setEnabledWithListener(continueButton, false, this)
        continueButton.text = resources.getString(R.string.save_caps)
        presenter = VehicleIconPresenter(binding)
    }

    override fun getScreenName(): String = "Change Vehicle Icon Fragment"

    override fun initSearch(searchView: SearchView) {
    }

    override fun onClick(v: View) {
        // The change is checked again on click, so a stale enabled state cannot open the dialog.
        if (v.id == continueButton.id && hasServiceUrlChanged()) {
            showConfirmDialog(R.string.sure_change_the_all_vehicle_icon, "save_button")
        }
    }

    /**
     * Uses nullable equality, so both URLs null gives false. For example, a picked "x" against a
     * presenter selection of "y" gives true.
     */
    fun hasServiceUrlChanged(): Boolean {
        val currentUrl = vehicleIconDetail?.serviceUrl
        val newUrl = presenter?.let { it.selectedIcon?.serviceUrl }
        return currentUrl != newUrl
    }

    fun showConfirmDialog(stringId: Int, dialogFrom: String) {
        ConfirmDialog(context, "", requireContext().getString(stringId),
            requireContext().getString(R.string.yes_text),
            requireContext().getString(R.string.no_text),
            ConfirmDialogListener(dialogFrom, this),
            false
        )
    }

    private class ConfirmDialogListener(
        private val dialogFrom: String,
        private val fragment: SelectIconFragment
    ) : DialogActionListener {
        override fun onNegativeClick() {
        }

        override fun onPositiveClick() {
            // The fragment passes only "save_button"; any other value finishes the activity.
            if (dialogFrom == "save_button") {
                fragment.binding.progressView.root.setVisibilityState(true)
                // With no picked icon nothing is sent, but the progress view stays visible until
                // an icon-changed event arrives.
                fragment.vehicleIconDetail?.let {
                    fragment.presenter?.onIconSelected(it)
                }
            } else {
                fragment.requireActivity().finish()
            }
        }

    }

    companion object {
        fun newInstance(): SelectIconFragment = SelectIconFragment()
    }
}
