/*
 * Runs the screen for adding money to a wallet: it validates an amount typed after a fixed rupee
 * prefix, shows wallet balance and bank or UPI details that can be copied or shared, and opens the
 * payment mode screen. Data arrives through EventBus rather than direct callbacks, because the
 * view model's preference fetch and add-money results come back as MessageException events whose
 * message string picks the branch. receivePgPreferences stores the parsed PgResponseNew and hands
 * it to inflateViewWithData, which fills the details and decides which sections show. The
 * subscribers are active only between onStart and onStop, and a pending-payment notification
 * triggers a fresh preference fetch.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.PgEvents
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgAddMoneyNoEntityResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.notification.NotificationEvent
import app.di.root.AddMoneyErrorCode
import app.di.root.ConvenienceFeeDialog
import app.di.root.PgResponseValidator
import app.di.root.TransactionStatusFragment
import app.data.factory.Navigator
import app.common.ErrorReporter
import app.errors.MessageException
import app.map.marker.ToastHelper
import app.map.marker.KeyboardUtil
import app.map.marker.AmountFormatter
import app.network.ConnectionUtils
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.show
import app.ui.binding.FragmentLoadMoneyRequestBinding
import app.ui.binding.AccountDetailsBinding
import ui.base.BaseLegacyFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoadMoneyRequestFragment : BaseLegacyFragment() {

    private lateinit var binding: FragmentLoadMoneyRequestBinding
    private lateinit var accountDetailsBinding: AccountDetailsBinding
    /**
     * Created in setupController and destroyed in onDestroyView.
     */
    private var loadMoneyRequestController: LoadMoneyRequestController? = null
    private var loadMoneyRequestViewModel: LoadMoneyRequestViewModel? = null
    /**
     * Latest preference response from the "YES_WALLET_PG_PREF_SUCCESS" event; it stays null until
     * the first fetch succeeds, and the proceed button does nothing until it has account details.
     */
    var pgPreferencesResponse: PgResponseNew? = null
    /**
     * Dialog built from the PG_RESPONSE_OBJ argument; it is dismissed when a payment-gateway
     * notification arrives.
     */
    private var transactionStatusDialog: TransactionStatusFragment? = null
    private val CONVINIENCE_FEE_DIALOG = "convinience_fee_dialog"
    lateinit var activityNavigator: Navigator
    /**
     * Tracks whether a previous transaction is still processing; it is sent with the screen-view
     * event.
     */
    private var transactionStatus: Boolean = false
    /**
     * Set in onStart so logScreenEvent can report how many milliseconds the screen was visible.
     */
    private var screenStartTime: Long = 0
    /**
     * Set whenever an error is put on the amount field, so the next keystroke clears that error
     * exactly once.
     */
    private var errorShown = false

    override fun getScreenName() = null

    companion object {
        private const val WALLET_TYPE = "wallet_type"
        /**
         * The walletType value decides both the title and whether onViewCreated wires the amount
         * input; the optional status response is stored under PG_RESPONSE_OBJ for setupController
         * to show as a dialog.
         */
        fun newInstance(
            description: String?,
            walletType: Int,
            pgCheckStatusResponse: PgCheckStatusResponse?
        ): LoadMoneyRequestFragment {
            val loadMoneyRequestFragment = LoadMoneyRequestFragment()
            val bundle = Bundle()
            bundle.putInt(WALLET_TYPE, walletType)
            pgCheckStatusResponse?.let { bundle.putParcelable("PG_RESPONSE_OBJ", it) }
            loadMoneyRequestFragment.arguments = bundle
            return loadMoneyRequestFragment
        }
    }

    override fun initSearch(search: SearchView) {
    }

    override fun onMenuItemActionCollapse() {
    }

    override fun onMenuItemActionExpand() {
    }

    override fun getBindingRootView() = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before anything else in the view setup.
        ServiceLocator.getInstance().provideStatusRepository().inject(
            (this))
        binding = FragmentLoadMoneyRequestBinding.inflate(inflater, container, false)
        // Account detail views live inside mainLayout, so a second binding is attached to that
        // subtree instead of being inflated separately.
        accountDetailsBinding = AccountDetailsBinding.bind(binding.mainLayout)
        return setupUI(inflater, container, R.layout.fragment_load_money_request)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the controller with the view; a new one is made by the next setupController
        // call.
        loadMoneyRequestController?.destroy()

    }


    override fun onResume() {
        super.onResume()
        // Recomputed on every resume from the stored response; it is false when no response or no
        // last transaction exists.
        transactionStatus = pgPreferencesResponse?.lastTxnDetails?.processing ?: false
        // Re-enables the proceed button that the click handler disables after opening the payment
        // mode screen.
        binding.proceedButton.isClickable = true
    }

    override fun onStart() {
        screenStartTime = System.currentTimeMillis()
        // Registration happens before super.onStart so events posted during start are already
        // received; onStop unregisters after logging the screen event.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        logScreenEvent()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader hides the account details until the preference response arrives.
        setShowLoader(true)
        loadMoneyRequestViewModel =
            ViewModelProvider(this).get(LoadMoneyRequestViewModel::class.java)
        // Read with get, so a missing argument gives null and falls into the early return, unlike
        // getInt in setupController, which defaults to 0.
        val walletType = arguments?.get(WALLET_TYPE)

        // Only wallet types 0 and 2 load payment gateway preferences
        if (walletType == 0 || walletType == 2) {
            // The result comes back asynchronously as a "YES_WALLET_PG_PREF_SUCCESS" or
            // "YES_WALLET_PG_PREF_FAILED" event.
            loadMoneyRequestViewModel?.getPgPreferences()
            binding.proceedButton.setOnClickListener {
                // Assigned inside the also block of the range check; the !! uses below are reached
                // only when parsing succeeded, because a null parse already makes the first
                // comparison true.
                val amount: Double?
                if (binding.amountEditText.text.toString()
                        .replace(getString(R.string.rupee), "").isBlank()
                ) {
                    binding.enterAmountLayout.error = getString(R.string.amount_cannot_be_blank)
                    PgEvents.sendLoadMoneyClick(AddMoneyErrorCode.NO_AMOUNT_ENTERED.enumvalue, "")
                    errorShown = true
                } else if (binding.amountEditText.text.toString()
                        .replace(getString(R.string.rupee), "").toDoubleOrNull().also {
                            amount = it
                        } ?: 0.0 < 1.0 || amount!! > 100000.0
                ) {
                    binding.enterAmountLayout.error =
                        getString(R.string.amount_not_between_1_and_lakh)
                    PgEvents.sendLoadMoneyClick(AddMoneyErrorCode.AMOUNT_ZERO.enumvalue, "0")
                    errorShown = true
                } else if (ConnectionUtils.isConnected()) {
                    // Proceeds only when the response has at least one account entry; index 0 is
                    // the UPI entry, and without a response a tap does nothing.
                    if (pgPreferencesResponse?.accountDetails?.isEmpty() == false) {
                        val upiAddress =
                            pgPreferencesResponse?.accountDetails?.get(0)?.content?.upiAddress
                        // toLong truncates the fraction, so 99.9 is passed as 99.
                        activityNavigator.openPaymentMode(
                            activity,
                            amount!!.toLong(),
                            upiAddress ?: ""
                        )
                        // Blocks double taps until onResume or an add-money event re-enables it.
                        binding.proceedButton.isClickable = false
                        KeyboardUtil.hideKeyboard(view, context)
                    }
                } else {
                    ToastHelper.showToast(R.string.no_internet)
                }
            }

            // Seeds the field with the rupee symbol and puts the cursor after it, so typed digits
            // follow the prefix.
            binding.amountEditText.setText(getString(R.string.rupee))
            binding.amountEditText.text?.let {
                Selection.setSelection(it, it.length)
            }
            binding.amountEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Clears an error the user has seen on their first edit afterwards, leaving
                    // later keystrokes unaffected.
                    if (errorShown) {
                        binding.enterAmountLayout.error = null
                        errorShown = false
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    val enteredText = s.toString()
                    // If the prefix is deleted, the whole text is replaced by the bare symbol; for
                    // example, deleting it from "₹500" leaves "₹". The setText call fires this
                    // watcher again, but the new text starts with the symbol, so it does not
                    // repeat.
                    if (!enteredText.startsWith(getString(R.string.rupee))) {
                        binding.amountEditText.setText(getString(R.string.rupee))
                        binding.amountEditText.text?.let {
                            Selection.setSelection(it, it.length)
                        }
                    }
                }
            })
        } else {
            // Other wallet types get no preference fetch and no proceed handler, so the loader set
            // above stays visible.
            return
        }

    }

    /**
     * Runs on the main thread because it changes views; the preference fetch it starts reports
     * back through receivePgPreferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgNotification(notificationEvent: NotificationEvent) {
        if (notificationEvent.message == "NOTIFICATION_PG_RECEIVED") {
            // The status dialog shown from the arguments is closed before the screen reloads its
            // data.
            transactionStatusDialog?.dismiss()
            hide(binding.warningLayout)
            hide(binding.addMoneyDividerLayout)
            hide(binding.addMoneyLayout)
            setShowLoader(true)
            loadMoneyRequestViewModel?.getPgPreferences()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgPreferences(eventGen: MessageException) {
        // Each message carries a differently typed payload in object, and the casts rely on that
        // pairing: PgResponseNew, a message String, or a JSON-like value read through toString.
        when (eventGen.message) {
            "YES_WALLET_PG_PREF_SUCCESS" -> {
                setShowLoader(false)
                pgPreferencesResponse = eventGen.`object` as PgResponseNew
                pgPreferencesResponse?.let {
                    // An invalid response is only logged; the screen is still filled from it.
                    if (PgResponseValidator.instance.isPgResponseValid(it) == false) {
                        ErrorReporter.crashLogger.log(it.toString())
                    }
                    this.inflateViewWithData(it)
                }

            }
            "YES_WALLET_PG_PREF_FAILED" -> {
                hide(binding.progressLoader)
                // On failure the details stay hidden and the loader is removed, leaving only the
                // toast.
                hide(binding.accountDetails.root)
                ToastHelper.showShortToast(eventGen.`object` as String)
            }
            "PG_ADD_MONEY_FAILED" -> {
                hide(binding.progressLoader)
                binding.proceedButton.isClickable = true
                ToastHelper.showShortToast(eventGen.`object` as String)
            }
            "PG_ADD_MONEY_SUCCESS" -> {
                hide(binding.progressLoader)
                binding.proceedButton.isClickable = true
                // The payload is parsed from its string form, so its toString output must be the
                // JSON of the response.
                val addMoneySuccessResponse: AddMoneySuccessResponse =
                    Gson().fromJson(
                        eventGen.`object`.toString(),
                        AddMoneySuccessResponse::class.java
                    )
                if (!PgResponseValidator.instance.isAddMoneyResponseValid(addMoneySuccessResponse)) {
                    ErrorReporter.crashLogger.log(addMoneySuccessResponse.toString())
                }
                // The amount is taken from the input field with the rupee symbol removed, not from
                // the server response; this assignment is skipped when the fragment has no
                // context, leaving the parsed value.
                addMoneySuccessResponse.transactionAmount =
                    context?.getString(R.string.rupee)
                        ?.let { binding.amountEditText.text.toString().replace(it, "").toDouble() }
                PgEvents.sendLoadMoneyClick(
                    AddMoneyErrorCode.ADD_MONEY_SUCCESS.enumvalue,
                    addMoneySuccessResponse.transactionAmount?.toString()
                )
                ConvenienceFeeDialog(addMoneySuccessResponse).show(
                    fragmentManager ?: return, CONVINIENCE_FEE_DIALOG
                )
            }

            "PG_ADD_MONEY_NO_ENTITY" -> {
                hide(binding.progressLoader)
                binding.proceedButton.isClickable = true
                // Despite its name, this holds the error response whose errorEnum picks the
                // message in inflateError.
                val addMoneySuccessResponse =
                    Gson().fromJson(
                        eventGen.`object`.toString(),
                        PgAddMoneyNoEntityResponse::class.java
                    )
                if (!PgResponseValidator.instance.isNoEntityValid(addMoneySuccessResponse)) {
                    ErrorReporter.crashLogger.log(addMoneySuccessResponse.toString())
                }
                inflateError(addMoneySuccessResponse)
            }
        }
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // getInt defaults to 0 when the argument is absent, so only an explicit wallet type 2
        // shows the add-money title.
        if (arguments?.getInt(WALLET_TYPE) != 2) {
            setTitle(getString(R.string.load_money_title))
        } else {
            setTitle(getString(R.string.add_money))
        }
        loadMoneyRequestController =
            LoadMoneyRequestController(binding, childFragmentManager, layoutInflater)
        arguments?.let {
            // Present only when newInstance received a status response; a non-null one is shown
            // immediately as the transaction dialog.
            val response = it.getParcelable("PG_RESPONSE_OBJ") as PgCheckStatusResponse?
            if (response != null) {
                transactionStatusDialog = TransactionStatusFragment(response, null)
                fragmentManager?.let { transactionStatusDialog?.show(it, "transaction_dialog") }
            }

        }


    }

    /**
     * The progress loader and the account details card are always toggled as opposites.
     */
    private fun setShowLoader(shouldShow: Boolean) {
        if (shouldShow) {
            show(binding.progressLoader)
            hide(binding.accountDetails.root)
        } else {
            hide(binding.progressLoader)
            show(binding.accountDetails.root)
        }
    }

    private fun inflateViewWithData(pgResponseNew: PgResponseNew) {
        // A processing transaction replaces the amount entry with a pending warning that shows the
        // last amount.
        if (pgResponseNew.lastTxnDetails?.processing == true) {
            setWarningText(
                getString(
                    R.string.transaction_pending,
                    pgResponseNew.lastTxnDetails?.amount.toString()
                )
            )
        }
        // Wallet type 0 never shows the gateway section. Because hidePgSection also hides the
        // warning layout, a pending warning set just above is hidden again for this type.
        if (arguments?.get(WALLET_TYPE) == 0) {
            hidePgSection()
        } else {
            if (pgResponseNew.allModesDisabled == true) {
                setWarningText(getString(R.string.disabled_payment_gateway))
            } else {
                showPgSection()
            }
        }

        // Entry 1 holds bank account details and entry 0 holds UPI details; getOrNull leaves a
        // value null when the list is shorter.
        val accountDetailsResponse = pgResponseNew.accountDetails?.getOrNull(1)?.content
        val upiDetails = pgResponseNew.accountDetails?.getOrNull(0)
        val upiDetailsResponse = upiDetails?.content
        val walletAmount = pgResponseNew.yapAccountBalance
        if (walletAmount != null) {
            // Formats as the symbol followed by the formatted balance; without a context the first
            // %s receives null.
            binding.accountBalanceValue.text = String.format(
                "%s%s",
                context?.getString(R.string.rupee),
                AmountFormatter.format(walletAmount.toDouble())
            )
        }
        // Collects one "label : value" line per non-blank field, in display order. Name and number
        // lines get a leading space and a space before the newline; for example, name "A" under
        // label "Name" adds " Name : A \n".
        var copyableText = ""
        accountDetailsResponse?.accountName?.let { accountName ->
            if (accountName.isNotBlank()) {
                accountDetailsBinding.accountNameValue.text = accountName
                copyableText += " " + accountDetailsBinding.accountNameLabel.text + " : " + accountName + " \n"
            }
            // The copy listener is set whenever the field is non-null, even if it is blank and was
            // not displayed.
            accountDetailsBinding.copyAccountName.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(
                    accountName,
                    accountDetailsBinding.accountNameValue.id
                )
            }
        }
        accountDetailsResponse?.accountNumber?.let { accountNumber ->
            if (accountNumber.isNotBlank()) {
                accountDetailsBinding.accountNumberValue.text = accountNumber
                copyableText += " " + accountDetailsBinding.accountNumberLabel.text + " : " + accountNumber + " \n"
            }
            accountDetailsBinding.copyAccountNumber.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(
                    accountNumber,
                    accountDetailsBinding.accountNumberValue.id
                )
            }
        }
        accountDetailsResponse?.accountType?.let { accountType ->
            if (accountType.isNotBlank()) {
                accountDetailsBinding.accountTypeValue.text = accountType
                copyableText += accountDetailsBinding.accountTypeLabel.text.toString() + " : " + accountType + "\n"
            }
            accountDetailsBinding.copyAccountType.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(
                    accountType,
                    accountDetailsBinding.accountTypeValue.id
                )
            }
        }
        accountDetailsResponse?.bankName?.let { bank ->
            if (bank.isNotBlank()) {
                accountDetailsBinding.bankNameValue.text = bank
                copyableText += accountDetailsBinding.bankNameLabel.text.toString() + " : " + bank + "\n"
            }
            accountDetailsBinding.copyBankName.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(
                    bank,
                    accountDetailsBinding.bankNameValue.id
                )
            }
        }
        accountDetailsResponse?.ifscCode?.let {
            if (it.isNotBlank()) {
                accountDetailsBinding.ifscCodeValue.text = it
                copyableText += accountDetailsBinding.ifscCodeLabel.text.toString() + " : " + it + "\n"
            }
        }
        // Unlike the other fields, this listener is set even when ifscCode is null, in which case
        // null is passed to copyText.
        accountDetailsBinding.copyIfscCode.setOnClickListener {
            loadMoneyRequestViewModel?.copyText(
                accountDetailsResponse?.ifscCode,
                accountDetailsBinding.ifscCodeValue.id
            )
        }
        val upiAddress = upiDetailsResponse?.upiAddress
        val title = upiDetails?.title
        // UPI rows are shown only when the entry has a non-empty title; otherwise the title, row
        // and divider are hidden.
        if (!title.isNullOrEmpty()) {
            accountDetailsBinding.upiDetailsTitleTv.text = title
            // A titled entry without an address keeps its row but is left out of the copied text.
            if (upiAddress != null) {
                accountDetailsBinding.upiAddressValue.text = upiAddress
                copyableText += accountDetailsBinding.upiAddressLabel.text.toString() + " : " + upiAddress + "\n"
            }
            accountDetailsBinding.copyUpiAddress.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(
                    upiAddress,
                    accountDetailsBinding.upiAddressValue.id
                )
            }
        } else {
            hide(accountDetailsBinding.upiDetailsTitleTv)
            hide(accountDetailsBinding.upiCl)
            hide(accountDetailsBinding.upiDivider)
        }
        // The lambdas capture the variable rather than a snapshot, but all lines are appended
        // before this point, so both buttons use the complete text.
        accountDetailsBinding.copyAllDetails.setOnClickListener {
            loadMoneyRequestViewModel?.copyText(
                copyableText,
                accountDetailsBinding.copyAllDetails.id
            )
        }
        accountDetailsBinding.shareDetails.setOnClickListener {
            this.share(copyableText)
        }

    }

    private fun share(copyableText: String) {
        activityNavigator.shareText(
            requireActivity(),
            copyableText,
            getString(R.string.share_ixlevio_details)
        )
    }

    private fun inflateError(addMoneyErrorResponse: PgAddMoneyNoEntityResponse) {
        // A null errorEnum skips both the message and the analytics event, but errorShown is still
        // set below.
        addMoneyErrorResponse.errorEnum?.let { errorEnum ->
            when (errorEnum) {
                AddMoneyErrorCode.OWN_ACCOUNT_HAVING_LESS_BALANCE.enumvalue -> {
                    binding.enterAmountLayout.error =
                        getString(R.string.pg_txn_high_failure_error)
                }
                AddMoneyErrorCode.PER_TXN_LIMIT_EXCEEDED.enumvalue -> {
                    binding.enterAmountLayout.error =
                        getString(
                            R.string.transaction_cannot_exceed,
                            addMoneyErrorResponse.maxAmount?.toString()
                        )
                }
                AddMoneyErrorCode.DAILY_LIMIT_EXCEEDED.enumvalue -> {
                    binding.enterAmountLayout.error =
                        getString(
                            R.string.remaining_transaction_limit_for_today,
                            addMoneyErrorResponse.maxAmount?.toString()
                        )
                }
                AddMoneyErrorCode.NOT_ENABLED_FOR_USER.enumvalue -> {
                    binding.enterAmountLayout.error =
                        getString(R.string.not_enabled_for_this_user)
                }
                AddMoneyErrorCode.ALREADY_EXCEEDED_TODAYS_LIMIT.enumvalue -> {
                    // Unlike the other limit cases, maxAmount is stringified without a safe call,
                    // so a null maximum produces the text "null".
                    binding.enterAmountLayout.error = getString(
                        R.string.remaining_transaction_limit_for_today,
                        addMoneyErrorResponse.maxAmount.toString()
                    )
                }
                AddMoneyErrorCode.LAST_TXN_IN_PROGRESS.enumvalue -> {
                    // Logged before transactionStatus becomes true, so this event still reports
                    // the earlier status.
                    logScreenEvent()
                    transactionStatus = true
                    setWarningText(
                        getString(
                            R.string.transaction_pending,
                            pgPreferencesResponse?.lastTxnDetails?.amount.toString()
                        )
                    )
                }
            }
            // The raw field text, including the rupee symbol, is sent as the amount.
            PgEvents.sendLoadMoneyClick(
                errorEnum,
                binding.amountEditText.text.toString()
            )
        }
        errorShown = true
    }

    /**
     * Shows the balance area with the warning but hides the heading, the amount field, the proceed
     * button and the separator, so no new amount can be entered.
     */
    private fun setWarningText(message: String) {
        show(binding.warningLayout)
        binding.warningText.text = message

            showPgSection()
            hide(binding.addMoneyHeading)
            hide(binding.enterAmountLayout)
        hide(binding.proceedButton)
        hide(binding.orLayout)
    }

    /**
     * Only sets and shows the warning, leaving all other sections as they are.
     */
    private fun setWarningTextOnly(message: String) {
        show(binding.warningLayout)
        binding.warningText.text = message
    }

    private fun showPgSection() {
        show(binding.walletIcon)
        show(binding.accountBalanceText)
        show(binding.accountBalanceValue)
        show(binding.addMoneyLayout)
        show(binding.addMoneyDividerLayout)

    }

    /**
     * Hiding the warning layout here also removes any pending-transaction warning.
     */
    private fun hidePgSection() {
        hide(binding.addMoneyDividerLayout)
        hide(binding.addMoneyLayout)
        hide(binding.warningLayout)
    }

    /**
     * Sends -1 as the status when no preference response has arrived, true for the third argument
     * when there are no last transaction details, and the time elapsed since onStart.
     */
    private fun logScreenEvent() {
        loadMoneyRequestViewModel?.sendScreenViewEvent(
            pgPreferencesResponse?.pgStatus ?: -1,
            transactionStatus,
            pgPreferencesResponse?.lastTxnDetails == null,
            System.currentTimeMillis() - screenStartTime,
        )
    }

}
