/*
 * Base for dialogs whose content is a ServiceDashboardDialogBinding, which is inflated in onCreate
 * before super.onCreate. On every onCreateView, initialize runs before super. It sets the close
 * listener and calls the subclass's bindContent. It then reads the event id and label from the
 * arguments into analyticsParams and logs the screen. Subclasses fill the dialog from bindContent
 * with the show and set helpers, each of which makes one view visible and gives it text, an icon
 * or a listener.
 */
package app.taltazo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixlevio.R

import app.analytics3.AnalyticsEvents
import app.analytics3.EventLogger
import app.dialog.BaseDialogFragment2
import app.ui.binding.ServiceDashboardDialogBinding
import app.ui.view.show

abstract class ServiceDashboardDialog : BaseDialogFragment2() {

    lateinit var binding: ServiceDashboardDialogBinding

    var eventId: String? = null

    var eventLabel: String? = null

    @JvmField
    var analyticsParams: Bundle = Bundle()

    /**
     * The close button dismisses the dialog first and then runs the subclass's onPrimaryAction.
     */
    private fun bindClickListener() {
        binding.closeButton.setOnClickListener {
            dismiss()
            onPrimaryAction()
        }
    }

    fun showSubtitle(subtitle1: String?) {
        binding.subtitle1Text.visibility = View.VISIBLE
        binding.subtitle1Text.text = subtitle1
    }

    fun showDescription(subtitle2: String?) {
        binding.subtitle2Text.visibility = View.VISIBLE
        binding.subtitle2Text.text = subtitle2
    }

    override fun createContentView(): View = binding.root

    /**
     * Runs before readArguments, so eventId and eventLabel have not yet been read from this
     * dialog's arguments.
     */
    abstract fun bindContent()

    abstract fun onPrimaryAction()

    /**
     * With the default null, trackScreen logs nothing and analyticsParams stores null under the
     * param key.
     */
    protected open fun getAnalyticsKey(): String? {
        return null
    }

    /**
     * Without arguments, the fields keep any earlier values, and saveArguments still runs.
     */
    private fun readArguments() {
        if (arguments != null) {
            eventId = requireArguments().getString(AnalyticsEvents.eventIdKey())
            eventLabel = requireArguments().getString(AnalyticsEvents.labelKey())
        }
        saveArguments()
    }

    private fun trackScreen() {
        if (getAnalyticsKey() != null) {
            // A null eventId is sent as an empty string, while eventLabel may stay null.
            EventLogger.logEvent(
                eventId.orEmpty(),
                getAnalyticsKey().orEmpty(),
                eventLabel
            )
        }
    }

    private fun saveArguments() {
        analyticsParams.putString(AnalyticsEvents.eventIdKey(), eventId)
        analyticsParams.putString(AnalyticsEvents.paramKey(), getAnalyticsKey())
    }

    override fun isDismissibleOnTouch(): Boolean = false

    override fun getLayoutResId(): Int = R.layout.dialog_service_dashboard

    override fun isFullScreen(): Boolean = false

    /**
     * The binding comes from the activity's inflater before super.onCreate, so any content-view
     * request from then on finds it set. Touching it earlier throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ServiceDashboardDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    /**
     * initialize runs on every call, so a recreated view binds its content again and logs the
     * screen again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initialize()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initialize() {
        bindClickListener()
        bindContent()
        readArguments()
        trackScreen()
    }

    fun setTitle(title: String?) {
        binding.title.show()
        binding.title.text = title
    }

    fun showPrimaryButton(buttonName: String?, listener: View.OnClickListener?) {
        binding.action1Text.visibility = View.VISIBLE
        binding.action1Text.text = buttonName
        binding.action1Text.setOnClickListener(listener)
    }

    fun showSecondaryButton(buttonName: String?, listener: View.OnClickListener?) {
        binding.action2Text.visibility = View.VISIBLE
        binding.action2Text.text = buttonName
        binding.action2Text.setOnClickListener(listener)
    }

    fun showTertiaryButton(buttonName: String?, listener: View.OnClickListener?) {
        binding.requestStatusText.visibility = View.VISIBLE
        binding.requestStatusText.text = buttonName
        binding.requestStatusText.setOnClickListener(listener)
    }

    fun showSeparator() {
        binding.dividerView.visibility = View.VISIBLE
    }

    fun showIcon(icon: Int) {
        binding.serviceImage.visibility = View.VISIBLE
        binding.serviceImage.setImageResource(icon)
    }

    fun showFooterViews() {
        binding.poweredByText.visibility = View.VISIBLE
        binding.logoImage.visibility = View.VISIBLE
    }

    fun setPrimaryButtonAllCaps() {
        binding.action1Text.isAllCaps = true
    }
}

/**
 * Private aliases let the class use root and title for rootView and titleText.
 */
private val ServiceDashboardDialogBinding.root get() = rootView
private val ServiceDashboardDialogBinding.title get() = titleText
