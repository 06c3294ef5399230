/*
 * Shows the payment options for adding money and starts the chosen payment. The amount and payee
 * address come from the fragment arguments. The amount is sent to the view model, and each fee
 * response it emits fills an enabled list, a disabled list and a limit warning. Tapping an enabled
 * item records its position and brightens the Pay button. Pay then launches either the UPI flow
 * (position 0) or the payment gateway. onActivityResult parses the returned key=value string and
 * either shows a failure toast or opens the status screen.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseLegacyFragment
import app.data.factory.Navigator
import app.core.common.util.NetworkUtil
import app.core.common.util.ReferenceIdGenerator
import app.map.marker.ToastHelper
import app.di.root.AddMoneyLimitWarning
import app.core.databinding.SelectPaymentModeFragmentBinding
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.adapter.PaymentModeAdapter
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel

class SelectPaymentModeFragment : BaseLegacyFragment() {

    companion object {

        const val DATA_AMOUNT = "data_amount"
        const val KEY_UPI_ADDRESS = "KEY_UPI_ADDRESS"
        /**
         * Companion var, so one value is shared by every instance. onActivityCreated overwrites it
         * from the arguments, and the pay step reads it.
         */
        var payeeAddress: String? = ""
        val payeeName: String = "Yes Bank Taltazo"
        val transactionNote: String = "Taltazo recharge"
        /**
         * Only a result carrying this request code together with RESULT_OK leads to the status
         * screen.
         */
        const val UPI_REQUESTCODE = 67
        const val KEY_APPROVAL_REF_ID = "ApprovalRefNo"
        val RESPONSE = "response"
        val STATUS = "Status"

        /**
         * The amount and address are stored in the arguments bundle, which onActivityCreated reads
         * back.
         */
        fun newInstance(amount: Long, upiAddress: String) =
            SelectPaymentModeFragment().apply {
                arguments = Bundle().apply {
                    putLong(DATA_AMOUNT, amount)
                    putString(KEY_UPI_ADDRESS, upiAddress)
                }
            }
    }

    private lateinit var viewModel: SelectPaymentModeViewModel
    var paymentModeAdapter: PaymentModeAdapter? = null
    /**
     * This becomes null only when arguments are absent. Bundle.getLong returns 0 for a missing
     * key, so a bundle without the amount still yields 0.
     */
    var txnAmount: Long? = 0L
    private lateinit var binding: SelectPaymentModeFragmentBinding
    /**
     * -1 means nothing is selected, and onPayButtonClicked does nothing until an item is tapped.
     */
    var selectedPosition = -1
    /**
     * The alpha values only dim or brighten the button. Taps still reach onPayButtonClicked, where
     * the real guard is the selection check.
     */
    val DISABLE_ALPHA_VALUE = 0.3f
    val ENABLE_ALPHA_VALUE = 1.0f


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before anything reads it, since getBindingRootView and every
        // later view access go through it.
        binding = SelectPaymentModeFragmentBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.select_payment_mode_fragment)
    }


    override fun getScreenName(): String = SelectPaymentModeFragment::class.java.name

    override fun getBindingRootView(): View = binding.root


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SelectPaymentModeViewModel::class.java)
        txnAmount = arguments?.getLong(DATA_AMOUNT)
        payeeAddress = arguments?.getString(KEY_UPI_ADDRESS)

        // The fee request is issued once per view creation. The fee label shows the raw amount
        // even before the response arrives.
        txnAmount?.let { amount ->
            viewModel.getConvenienceFeeData(amount)
            binding.txtTransactionFee.text =
                getString(R.string.amount_txn_fees, amount.toString())
        }

        // The observer is bound to the view lifecycle, and every emission rebuilds both lists and
        // re-wires Pay.
        viewModel.convenienceFeeLiveData.observe(viewLifecycleOwner) { response ->
            onPaymentMethodsLoaded(response)
        }

        setTitle(getString(R.string.select_payment_mode))
        binding.btnPay.alpha = DISABLE_ALPHA_VALUE
    }




    /**
     * Each call builds a new adapter that shares itemClickListener. The enabled flag is passed
     * through so the adapter can render the list as enabled or disabled.
     */
    private fun populateMethods(
        binding: RecyclerView?,
        list: List<ConvenienceFeeResponse.PaymentMethods.Enabled.Method>,
        enabled: Boolean,
    ) {
        paymentModeAdapter = PaymentModeAdapter(list, itemClickListener, enabled)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.layoutManager = layoutManager
        binding?.adapter = paymentModeAdapter
    }

    private fun onPayButtonClicked(response: ConvenienceFeeResponse, it: View) {
        if (selectedPosition != -1) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                txnAmount?.let { amountToAdd ->
                    when (selectedPosition) {
                        0 -> {
                            // With a null or blank payee address, only a toast is shown and
                            // nothing is launched.
                            if (payeeAddress.isNullOrBlank()) {
                                ToastHelper.showShortToastRes(R.string.invalid_upi)
                            } else {
                                Navigator().startUpiPayment(
                                    requireActivity(),
                                    txnAmount.toString(),
                                    payeeAddress,
                                    payeeName,
                                    transactionNote
                                )
                            }
                        }

                        else -> {
                            Navigator().openPaymentGateway(
                                context, response.requestUrl, getString(R.string.payment_txt),
                                amountToAdd.toDouble()
                            )
                        }
                    }
                } ?: run {
                    ToastHelper.showShortToast(
                        getString(R.string.amount_not_between_1_and_lakh)
                    )
                }

            } else {
                ToastHelper.showShortToastRes(R.string.no_internet)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing extra becomes an empty string, so the map below is empty and the failure check
        // cannot match.
        val intentResponse = data?.getStringExtra(RESPONSE) ?: ""
        // The response is a list of key=value pairs joined by '&'
        val resultMap: MutableMap<String, String> = when {
            intentResponse.isNotEmpty() -> {
                // Each piece is split on '=' and only the first two parts are kept. For example,
                // "Status=SUCCESS&ApprovalRefNo=X1" gives {Status=SUCCESS, ApprovalRefNo=X1}. A
                // piece "a=b=c" gives a→b, a piece without '=' gets an empty value, and for
                // duplicate keys toMap keeps the last one.
                intentResponse.split("&").map {
                    Pair(it.split("=")[0], it.split("=").getOrElse(1) { "" })
                }.toMap().toMutableMap()
            }
            else -> {
                mutableMapOf<String, String>()
            }
        }
        when {
            // The comparison ignores case. A FAILURE status shows the toast whatever the request
            // code or result code.
            resultMap.containsKey(STATUS) && resultMap[STATUS].equals("FAILURE", true) -> {
                ToastHelper.showShortToast(getString(R.string.payment_failed))
            }

            else -> {
                val isTxnSuccess = txnAmount != -1L
                // The status screen opens only when the request code matches and the result is
                // RESULT_OK. Every other result is silently ignored.
                if (isTxnSuccess && requestCode == UPI_REQUESTCODE && resultCode == RESULT_OK) {
                    val extractedId = resultMap[KEY_APPROVAL_REF_ID]
                    // A missing or empty ApprovalRefNo is replaced by a generated id, so the
                    // status screen always receives a reference.
                    val approvalRefNo = if (extractedId.isNullOrEmpty())
                        ReferenceIdGenerator.generate()
                    else
                        extractedId
                    Navigator().openPaymentStatusWithAmount(
                        context,
                        approvalRefNo = approvalRefNo,
                        amount = txnAmount?.toInt(),
                        response = intentResponse
                    )
                }
            }
        }
    }

    /**
     * The listener stores the position used by the pay step and brightens the button. It then
     * pushes the selection into the adapter on rvPaymentMethod and redraws the whole list.
     */
    val itemClickListener: ItemSelectListener = object : ItemSelectListener {
        override fun onItemClick(
            convenienceFeeResponse: ConvenienceFeeResponse.PaymentMethods.Enabled.Method,
            position: Int
        ) {
            selectedPosition = position
            binding.btnPay.alpha = ENABLE_ALPHA_VALUE
            (binding.rvPaymentMethod.adapter as PaymentModeAdapter).selectedPosition = position
            (binding.rvPaymentMethod.adapter as PaymentModeAdapter).notifyDataSetChanged()
        }
    }

    private fun showPaymentContent() {
        binding.layoutContent.visibility = View.VISIBLE
        binding.layoutErrorScreen.visibility = View.GONE
    }

    /**
     * The content is shown first. The enabled list is filled only when the response has enabled
     * methods.
     */
    private fun onPaymentMethodsLoaded(response: ConvenienceFeeResponse) {

        showPaymentContent()
        response.paymentMethods?.enabled?.methods?.let { methods ->
            populateMethods(binding.rvPaymentMethod, methods, true)
        }
        // This is the amount from the disabled block, formatted into every warning that takes an
        // argument.
        val amount = response?.paymentMethods?.disabled?.amount?.toString()
        response.paymentMethods?.disabled?.let {
            it.methods?.let { methods ->
                if (methods.isNotEmpty() && !amount.isNullOrEmpty()) {
                    binding.txtAlert.visibility = View.VISIBLE
                    when (it.errorCode) {
                        AddMoneyLimitWarning.DAILY_LIMIT_WILL_BE_EXCEEDED.enumvalue -> {
                            val setWarning = String.format(
                                getString(
                                    R.string.exhausted_daily_transaction_limit
                                ), amount
                            )
                            setWarningText(setWarning)
                        }

                        AddMoneyLimitWarning.PER_TXN_LIMIT_WILL_BE_EXCEEDED.enumvalue -> {

                            setWarningText(getString(R.string.transaction_cannot_exceed, amount))
                        }


                        AddMoneyLimitWarning.OWN_ACCOUNT_HAVING_LESS_BALANCE.enumvalue -> {
                            setWarningText(getString(R.string.pg_disabled_technical_reasons))
                        }

                        AddMoneyLimitWarning.ALREADY_EXCEEDED_TODAYS_LIMIT.enumvalue -> {
                            val setWarning = String.format(
                                getString(
                                    R.string.daily_limit_exhausted
                                ), amount
                            )
                            setWarningText(setWarning)
                        }

                        AddMoneyLimitWarning.LAST_TXN_IN_PROGRESS.enumvalue -> {
                            setWarningText(getString(R.string.transaction_pending, amount))
                        }
                    }

                } else {
                    binding.txtAlert.visibility = View.GONE
                }
                // Disabled methods are listed with enabled=false, including when the list is
                // empty.
                populateMethods(binding.rvMethodsDisable, methods, false)
            }
        }

        // The click listener is replaced on each load, so Pay always uses the latest response and
        // its requestUrl.
        binding.btnPay?.setOnClickListener { it ->
            onPayButtonClicked(response, it)
        }
    }

    private fun setWarningText(warningText: String) {
        binding.txtAlert.text = warningText
    }

    override fun initSearch(searchView: SearchView?) {
    }
}
