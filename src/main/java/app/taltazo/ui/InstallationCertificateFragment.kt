/*
 * Shows a certificate form prefilled from the FastCertficateUserDetails argument. On a button
 * press it validates the fields and asks TaltazoHttpApiService to generate a certificate. Replies
 * come back as TaltazoManagerNotifier events: generate success requests the download, download-URL
 * success finishes the activity, and failure shows the message. The submitting flag and the
 * progress bar both cover the span from a sent request to its success or failure event, so presses
 * in between do nothing. EventBus registration lasts only from onStart to onStop.
 */
package app.taltazo.ui

import android.os.Bundle
import android.view.View

import com.ixlevio.R
import com.ixlevio.common.animation.indicators.LoadingIndicatorView
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.TaltazoGenerateCerti
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier

import app.map.marker.PasswordValidator
import app.map.marker.ToastHelper
import app.analytics3.AnalyticsTracker2
import app.di2.ServiceLocator
import ui.base.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InstallationCertificateFragment : BaseFragment() {
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
    /**
     * Read from the arguments when the view is inflated. A null or empty value stops submission
     * without a toast and skips the download request.
     */
    private var taltazoId: String? = null
    private var submitting = false

    companion object {

        fun create(
            fastCertficateUserDetails: FastCertficateUserDetails,
            taltazoId: String
        ): InstallationCertificateFragment {
            return InstallationCertificateFragment().apply {
                arguments = Bundle().also {
                    it.putString("taltazo_id", taltazoId)
                    it.putParcelable("TALTAZO_USER_DETAILS", fastCertficateUserDetails)
                }
            }
        }
    }

    /**
     * The analytics event fires before validation, so every press not blocked by submitting is
     * tracked, even one that then fails. Checks run in order, and the first failure toasts and
     * returns. User name, address, vehicle make and chassis must each be non-blank, so "  " fails.
     * The chassis must then also pass isAlphanumeric.
     */
    private fun submitCertificateRequest() {
        if (submitting) return
        AnalyticsTracker2.track("Get_taltazo_certificate_generate")
        val userName = view!!.findViewById<LocoTextInputEditText>(R.id.tvUserName).text.toString()
        val address = view!!.findViewById<LocoTextInputEditText>(R.id.tvAddress).text.toString()
        val vehicleMake =
            view!!.findViewById<LocoTextInputEditText>(R.id.tvVehicleMakeModel).text.toString()
        val chassisNumber =
            view!!.findViewById<LocoTextInputEditText>(R.id.tvChassisNumber).text.toString()
        if (userName.isBlank()) {
            ToastHelper.showShortToastRes(R.string.username_cannot_be_empty)
            return
        }
        if (address?.isBlank() == true) {
            ToastHelper.showShortToastRes(R.string.address_cannot_be_empty)
            return
        }
        if (vehicleMake.isBlank()) {
            ToastHelper.showShortToastRes(R.string.vehicle_make_cannot_be_empty)
            return
        }
        if (chassisNumber?.isBlank() == true) {
            ToastHelper.showShortToastRes(R.string.chassis_cannot_be_empty)
            return
        }
        if (!PasswordValidator.isAlphanumeric(chassisNumber)) {
            ToastHelper.showShortToastRes(R.string.chassis_should_alphanumeric)
            return
        }
        if (taltazoId.isNullOrEmpty()) {
            return
        }
        taltazoHttpApiService.getTaltazoCertiGenerate(
            taltazoId!!,
            TaltazoGenerateCerti(userName, address, vehicleMake, chassisNumber)
        )
        // The spinner and the flag are set only after the request call. The success and failure
        // branches of onGetCertificateResponse undo both.
        view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar)
            .setVisibility(View.VISIBLE)
        submitting = true
    }

    /**
     * Null details leave every field with null text. The click listener is the only caller of
     * submitCertificateRequest in this class.
     */
    override fun onFragmentViewInflated() {
        val taltazoUserDetails =
            arguments?.getParcelable<FastCertficateUserDetails>("TALTAZO_USER_DETAILS")
        taltazoId = arguments?.getString("taltazo_id")
        view!!.findViewById<LocoTextInputEditText>(R.id.tvUserName).setText(taltazoUserDetails?.name)
        view!!.findViewById<LocoTextInputEditText>(R.id.tvAddress)
            .setText(taltazoUserDetails?.address)
        view!!.findViewById<LocoTextInputEditText>(R.id.tvVehicleMakeModel)
            .setText(taltazoUserDetails?.vehicleMake)
        view!!.findViewById<LocoTextInputEditText>(R.id.tvChassisNumber)
            .setText(taltazoUserDetails?.chassisNumber)
        view!!.findViewById<LocoButton>(R.id.buttonGetTaltazoCertificate)
            .setOnClickListener {
                submitCertificateRequest()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCertificateResponse(event: TaltazoManagerNotifier) {
        when (event.message) {
            "TALTAZO_CERTI_GENERATE_SUCCESS" -> {
                // The download is requested only when an id is present, but the flag and spinner
                // are reset either way.
                if (!taltazoId.isNullOrEmpty()) {
                    taltazoHttpApiService.getTaltazoCertiDownload(
                        taltazoId!!
                    )
                }
                submitting = false
                view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar)
                    .setVisibility(View.GONE)
            }

            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS" -> {
                // activity is null once the fragment is detached, and then nothing is finished.
                activity?.finish()
            }

            "TALTAZO_CERTI_GENERATE_FAILURE" -> {
                // Shows the event object's text and leaves the form open so the user can try
                // again.
                ToastHelper.showShortToast(event.getObject().toString())
                submitting = false
                view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar)
                    .setVisibility(View.GONE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so replies posted while the fragment is stopped
        // are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * taltazoHttpApiService is lateinit and is not assigned anywhere else in this class. Reading
     * it while unset throws.
     */
    override fun setupComponents() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun bindButterKnife(view: View) {
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun setViewId(): Int {
        return R.layout.fragment_installation_certificate
    }
}
