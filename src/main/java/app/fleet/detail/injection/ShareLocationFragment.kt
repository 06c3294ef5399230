/*
 * Lets the user pick an expiry date, request a shareable location link for one vehicle, and then
 * copy or share that link from a dialog. init runs from onCreateView and does four things: it
 * registers the fragment on the default EventBus, reads the vehicle id, injects dependencies and
 * puts the two-button bar into its cancel state. The date picker and the link request both answer
 * through EventBus events, so onDatePickerSetListener and onLinkGeneratedStatus keep expiryTime
 * and the buttons in step. After a successful link, the same secondary button switches from
 * dismissing the dialog to copying the link.
 */
package app.fleet.detail.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Pair
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.ixlevio.R
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import app.map.marker.ClipboardUtil
import app.map.marker.ToastHelper
import app.dialog.BaseDialogFragment2
import app.ui.binding.ShareLocationBinding
import app.datepicker.DatePickerException
import app.datepicker.DatePickerInterval
import app.passbook.errors.PassbookException
import app.cards.repository.CardRepository
import app.data.factory.Navigator
import app.format.DateFormats
import app.di2.ServiceLocator
import f.k.k.l0.dialog.SublimePickerDialog
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**Description: Fragment to enter expiry time of link,generate a link and finally share the link
 **/

class ShareLocationFragment : BaseDialogFragment2() {
    /**
     * Inflated in onCreate before super.onCreate runs, so it already exists when init and
     * createContentView read it.
     */
    lateinit var binding: ShareLocationBinding
    /**
     * setupComponent calls inject(this) on the provided repository before init sets any click
     * listener, so it is in place before generateLink can run.
     */
    lateinit var cardsHttpApiService: CardRepository
    /**
     * Used only by the share button, which passes the link text to shareText.
     */
    lateinit var activityNavigator: Navigator

    companion object {
        /**
         * Stores the id under "vehicle_id", the same key that init reads back.
         */
        fun newInstance(vehicleId: Long): ShareLocationFragment {
            val bundle = Bundle()
            val shareLocationFragment = ShareLocationFragment()
            bundle.putLong("vehicle_id", vehicleId)
            shareLocationFragment.arguments = bundle
            return shareLocationFragment
        }
    }

    /**
     * Stays null until init reads the argument, and is passed unchanged to generateShareLink.
     */
    private var vehicleId: Long? = null
    /**
     * Epoch milliseconds of the chosen expiry, taken from the first value of the picked range, and
     * null until a date is picked.
     */
    private var expiryTime: Long? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_share_location
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Runs only after a successful link. The secondary button's dismiss listener is replaced by
     * copy, the primary button shares, and a tap on the link row also copies.
     */
    private fun setupActionButtons() {
        binding.dialogButtons.btnDoubleButtonSecondary.setOnClickListener(null)
        binding.dialogButtons.btnDoubleButtonSecondary.setOnClickListener(onCopyLinkClickListener)
        binding.dialogButtons.btnDoubleButtonPrimary.setOnClickListener(onShareClickListener)
        binding.linkLayout.setOnClickListener(onCopyLinkClickListener)
    }

