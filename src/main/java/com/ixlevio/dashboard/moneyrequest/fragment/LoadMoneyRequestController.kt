/*
 * Connects the load-money form's views to DashboardRepository and the EventBus. The constructor
 * fills the mode spinner and sets the click handlers, and replies come back as bus events to the
 * two subscriber methods. transactedDate is the state shared between the date picker's event and
 * the send button. destroy must be called once the view is gone, or the bus keeps this object and
 * its views.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import app.datepicker.DatePickerException
import app.datepicker.DatePickerInterval
import app.di2.ServiceLocator
import app.errors.MessageException
import app.format.DateFormats
import app.map.marker.ToastHelper
import app.repo.inject.DashboardRepository
import app.ui.binding.FragmentLoadMoneyRequestBinding
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.ixlevio.R
import com.ixlevio.dashboard.model.FuelTransactionDetails
import f.k.k.l0.dialog.SublimePickerDialog
import f.k.n.transactions.TransactionOptionsProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Date
import javax.inject.Inject

/**
 * Holds the load-money screen's views for the life of its view; destroy releases them when the
 * view goes. It fills the bank-transfer form (the modes of TransactionOptionsProvider, the transfer
 * date from SublimePickerDialog, the reference number and the amount), whose button sends the
 * request for the wallet the page was opened for (the activity's "wallet_type"); a sent request,
 * like viewMoreLink, switches the page to the request list ("open_request_list_page").
 */
class LoadMoneyRequestController(
    private var binding: FragmentLoadMoneyRequestBinding?,
    private var fragmentManager: FragmentManager?,
    private var layoutInflater: LayoutInflater?
) {
    @Inject
    lateinit var dashboardRepository: DashboardRepository

    @Inject
    lateinit var transactionOptionsProvider: TransactionOptionsProvider

    /**
     * Epoch milliseconds of the picked day. It stays null until the picker reports a day, and then
     * the request carries a null date.
     */
    private var transactedDate: Long? = null

    init {
        // Injection must come first, because the run block reads transactionOptionsProvider.
        ServiceLocator.getInstance().provideStatusRepository().inject(this)
        EventBus.getDefault().register(this)
        binding?.run {
            val modes = transactionOptionsProvider.getTransactionTypes(root.context)
            // Entries follow the order of modes, so selectedItemPosition indexes modes directly.
            modeSpinner.adapter = ArrayAdapter(root.context, android.R.layout.simple_spinner_dropdown_item, modes.map { it.text })
            transactedDateInput.setOnClickListener {
                fragmentManager?.let { SublimePickerDialog.newInstance(SublimeOptions()).show(it, "SUBLIME_PICKER") }
            }
            buttonLayout.button.setText(R.string.send_button_text)
            buttonLayout.button.setOnClickListener {
                // Blank or non-numeric text gives null, which marks the field with an error and
                // sends nothing.
                val amount = amountInput.text.toString().toDoubleOrNull()
                if (amount == null) {
                    amountInput.error = root.context.getString(R.string.amount_cannot_be_blank)
                    return@setOnClickListener
                }
                // This is -1 when the activity has no wallet_type extra, and the request is still
                // sent with it.
                val walletId = (root.context as Activity).intent.getIntExtra("wallet_type", -1)
                // The request carries the date in the ISO format, while the field shows it in the
                // dash format.
                dashboardRepository.sendFuelTransactionForm(walletId, FuelTransactionDetails(
                    modes[modeSpinner.selectedItemPosition].type, referenceNumberInput.text.toString(),
                    transactedDate?.let { DateFormats.formatIsoDate().format(Date(it)) }, amount))
            }
            viewMoreLink.setOnClickListener { EventBus.getDefault().post(MessageException("open_request_list_page")) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatePicked(event: DatePickerException) {
        // The picker's bus also carries other messages; only item_selected_listener carries the
        // range.
        if (event.message == "item_selected_listener") {
            transactedDate = (event.`object` as DatePickerInterval).range?.first
            binding?.transactedDateInput?.setText(DateFormats.formatDateDash().format(Date(transactedDate!!)))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestReply(event: MessageException) {
        // This controller also receives its own open_request_list_page post, which no branch
        // handles.
        when (event.message) {
            "send_fuel_transaction_form_accepted" -> EventBus.getDefault().post(MessageException("open_request_list_page"))
            "send_fuel_transaction_form_declined" -> {
                // A declined reply's object is a JSON string whose message field is toasted. A
                // non-string object, bad JSON or a missing field falls back to the generic error
                // toast.
                val message = (event.`object` as? String)?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                if (message != null) ToastHelper.showShortToast(message) else ToastHelper.showErrorToast()
            }
        }
    }

    fun destroy() {
        // Unregistering first stops events from reaching handlers that read binding after it is
        // cleared.
        EventBus.getDefault().unregister(this)
        binding = null
        fragmentManager = null
        layoutInflater = null
    }
}
