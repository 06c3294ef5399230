/*
 * Collects a user's name, email, optional phone number, password and confirmation. It checks them
 * through AddUserViewModel and sends an AddUserRequest, and on success it opens the document
 * template list for the new entity. A tap runs submitUser, which reads every field, then
 * checkFieldsAndApiCall, which shows the loader and observes the view model's LiveData;
 * handleAddUserResult hides the loader again. The "entity_type" argument sets the title, the
 * request type and the result bundle, and "entity_value" prefills the name. Two icons toggle
 * whether each password field is shown.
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
import app.ui.view.togglePasswordVisibility
import app.core.databinding.FragmentAddUserBinding
import app.document.ui.BaseDocumentFragment
import app.document.ui.PdfDocumentHelper
import app.documents.viewmodel.AddUserViewModel
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.DocumentSearch

class AddUserFragment : BaseDocumentFragment() {
  private val viewModel: AddUserViewModel by viewModels()
  private var phoneController: PhoneNumberController? = null
  /**
   * This is lateinit, so it must be assigned in onCreateView before initViews or any click handler
   * reads it.
   */
  lateinit var binding: FragmentAddUserBinding

  override fun initViews() {
    setScreenTitle(PdfDocumentHelper.getDetailsTitle(requireArguments().getString("entity_type")))
    initPhoneController()
    binding.nameEt.setText(requireArguments().getString("entity_value"))
    binding.addUserButton.setOnClickListener { submitUser(it) }
    binding.showPasswordIv.setOnClickListener { togglePasswordVisibility(it) }
    binding.showConfirmPasswordIv.setOnClickListener { toggleConfirmPasswordVisibility(it) }
  }

  private fun initPhoneController() {
    val userPhoneNoLayout = binding.userPhoneNoLayout.phoneWidgetLayout
    phoneController = PhoneNumberController(
      childFragmentManager,
      null,
      null,
      R.string.enter_phone_number,
      userPhoneNoLayout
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
    binding = FragmentAddUserBinding.inflate(inflater)
    return binding.root
  }

  private fun submitUser(it: View) {
    // Phone details are only used when the number is valid
    val mobileDetails = phoneController?.validatePhoneNumber(false)?.takeIf { it.first }?.let { validPair ->
      Triple(
        first = validPair.first,
        second = validPair.second?.country_code,
        third = validPair.third
      )
    }
    val userName = binding.nameEt.text.toString()
    val emailId = binding.emailEt.text.toString()
    val password = binding.passwordEt.text.toString()
    val confirmPassword = binding.confirmPasswordEt.text.toString()
    // Example: if the phone number fails validation, mobileDetails is null, so the country code
    // and mobile passed on are both null while the other four fields still go through.
    checkFieldsAndApiCall(
      mobileDetails, userName, emailId, password, confirmPassword
    )
  }

  /**
   * Here driverName carries the user's name. Password and confirmPassword go to validateFields and
   * into the request exactly as typed.
   */
  private fun checkFieldsAndApiCall(
    mobileDetails: Triple<Boolean, String?, String?>?,
    driverName: String,
    email: String,
    password: String,
    confirmPassword: String
  ) {
    val isFieldsValid = viewModel.validateFields(
      driverName,
      email,
      mobileDetails?.second,
      mobileDetails?.third,
      password,
      confirmPassword
    )
    // When validation fails, the loader is never shown and no request is made.
    if (!isFieldsValid) return
    binding.progressView.llLoader.show()
    // A missing argument becomes an empty type rather than null.
    val type = requireArguments().getString("entity_type", "")
    val data = AddUserRequest(
      name = driverName,
      email = email,
      countryCode = mobileDetails?.second,
      mobile = mobileDetails?.third,
      password = password,
      confirmPassword = confirmPassword
    )
    val liveData = viewModel.searchDocuments(
      type, data
    )
    // Avoid registering a second observer on the same LiveData
    if (!liveData.hasObservers()) {
      // Because the observer is bound to viewLifecycleOwner, it is removed when the view is
      // destroyed.
      liveData.observe(viewLifecycleOwner, ::handleAddUserResult)
    }
  }

  /**
   * Success and error are checked separately. A resource with neither leaves the loader visible,
   * and one with both would toast twice and still navigate.
   */
  private fun handleAddUserResult(resource: Resource<DocumentSearch>) {
    resource.value?.let {
      binding.progressView.llLoader.hide()
      val detailsTitle =
        PdfDocumentHelper.getEntityName(requireArguments().getString("entity_type"))
      val format = getString(R.string.str_s_str_s_str)
      ToastHelper.showShortToast(
        String.format(
          format, detailsTitle, binding.nameEt.text, getString(R.string.entity_added)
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
      navigateTo(R.id.action_addUserFragment_to_documentTemplateListFragment, docBundle)
    }
    resource.error?.let {
      binding.progressView.llLoader.hide()
      ToastHelper.showShortToast(it.message)
    }
  }

  private fun togglePasswordVisibility(it: View) {
    // This call passes two arguments, so it goes to the imported helper with the field and its
    // icon, not back to this one-argument method.
    togglePasswordVisibility(binding.passwordEt, binding.showPasswordIv)
  }

  private fun toggleConfirmPasswordVisibility(it: View) {
    togglePasswordVisibility(binding.confirmPasswordEt, binding.showConfirmPasswordIv)
  }

  override fun getScreenKey(): String? = "Document Add User Fragment"
}