    private fun setupClickListeners() {
        binding.generateLinkButton.setOnClickListener(onGenerateLinkClickListener)
        binding.dateInput.setOnClickListener(onExpiryClickListener)
        binding.dateInput.setOnFocusChangeListener(onExpiryFocusChangeListener)
        binding.dialogButtons.btnDoubleButtonSecondary.setOnClickListener(onDismissClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ShareLocationBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // init runs on every view creation, so its EventBus registration is matched by the
        // unregister in onDestroyView.
        init()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatePickerSetListener(datePickerBus: DatePickerException) {
        // Only the "item_selected_listener" message carries a picked date, and other messages of
        // this event type are ignored.
        if (datePickerBus.message == "item_selected_listener") {
            val datePickerInterval: DatePickerInterval? = datePickerBus.`object` as DatePickerInterval?
            expiryTime = datePickerInterval?.range?.first
            // The non-empty text written here is what onGenerateLinkClickListener checks before it
            // requests a link.
            binding.dateInput.setText(DateFormats.instance.formatDateTimeDash().format(Date(expiryTime!!)))
        }
    }

    override fun onDestroyView() {
        // Undoes the registration from init, so a destroyed view stops receiving picker and link
        // events.
        EventBus.getDefault().unregister(this)
        ServiceLocator.getInstance().clearAlertRepository()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkGeneratedStatus(vehicleDetailEventBus: PassbookException) {
        // On success the share and copy buttons appear, the link text is filled only when the
        // response has a url, and the buttons are then rewired. Messages other than success and
        // failure are ignored.
        if (vehicleDetailEventBus.message == "link_generation_success") {
            showLinkGenerated()
            val linkResponse = vehicleDetailEventBus.`object` as? ShareLocationResponse
            val url = linkResponse?.url
            if (url != null) {
                setLinkText(url)
            }
            setupActionButtons()
        } else if (vehicleDetailEventBus.message == "link_generation_failure") {
            ToastHelper.showShortToast(getString(R.string.unable_to_generate_link))
            // Hides the spinner shown by generateLink, while the generate button keeps its
            // listener so another request can be made.
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * Sets up a date-only picker for a single date, with the range starting at the current time.
     * The flag is always true.
     */
    private fun buildDatePickerOptions(): Pair<Boolean, SublimeOptions> {
        val options = SublimeOptions()
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
        options.setDisplayOptions(3)
        options.setDateRange(Date().time, Long.MIN_VALUE)
        options.setCanPickDateRange(false)
        return Pair(true, options)
    }

    private fun generateLink() {
        // The spinner stays visible until one of the two link events hides it.
        binding.progressBar.visibility = View.VISIBLE
        cardsHttpApiService.generateShareLink(vehicleId, expiryTime)
    }

    private fun setLinkText(link: String) {
        binding.linkText.setText(link)
    }

    private fun showLinkGenerated() {
        binding.dialogButtons.btnDoubleButtonPrimary.visibility = View.VISIBLE
        binding.dialogButtons.tvDoubleButtonPrimary.text = getString(R.string.share_all_caps)
        binding.dialogButtons.btnDoubleButtonSecondary.visibility = View.VISIBLE
        binding.dialogButtons.tvDoubleButtonSecondary.text = getString(R.string.copy_link_caps)
        binding.linkLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // The dialog becomes cancelable only once a link exists.
        isCancelable = true
    }

    private fun setupComponent() {
        // Needs vehicleId already read, which init guarantees by reading the argument first.
        ServiceLocator.getInstance().provideAlertRepository(vehicleId, context).inject(this)
    }

    private fun init() {
        EventBus.getDefault().register(this)
        if (arguments != null) {
            vehicleId = requireArguments().getLong("vehicle_id")
        }
        setupComponent()
        setupCancelState()
        setupClickListeners()
    }

    /**
     * In the initial state only the secondary button shows, labelled cancel, and
     * setupClickListeners wires it to dismiss.
     */
    private fun setupCancelState() {
        binding.dialogButtons.btnDoubleButtonPrimary.visibility = View.GONE
        binding.linkLayout.visibility = View.GONE
        binding.dialogButtons.tvDoubleButtonSecondary.text = getString(R.string.cancel_caps)
    }

    private fun showDatePicker() {
        val pair = buildDatePickerOptions()
        // buildDatePickerOptions always returns true here, so the picker dialog opens under the
        // tag "SUBLIME_PICKER".
        if (pair.first == null || pair.first == true) {
            SublimePickerDialog.newInstance(pair.second).show(childFragmentManager, "SUBLIME_PICKER")
        } else {
            Toast.makeText(context, "No pickers activated", Toast.LENGTH_SHORT).show()
        }
    }

    private val onDismissClickListener = View.OnClickListener { dismiss() }

    private val onExpiryClickListener = View.OnClickListener { showDatePicker() }

    /**
     * Gaining focus opens the same picker as a click, so reaching the field by focus leads to the
     * same date entry.
     */
    private val onExpiryFocusChangeListener = View.OnFocusChangeListener { _, isFocused ->
        if (isFocused) {
            showDatePicker()
        }
    }

    private val onGenerateLinkClickListener = View.OnClickListener {
        // Needs a displayed date and an expiry other than 0. For example, empty input shows the
        // toast and sends no request.
        if (binding.dateInput.text.toString().isNotEmpty() && expiryTime != 0L) {
            generateLink()
        } else {
            ToastHelper.showLongToast(getString(R.string.set_expiry_time_of_link))
        }
    }

    /**
     * Copies whatever linkText currently holds and confirms with a short toast.
     */
    private val onCopyLinkClickListener = View.OnClickListener {
        Toast.makeText(context, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
        ClipboardUtil.copyToClipboard(context, binding.linkText.text.toString())
    }

    private val onShareClickListener = View.OnClickListener {
        // Sends the link text with a share title taken from resources.
        activityNavigator.shareText(activity, binding.linkText.text.toString(), getString(R.string.share_location_of_truck))
    }
}
