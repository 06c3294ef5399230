/*
 * Shows a consent sentence in which the terms-of-use, privacy-policy and service-agreement titles
 * are clickable links, and each link downloads its document as a PDF. The links are built once at
 * construction. Each click passes a URL, a file name with a time stamp and an event key to one
 * lazily created DownloadManager. Detaching from the window releases that manager and clears the
 * links, which stay gone until buildAgreementLinks runs again.
 */
package com.ixlevio.consentAgreement.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.core.network.DownloadManager
import app.format.LegalConstants
import app.map.marker.DateFormatter
import app.ui.view.setClickableLinks
import com.ixlevio.R

class ConsentAgreementsCustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Created on first use: the first link click, or the release call in onDetachedFromWindow if
     * no link was clicked.
     */
    private val downloadManager: DownloadManager by lazy { DownloadManager(context) }

    /**
     * Holds the spannable returned by setClickableLinks and is set back to null on detach.
     */
    var agreementText: SpannableStringBuilder? = null
        private set

    init {
        buildAgreementLinks()
    }

    fun buildAgreementLinks() {
        val touUrl = LegalConstants.TERMS_OF_USE_URL
        val policyUrl = LegalConstants.PRIVACY_POLICY_URL
        val saUrl = LegalConstants.SERVICE_AGREEMENT_URL

        val touTitle = context.getString(R.string.terms_of_use)
        val ppTitle = context.getString(R.string.privacy_policy)
        val saTitle = context.getString(R.string.service_agreement)
        // Computed once per build, so every document downloaded from this view before the next
        // rebuild gets the same stamp in its file name.
        val timeStamp = DateFormatter.formatDate(System.currentTimeMillis().toString())

        agreementText = setClickableLinks(
            this,
            Pair(touTitle, View.OnClickListener { downloadTermsOfUse(touUrl, timeStamp) }),
            Pair(ppTitle, View.OnClickListener { downloadPrivacyPolicy(policyUrl, timeStamp) }),
            Pair(saTitle, View.OnClickListener { downloadServiceAgreement(saUrl, timeStamp) }),
        )
    }


    private fun downloadTermsOfUse(url: String, timeStamp: String) {
        val fileName = resources.getString(R.string.termsofuse_filename, timeStamp)
        downloadManager.downloadFile(
            url = url,
            type = "type_doc_pdf",
            fileName = fileName,
            event = "event_download_terms_of_use",
        )
    }

    private fun downloadPrivacyPolicy(url: String, timeStamp: String) {
        val fileName = resources.getString(R.string.privacypolicy_filename, timeStamp)
        downloadManager.downloadFile(
            url = url,
            type = "type_doc_pdf",
            fileName = fileName,
            event = "event_download_privacy_policy",
        )
    }

    private fun downloadServiceAgreement(url: String, timeStamp: String) {
        val fileName = resources.getString(R.string.serviceagreement_filename, timeStamp)
        downloadManager.downloadFile(
            url = url,
            type = "type_doc_pdf",
            fileName = fileName,
            event = "event_download_service_agreement",
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        downloadManager.release()
        agreementText?.clearSpans()
        // Text and movement method are reset along with the spans, and nothing here rebuilds them
        // when the view is attached again.
        text = ""
        movementMethod = null
        agreementText = null
    }
}
