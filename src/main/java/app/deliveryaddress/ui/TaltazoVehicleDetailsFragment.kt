/*
 * Collects what a vehicle tag application needs (a vehicle number, a delivery address and
 * registration (RC) images) and submits it. The view model's results come back as LiveData that
 * this fragment observes, and each result changes the form. When a vehicle number is saved, the
 * existing application for it is looked up and kept on the activity-scoped view model.
 * refreshScreen then fills the address, vehicle class, price and images from that application.
 * Continue stays disabled until an address, a number without an error and at least one image are
 * all present. Submitting opens the payment web view from the response.
 */
package app.deliveryaddress.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ImageEncoder
import app.common.Resource
import ui.base.BaseFragment
import ui.base.ImagePickerActivity
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.map.marker.KeyboardUtil
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.loadImage
import app.ui.view.setEnabledWithListener
import app.ui.view.setExpanded
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.binding.BookingBindingBase
import app.ui.binding.FormFieldBinding
import app.taltazo.delivery.DeliveryAddressListener
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.taltazo_new.viewmodels.BuyTaltazoActivityViewModel
import com.ixlevio.taltazo_new.viewmodels.TaltazoVehicleDetailsFragmentViewModel
import com.ixlevio.reportIssue.models.Attachment
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Also acts as the listener for the add and edit address dialogs, which report back through
 * onAddressEdit and onAddressSelect.
 */
