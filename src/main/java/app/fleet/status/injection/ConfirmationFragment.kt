/*
 * Shows the confirmation step of a renewal flow inside a parent fragment that implements
 * RenewalInterface. Once the activity is created, it re-enables the host's button, sets the host
 * title and shows the host's current title text in the error label when that text is non-blank.
 * Only when the host's subtitle equals "RENEW_SINGLE" does it check the host's two counts to
 * choose between a raise-request prompt with a disabled button and a hidden prompt with an enabled
 * button. All state lives in the host; this fragment only reads it and pushes UI changes back.
 */
package app.fleet.status.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.view.hide
import app.ui.view.show
import app.vehicle.expiry.VehicleExpiryText
import com.ixlevio.R
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import kotlinx.android.synthetic.main.fragment_renewal_confirmation.*

class ConfirmationFragment : Fragment() {

    companion object Factory {
        fun create() = ConfirmationFragment()
    }

    // The cast runs on first access, so a parent that does not implement RenewalInterface throws
    // ClassCastException at that point, not at attach.
    private val renewalInterface by lazy { parentFragment as RenewalInterface }

    // This runs after setTitle in onActivityCreated, so it shows whatever getTitle returns at that
    // moment.
    private fun showErrorMessage() {
        val message = renewalInterface.getTitle()
        // A null title leaves the label in its layout state, neither shown nor hidden.
        message?.let {
            if (it.isNotBlank()) {
                tv_error.show()
                tv_error.text = message
            } else {
                tv_error.hide()
            }
        }
    }

    private fun showRaiseRequestDetails() {
        renewalInterface.getCounts()?.let {
            // The prompt appears if either count is positive, e.g. (0, 2) shows it and disables
            // the button, while (0, 0) hides it and enables the button.
            val expiredAndAboutToExpireExist = it.first > 0 || it.second > 0
            if (expiredAndAboutToExpireExist) {
                renewalInterface.setButtonEnabled(false)
                renewalInterface.showError(getString(R.string.no_text))
                renewalInterface.showToast(getString(R.string.yes_raise_request))
                tv_details.text = getString(R.string.raise_a_request, VehicleExpiryText.getRenewalText(it.first, it.second, resources))
                tv_details.show()
            } else {
                tv_details.hide()
                renewalInterface.setButtonEnabled(true)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.setButtonEnabled(true)
        renewalInterface.setTitle(getString(R.string.renewal_request_sent))
        showErrorMessage()
        if (renewalInterface.getSubtitle() == "RENEW_SINGLE") {
            showRaiseRequestDetails()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_renewal_confirmation, container, false)
    }


}
