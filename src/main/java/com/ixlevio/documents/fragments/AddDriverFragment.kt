/*
 * Collects a driver name and an optional phone number, checks them through AddDriverViewModel and
 * sends an AddDriverRequest. On success it opens the document template list for the new entity. A
 * tap runs submitDriver, then checkFieldsAndApiCall, which shows the loader and observes the
 * LiveData the view model returns; handleAddDriverResult hides the loader on either outcome. The
 * "entity_type" argument sets the title, the request type and the result bundle, and
 * "entity_value" prefills the name. The binding is assigned in onCreateView and read by every
 * other method.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.Resource
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.show
import app.ui.binding.FragmentAddDriverBinding
import app.document.ui.BaseDocumentFragment
import app.document.ui.PdfDocumentHelper
import app.documents.viewmodel.AddDriverViewModel
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.DocumentSearch

class AddDriverFragment : BaseDocumentFragment() {
  private val viewModel: AddDriverViewModel by viewModels()
  private var phoneController: PhoneNumberController? = null
  lateinit var binding: FragmentAddDriverBinding

  override fun initViews() {
    setScreenTitle(PdfDocumentHelper.getDetailsTitle(requireArguments().getString("entity_type")))
    initPhoneController()
    binding.driverNameField.setText(requireArguments().getString("entity_value"))
    binding.addDriverButton.setOnClickListener { submitDriver(it) }
  }

  private fun initPhoneController() {
    val driverPhoneNoLayout = binding.driverPhoneNoLayout.phoneWidgetLayout
    phoneController = PhoneNumberController(
      childFragmentManager,
      null,
      null,
      R.string.enter_phone_number,
      driverPhoneNoLayout
    )
    // Adding the controller as an observer of the fragment's own lifecycle lets it react to that
    // lifecycle's events.
    phoneController?.let {
      lifecycle.addObserver(it)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = FragmentAddDriverBinding.inflate(inflater)
    // Inflate the layout for this fragment
    return binding.root
  }

  private fun submitDriver(it: View) {
    // Phone details are only used when the number is valid
    val mobileDetails = phoneController?.validatePhoneNumber(false)?.takeIf { it.first }?.let { validPair ->
      Triple(
        first = validPair.first,
        second = validPair.second?.country_code,
        third = validPair.third
      )
    }
    // Example: if validatePhoneNumber reports first as false, mobileDetails is null, so
    // validateFields and the request both get a null country code and mobile.
    checkFieldsAndApiCall(
      mobileDetails, binding.driverNameField.text.toString()
    )
  }

  private fun checkFieldsAndApiCall(
    mobileDetails: Triple<Boolean, String?, String?>?, driverName: String
  ) {
    val isFieldsValid = viewModel.validateFields(
      driverName, mobileDetails?.second, mobileDetails?.third
    )
    // When validation fails, the loader is never shown and no request is made.
    if (!isFieldsValid) return
    binding.progressView.llLoader.show()
    // A missing argument becomes an empty type rather than null.
    val type = requireArguments().getString("entity_type", "")
    val data = AddDriverRequest(
      name = driverName, country_code = mobileDetails?.second, mobile = mobileDetails?.third
    )
    val liveData = viewModel.searchDocuments(
      type, data
    )
    // Avoid registering a second observer on the same LiveData
    if (!liveData.hasObservers()) {
      // Because the observer is bound to viewLifecycleOwner, it is removed when the view is
      // destroyed.
      liveData.observe(viewLifecycleOwner, ::handleAddDriverResult)
    }
  }

  /**
   * Success and error are checked separately, so a resource with neither leaves the loader on
   * screen.
   */
  private fun handleAddDriverResult(resource: Resource<DocumentSearch>) {
    resource.value?.let {
      binding.progressView.llLoader.hide()
      val detailsTitle =
        PdfDocumentHelper.getEntityName(requireArguments().getString("entity_type"))
      val format = getString(R.string.str_s_str_s_str)
      ToastHelper.showShortToast(
        String.format(
          format, detailsTitle, binding.driverNameField.text, getString(R.string.entity_added)
        )
      )
      val docBundle = Bundle()
      docBundle.putString(
        "entity_type", requireArguments().getString("entity_type")
      )
      // The next screen gets the id and valuePoint1 from the response, not the typed name.
      docBundle.putString("entity_id", it.id.toString())
      docBundle.putString("entity_value", it.valuePoint1)
      docBundle.putString("entity_heading", detailsTitle)
      docBundle.putString("entry_source", "add_new_entity")
      navigateTo(R.id.action_addDriverFragment_to_documentTemplateListFragment, docBundle)
    }
    resource.error?.let {
      binding.progressView.llLoader.hide()
      ToastHelper.showShortToast(it.message)
    }
  }

  override fun getScreenKey(): String? = "Document Add Driver Fragment"
}