class TaltazoVehicleDetailsFragment : BaseFragment(),
    DeliveryAddressListener {
    /**
     * Local copy of the address list that the adapter is rebuilt from. Fetches, dialog inserts and
     * edits all change it before it is passed to refreshAdapter.
     */
    private var deliveryAddresses: MutableList<DeliveryAddressModel> = mutableListOf()
    private val viewModel: TaltazoVehicleDetailsFragmentViewModel by viewModels()
    /**
     * Shared with the activity, so the selected vehicle class, the cached vehicle number and any
     * fetched application outlive this fragment.
     */
    private val buyTaltazoViewModel: BuyTaltazoActivityViewModel by activityViewModels()
    @Inject
    lateinit var activityNavigator: Navigator
    private lateinit var dataBinding: BookingBindingBase
    private var fileSelectorFragment: FileSelectorFragment? = null
    private lateinit var enterVehicleBinding: FormFieldBinding
    /**
     * Maps imageId to imageUrl for server-side RC images the user removed. It is sent with the
     * application and cleared when the number has no application.
     */
    private val deletedImages = hashMapOf<String, String>()
    @JvmField var settingsHelper: ImageEncoder? = null
    private val TAG = "TaltazoVehicleDetailsFragment"

    init {
        // Injection runs at construction, so the lateinit activityNavigator is set before any view
        // callback reads it.
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    private fun observeVehicleErrors() {
        viewModel.taltazoVehicleErrorMessageLiveData.observe(viewLifecycleOwner) {
            showVehicleNumberError(it)
        }
    }

    /**
     * Setting isErrorEnabled here also keeps Continue disabled, because setContinueButtonStatus
     * treats an enabled error as blocking. The field is unlocked and focused with the cursor at
     * the end so the user can correct it.
     */
    private fun showVehicleNumberError(errorMessage: String?) {
        enterVehicleBinding.inputLayout.apply {
            isErrorEnabled = true
            error = errorMessage
        }
        enterVehicleBinding.vehicleNumberEt.apply {
            isEnabled = true
            KeyboardUtil.focusAndShowKeyboard(this@TaltazoVehicleDetailsFragment.context, this)
            setSelection(length())
        }
    }

    private fun observeLoading() {
        viewModel.showLoader.observe(viewLifecycleOwner) { handleLoading(it) }
    }

    private fun handleLoading(show: Boolean) {
        Log.d(TAG, "observeLoadingScreen $show")
        with(dataBinding.progressView.root) {
            setVisibilityState(show)
        }
    }

    private fun observeSelectedDeliveryAddress() {
        viewModel.selectedDeliveryAddressLiveData.observe(viewLifecycleOwner) {
            onDeliveryAddressSelected(it)
        }
    }

    /**
     * Any change of selection, including null, only re-checks whether Continue may be enabled.
     */
    private fun onDeliveryAddressSelected(deliveryAddressModel: DeliveryAddressModel?) {
        setContinueButtonStatus()
    }

    private fun openAddDeliveryAddressDialog() {
        val dialog = DeliveryAddressFragment.newInstance(null)
        dialog.show(childFragmentManager, DELIVERY_ADDRESS_DIALOG)
        dialog.listener = this
    }

    private fun openEditDeliveryAddressDialog() {
        val deliveryAddressModel = viewModel.selectedDeliveryAddressLiveData.value
        val dialog = DeliveryAddressFragment.newInstance(deliveryAddressModel)
        dialog.show(childFragmentManager, DELIVERY_ADDRESS_DIALOG)
        dialog.listener = this
    }


    /**
     * hasExistingApplication is true if either a fetched application or an earlier submit response
     * is held on the activity view model. The response is observed by onPaymentLinkFetched.
     */
    private fun sendTaltazoApplication(attachmentList: List<Attachment>) {
        val addressId = viewModel.selectedDeliveryAddressLiveData.value?.id
        val vehicleId = buyTaltazoViewModel.selectedVehicleClass?.id?.toInt()
        val vehicleNumber = dataBinding.enterVehicleNumberLayout.vehicleNumberEt.text.toString()
        val hasExistingApplication = buyTaltazoViewModel.taltazoVehicleApplication != null || buyTaltazoViewModel.taltazoApplication != null

        viewModel.sendTaltazoApplication(
            vehicleNumber,
            addressId,
            vehicleId,
            attachmentList,
            deletedImages,
            hasExistingApplication
        ).observe(viewLifecycleOwner) { onPaymentLinkFetched(it) }
    }

    /**
     * Every branch except 1 and 2 routes a message through the vehicle error LiveData, so it shows
     * as a field error and blocks Continue. Statuses 3 and 6 share one message, and any id not
     * listed falls to the applied message.
     */
    private fun showStatusMessage(statusId: Int) {
        when (statusId) {
            // no message for these statuses
            1, 2 -> {}
            3, 6 -> viewModel.taltazoVehicleErrorMessageLiveData.setValue(getString(R.string.taltazo_under_verification_message))
            7 -> viewModel.taltazoVehicleErrorMessageLiveData.setValue(getString(R.string.taltazo_dispatched_message))
            11 -> viewModel.taltazoVehicleErrorMessageLiveData.setValue(getString(R.string.taltazo_confirmed_message))
            12 -> viewModel.taltazoVehicleErrorMessageLiveData.setValue(getString(R.string.taltazo_rejected_message))
            else -> viewModel.taltazoVehicleErrorMessageLiveData.setValue(getString(R.string.taltazo_applied_message))
        }
    }

    /**
     * Must run after fileSelectorFragment is found. If the selector is null, neither listener is
     * attached.
     */
    private fun setupFileSelectorCallbacks() {
        Log.d(TAG, "imageFragment $fileSelectorFragment")
        fileSelectorFragment?.setOnAttachmentsChangedListener { _ ->
            setContinueButtonStatus()
        }
        fileSelectorFragment?.setOnAttachmentRemovedListener { attachment ->
            Log.d(TAG, "attachment ${attachment.uri}")
            // Only images from a fetched application are recorded. Removing a locally picked image
            // adds nothing to deletedImages.
            val rcImageList = buyTaltazoViewModel.taltazoVehicleApplication?.rcImageList
            rcImageList?.forEach { imageLink ->
                if (attachment.uri.equals(imageLink.imageUrl)) {
                    // Entries missing either id or url are skipped. Removing the same image twice
                    // just rewrites the same key.
                    deletedImages[imageLink.imageId ?: return@forEach] = imageLink.imageUrl ?: return@forEach
                }
            }
            Log.d(TAG, "deletedImages Map ${deletedImages.keys}")
        }
    }

    private fun hideAddDeliveryAddressButton() {
        // Once the list reaches 10 addresses the add button is hidden. Nothing here shows it
        // again.
        if (deliveryAddresses.size >= 10) {
            dataBinding.deliveryAddressLayout.addDeliveryAddressButton.hide()
        }
    }

    private fun onVehicleNumberSubmitted() {
        // All whitespace is stripped first, so "ab 12 cd 345" becomes "ab12cd345" before matching.
        val vehicleNumber =
            enterVehicleBinding.vehicleNumberEt.text.toString().replace("\\s".toRegex(), "")
        // The whole string must start with two letters and end with three digits, with anything in
        // between. So "AB12CD345" passes, while "AB12" and "1B12345" fail.
        if (Pattern.matches("(^[A-Za-z]{2})(.*[0-9]{3}$)", vehicleNumber)) {
            enterVehicleBinding.vehicleNumberEt.setText(vehicleNumber)
            KeyboardUtil.hideKeyboard(enterVehicleBinding.vehicleNumberEt, context)
            enterVehicleBinding.vehicleNumberEt.apply {
                isEnabled = false
            }
            // The field is locked before the lookup. onVehicleApplicationStatusFetched decides
            // whether the edit icon is shown afterwards.
            fetchVehicleApplicationStatus(vehicleNumber)
        } else {
            viewModel.taltazoVehicleErrorMessageLiveData.setValue(getString(R.string.please_enter_a_valid_vehicle_number))
        }
    }

    /**
     * Image entries without a URL are dropped. The selector is replaced only when at least one URL
     * remains, so an application with no images keeps the user's local picks.
     */
    private fun loadRcImagesIntoSelector() {
        val imageUrls = buyTaltazoViewModel.taltazoVehicleApplication?.rcImageList?.map { image ->
            Attachment(image.imageUrl ?: return@map null)
        }?.filterNotNull()

        imageUrls?.let { urls ->
            if (urls.isNotEmpty()) {
                fileSelectorFragment?.clearAttachments()
                fileSelectorFragment?.addAttachments(urls)
            }
        }
    }

    /**
     * For example: address chosen, number typed, two images, no error gives enabled. The same
     * state with the error still showing gives disabled until the text changes and the watcher
     * clears the error.
     */
    private fun setContinueButtonStatus() {
        val isAddressSet = viewModel.selectedDeliveryAddressLiveData.value?.id != null
        val filledVehicle =
            dataBinding.enterVehicleNumberLayout.vehicleNumberEt.text.toString().isNotEmpty()
        // A missing selector counts as no images, so Continue can never be enabled without one.
        val isImageListAvailable = fileSelectorFragment?.getAttachmentList()?.isNotEmpty() == true
        val errorMessageShown = dataBinding.enterVehicleNumberLayout.inputLayout.isErrorEnabled
        setContinueButtonEnabled(isImageListAvailable && isAddressSet && filledVehicle && errorMessageShown.not())
    }

    private fun setContinueButtonEnabled(isEnabled: Boolean) {
        dataBinding.continueButton.setEnabledWithListener(isEnabled, continueClickListener)
    }

    private fun showDeliveryAddress() {
        // An address saved on the fetched application wins. Otherwise the first address in the
        // list is chosen, and with an empty list nothing is selected.
        val address = buyTaltazoViewModel.taltazoVehicleApplication?.deliveryAddress
        if (address != null) {
            viewModel.deliveryAddressAdapter.selectAddress(
                address
            )
        } else {
            if (deliveryAddresses.isNotEmpty())
                viewModel.deliveryAddressAdapter.selectAddress(
                    deliveryAddresses[0]
                )
        }
    }

    private fun setSaveButtonEnabled(isEnabled: Boolean) {
        enterVehicleBinding.saveButton.setEnabledWithListener(isEnabled, saveClickListener)
    }

    /**
     * Order matters: the address is selected and the images are loaded before the Continue state
     * is computed from them.
     */
    private fun refreshScreen() {
        showDeliveryAddress()
        showVehicleClass()
        showPriceBreakup()
        loadRcImagesIntoSelector()
        setContinueButtonStatus()
    }

    private fun loadDeliveryAddress() {
        viewModel.fetchAddressList().observe(viewLifecycleOwner) { onAddressListFetched(it) }
    }

    private fun onAddressListFetched(dataWrapper: Resource<List<DeliveryAddressModel>>) {
        // The loader is hidden whether or not the fetch failed. On error the list and selection
        // are left unchanged.
        viewModel.showLoader.setValue(false)
        if (dataWrapper.error != null) {
            ToastHelper.showNetworkErrorToast()
            return
        }
        dataWrapper.value?.apply {
            // A fresh mutable copy, so later dialog inserts and edits do not touch the Resource's
            // list.
            deliveryAddresses = toMutableList()
            hideAddDeliveryAddressButton()
            viewModel.refreshAdapter(deliveryAddresses)
            showDeliveryAddress()
        }
    }

    private fun fetchVehicleApplicationStatus(vehicleNumber: String) {
        viewModel.fetchTaltazoVehicleApplicationStatus(vehicleNumber)
            .observe(viewLifecycleOwner) { dataWrapper ->
                onVehicleApplicationStatusFetched(dataWrapper)
            }
    }

    private fun onVehicleApplicationStatusFetched(dataWrapper: Resource<TaltazoVehicleApplicationStatusModel>) {
        viewModel.showLoader.setValue(false)
        Log.d(TAG, "dataWrapper.data: ${dataWrapper.value}")
        if (dataWrapper.error != null) {
            ToastHelper.showLongToast(dataWrapper.error?.message)
            return
        }
        // A response without a value means no application exists for this number.
        if (dataWrapper.value == null) {
            // Drop any application and removed images kept from an earlier number.
            buyTaltazoViewModel.taltazoVehicleApplication = null
            deletedImages.clear()
            dataBinding.enterVehicleNumberLayout.apply {
                vehicleNumberEt.isEnabled = false
                editVehicleNumberIv.show()
                saveButton.hide()
            }
            // keep only locally picked images, drop the ones loaded from web urls
            val imagesToKeep = fileSelectorFragment?.getAttachmentList()
                .orEmpty()
                .mapNotNull {
                    val imageUrl = it.uri ?: return@mapNotNull null
                    // Attachments whose uri matches a web URL came from the previous application
                    // and are dropped. Attachments with a null uri are dropped as well.
                    if (Patterns.WEB_URL.matcher(imageUrl).matches()) null else it
                }
            fileSelectorFragment?.clearAttachments()
            fileSelectorFragment?.addAttachments(imagesToKeep)
            setContinueButtonStatus()
            return
        }
        // The fetched application is kept on the activity-scoped view model, so refreshScreen and
        // sendTaltazoApplication can read its address, RC images and status.
        buyTaltazoViewModel.taltazoVehicleApplication = dataWrapper.value
        val statusId = buyTaltazoViewModel.taltazoVehicleApplication?.taltazoStatus
        // An application that has a status shows its message and disables Continue. One without a
        // status leaves the form editable for a resubmit.
        if (statusId != null) {
            showStatusMessage(statusId)
            setContinueButtonEnabled(false)
        } else {
            dataBinding.enterVehicleNumberLayout.apply {
                editVehicleNumberIv.show()
                saveButton.hide()
            }
        }
        // This runs for both the status and no-status cases, so the address, vehicle class, price
        // and images come from the newly stored application.
        refreshScreen()
    }

    private fun onEditVehicleNumberClicked(view: View) {
        // Reverses the lock set when a number is saved. Swapping the icon for the save button lets
        // the new number be submitted.
        enterVehicleBinding.vehicleNumberEt.apply {
            isEnabled = true
            KeyboardUtil.focusAndShowKeyboard(this@TaltazoVehicleDetailsFragment.context, this)
            requestFocus()
            setSelection(length())
        }
        enterVehicleBinding.editVehicleNumberIv.hide()
        enterVehicleBinding.saveButton.show()
    }

    private fun onContinueClicked(view: View) {
        submitApplication()
    }

    private fun onSaveClicked(view: View) {
        onVehicleNumberSubmitted()
    }

    /**
     * The loader is turned on before the check. The list is null only when no selector was found,
     * and an empty list is still sent.
     */
    private fun submitApplication() {
        val attachmentList = fileSelectorFragment?.getAttachmentList()
        Log.d(TAG, "attachmentList attachmentList $attachmentList")
        viewModel.showLoader.setValue(true)
        if (attachmentList != null) {
            sendTaltazoApplication(
                attachmentList
            )
        } else {
            ToastHelper.showShortToastRes(R.string.please_attach_rc_images)
        }
    }

    private fun onPaymentLinkFetched(dataWrapper: Resource<TaltazoApplicationResponse>) {
        // Stored even when the call fails, in which case it is null. sendTaltazoApplication reads
        // it to decide hasExistingApplication on the next submit.
        buyTaltazoViewModel.taltazoApplication = dataWrapper.value
        Log.d(TAG, "getPaymentLink: ${dataWrapper.value}")
        viewModel.showLoader.setValue(false)
        if (dataWrapper.error != null) {
            // Uses the error's message when there is one, and the generic network toast otherwise.
            dataWrapper.error?.let { ToastHelper.showLongToast(it.message) }
                ?: ToastHelper.showNetworkErrorToast()
            return
        }
        dataWrapper.value?.apply {
            // deepLink comes from the response and is opened in the app's web view under the
            // payment title.
            activityNavigator.openWebView(
                activity,
                deepLink,
                getString(R.string.taltazo_payment),
                null,
                false
            )
            // Only runs when the response has a taltazoId. It comes after opening the payment web
            // view.
            taltazoId?.let { TaltaZoDataManager.getInstance().getAndFetch(it) }
        }
    }

    private fun onAddAddressClicked(view: View) {
        openAddDeliveryAddressDialog()
    }

    /**
     * The flag comes from the adapter through editIconClickedLiveData. Only true opens the edit
     * dialog for the current selection.
     */
    private fun onEditIconClicked(showEditIcon: Boolean) {
        if (showEditIcon) {
            //open the dialog and show the delivery address
            openEditDeliveryAddressDialog()
        }
    }

    private fun setupClickListeners() {
        // Starts the address fetch alongside wiring the list, so the adapter is attached when
        // onAddressListFetched refreshes it.
        loadDeliveryAddress()
        setupRecyclerView()
        dataBinding.deliveryAddressLayout.addDeliveryAddressButton.setOnClickListener {
            onAddAddressClicked(it)
        }
    }

    private fun setupRecyclerView() {
        dataBinding.deliveryAddressLayout.addressRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        dataBinding.deliveryAddressLayout.addressRecyclerView.adapter =
            viewModel.deliveryAddressAdapter
        dataBinding.deliveryAddressLayout.addressRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun setupVehicleNumberInputFilter() {
        val filterList = enterVehicleBinding.vehicleNumberEt.filters.toMutableList()
        // Appended to any existing filters rather than replacing them, so typed letters become
        // upper case before validation.
        filterList.add(InputFilter.AllCaps())
        enterVehicleBinding.vehicleNumberEt.filters = filterList.toTypedArray()
    }

    private fun setupVehicleNumberEmptyWatcher() {
        enterVehicleBinding.vehicleNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Enables save only while the field has text. An empty field disables it.
                s?.length?.let { length -> onVehicleNumberEmptyChanged(length > 0) }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun onVehicleNumberEmptyChanged(isBtnEnabled: Boolean) {
        setSaveButtonEnabled(isBtnEnabled)
    }

    private fun setupVehicleNumberWatcher() {
        enterVehicleBinding.editVehicleNumberIv.setOnClickListener {
            onEditVehicleNumberClicked(it)
        }
        enterVehicleBinding.vehicleNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error flag, which is one of the conditions
                // setContinueButtonStatus checks.
                enterVehicleBinding.inputLayout.isErrorEnabled = false
            }
        })
    }

    private fun initVehicleOwnerDetail() {
        // Runs before the watchers are added, so setting the cached number here does not fire
        // them. Save stays disabled from the call inside.
        setupVehicleNumberFromCache()
        setupVehicleNumberInputFilter()
        setupVehicleNumberEmptyWatcher()
        setupVehicleNumberWatcher()
    }

    private fun setupVehicleNumberFromCache() {
        enterVehicleBinding.vehicleNumberEt.isEnabled = true
        enterVehicleBinding.editVehicleNumberIv.hide()
        // Save starts disabled and is enabled only when the empty-text watcher sees typed input.
        setSaveButtonEnabled(false)
        val vehicleNumber = buyTaltazoViewModel.taltazoVehicleNumber
        if (vehicleNumber == null) {
            enterVehicleBinding.saveButton.show()
        } else {
            enterVehicleBinding.apply {
                // A cached number is shown upper case and locked, with both save and the edit icon
                // hidden.
                vehicleNumberEt.setText(vehicleNumber.uppercase(Locale.getDefault()))
                saveButton.hide()
                vehicleNumberEt.isEnabled = false
            }
        }
    }

    private fun showVehicleClass() {
        loadImage(
            dataBinding.vehicleItemCl.vehicleClassIv,
            buyTaltazoViewModel.selectedVehicleClass?.image_url
        )
        dataBinding.vehicleItemCl.vehicleClassNameTv.text =
            buyTaltazoViewModel.selectedVehicleClass?.name
    }

    private fun showPriceBreakup() {
        // Each refresh resets the breakup to collapsed with the matching toggle label.
        dataBinding.layoutPriceBreakupView.priceBreakupCl.hide()
        dataBinding.priceBreakupToggle.text = getString(R.string.show_breakup)
        val priceBreakup = buyTaltazoViewModel.selectedVehicleClass?.cost_breakup
        dataBinding.layoutPriceBreakupView.tagIssuanceFeeTv.text =
            getString(R.string.rupee_str, "${priceBreakup?.tag_issuance_fee}")
        dataBinding.layoutPriceBreakupView.gstTv.text =
            getString(R.string.rupee_str, "${priceBreakup?.gst_on_tag_issuance_fee}")
        dataBinding.layoutPriceBreakupView.deliveryChargesTv.text =
            getString(R.string.rupee_str, "${priceBreakup?.delivery_charges}")
        dataBinding.totalPriceTv.text =
            getString(R.string.rupee_str, priceBreakup?.getTotalString())
        dataBinding.priceBreakupToggle.setOnClickListener {
            onPriceBreakupToggled(it)
        }
    }

    private fun onPriceBreakupToggled(view: View) {
        // The current visibility is used as the toggle state, so the label and the expanded state
        // stay paired.
        val isVisible =
            dataBinding.layoutPriceBreakupView.priceBreakupCl.visibility == View.VISIBLE
        if (isVisible) {
            dataBinding.layoutPriceBreakupView.priceBreakupCl.setExpanded(false)
            dataBinding.priceBreakupToggle.text = getString(R.string.show_breakup)
        } else {
            dataBinding.layoutPriceBreakupView.priceBreakupCl.setExpanded(true)
            dataBinding.priceBreakupToggle.text = getString(R.string.hide_breakup)
        }
    }

    private fun observeEditLiveDataIconClicks() {
        viewModel.editIconClickedLiveData.observe(viewLifecycleOwner) {
            onEditIconClicked(it)
        }
    }

    /**
     * The single tag is shared by the add and edit address dialogs.
     */
    companion object Factory {
        private const val DELIVERY_ADDRESS_DIALOG = "ADD_DELIVERY_ADDRESS_DIALOG"

        fun newInstance() = TaltazoVehicleDetailsFragment()
    }

    private val continueClickListener: View.OnClickListener = View.OnClickListener {
        onContinueClicked(it)
    }

    private val saveClickListener: View.OnClickListener = View.OnClickListener {
        onSaveClicked(it)
    }

    /**
     * Observers are registered before refreshScreen so later LiveData updates reach the form.
     * Continue starts disabled until setContinueButtonStatus decides otherwise.
     */
    private fun initViews() {
        observeLoading()
        initVehicleOwnerDetail()
        setContinueButtonEnabled(false)
        setupClickListeners()
        observeEditLiveDataIconClicks()
        observeSelectedDeliveryAddress()
        observeVehicleErrors()
        refreshScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // enterVehicleBinding is assigned here because almost every method reads it. It must be
        // set before onViewCreated calls initViews.
        dataBinding = BookingBindingBase.inflate(inflater, container, false)
        enterVehicleBinding = dataBinding.enterVehicleNumberLayout
        return dataBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up before initViews, because refreshScreen loads images into it and checks it. If
        // the host is not an ImagePickerActivity it stays null and Continue can't be enabled.
        fileSelectorFragment = (context as? ImagePickerActivity)?.findFileSelectorWithManager(
            childFragmentManager,
            getString(R.string.apply_taltazo_tag)
        )
        Log.d(TAG, "imageFragment ${fileSelectorFragment?.isAdded}")
        initViews()
        setupFileSelectorCallbacks()
    }

    override fun setupComponents() {
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "Taltazo_vehicle_Details"
    }

    override fun setViewId(): Int {
        return R.layout.fragment_taltazo_vehicle_details
    }

    /**
     * Replaces any list entry whose id matches the edited address, then rebuilds the adapter from
     * the updated list. A null model changes nothing.
     */
    override fun onAddressEdit(deliveryAddressModel: DeliveryAddressModel?) {
        deliveryAddressModel?.let { address ->
            for (i in deliveryAddresses.indices) {
                deliveryAddresses[i].id?.let { id ->
                    if (id.toInt() == address.id) {
                        deliveryAddresses[i] = address
                    }
                    viewModel.selectedDeliveryAddressLiveData.setValue(address)
                }
            }
            viewModel.refreshAdapter(deliveryAddresses)
        }

    }

    override fun onAddressSelect(deliveryAddressModel: DeliveryAddressModel?) {
        deliveryAddressModel?.let {
            // New addresses go to the top and are selected straight away. Reaching 10 entries
            // hides the add button.
            deliveryAddresses.add(0, deliveryAddressModel)
            hideAddDeliveryAddressButton()
            viewModel.refreshAdapter(deliveryAddresses)
            viewModel.deliveryAddressAdapter.selectAddress(
                deliveryAddressModel
            )
        }
    }

}

// The form binding names its views generically: the input, the submit button and the icon.
private val FormFieldBinding.vehicleNumberEt get() = inputEt
private val FormFieldBinding.saveButton get() = submitButton
private val FormFieldBinding.editVehicleNumberIv get() = iconIv

// The included vehicle class and price breakup bindings name their views generically too.
private val app.ui.binding.IconCaptionBinding.vehicleClassIv get() = iconImage
private val app.ui.binding.IconCaptionBinding.vehicleClassNameTv get() = captionText
/**
 * The breakup block is the root layout, so collapsing it hides every fee row together.
 */
private val app.ui.binding.ContentBinding.priceBreakupCl get() = rootLayout
private val app.ui.binding.ContentBinding.tagIssuanceFeeTv get() = titleText
private val app.ui.binding.ContentBinding.gstTv get() = subtitleText
private val app.ui.binding.ContentBinding.deliveryChargesTv get() = valueText
