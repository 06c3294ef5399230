/*
 * Posts a kyc_form event only when the link's path contains the localized KYC string. For any
 * other path, or a null link, it posts nothing at all.
 */
package app.deeplink

import android.net.Uri
import app.ui.view.getLocalizedString
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus

class KycListener : DeeplinkListener {

    override fun onLink(deepLink: Uri?) {
        if (deepLink?.path?.contains(
                        this.getLocalizedString(R.string.deeplink_kyc)
                ) == true
        ) {
            EventBus.getDefault().post(
                    DeeplinkEvent(
                            "kyc_form",
                            deepLink
                    )
            )
        }
    }
}
