/*
 * Collects a new consigner's name, email, phone number and passwords, validates them through the
 * view model, submits them, and on success moves to the template list with the new entity's
 * details. The incoming "entity_type" argument sets the title and heading and is passed on when
 * navigating, and "entity_value" pre-fills the name. The phone controller is built in initViews
 * and observes the fragment's lifecycle; a submit first reads its validation result and then the
 * view model's field check. Results arrive through observed data, and the handler hides the loader
 * on both success and error.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.binding.FragmentAddConsignerBinding
import app.common.Resource
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.togglePasswordVisibility
import app.document.ui.BaseDocumentFragment
import app.document.ui.PdfDocumentHelper
import app.documents.viewmodel.AddConsignerViewModel
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.DocumentSearch

class AddConsignerFragment : BaseDocumentFragment() {
    lateinit var binding: FragmentAddConsignerBinding
    override fun getScreenKey(): String = "Document Add Consigner Fragment"

    private var phoneNumberController: PhoneNumberController? = null
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does.
     */
    val viewModel: AddConsignerViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddConsignerBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews() {
        // May be null; it is passed unchanged to the title helper.
        val entityType = requireArguments().getString("entity_type")
        setScreenTitle(PdfDocumentHelper.getDetailsTitle(entityType))
        setupPhoneNumberController()

        // Pre-fill the fields if the details are already available.
        with(binding) {
            // A missing entity_value leaves the name field empty.
            nameEt.setText(requireArguments().getString("entity_value"))
        }

        binding.submitBtn.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.showPasswordIv.setOnClickListener {
            onTogglePasswordVisibility(it)
        }

        binding.showConfirmPasswordIv.setOnClickListener {
            onToggleConfirmPasswordVisibility(it)
        }


    }

    fun setupPhoneNumberController() {
        phoneNumberController = PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.consignerPhoneNoLayout.phoneWidgetLayout
        )
        // Registered as an observer so the phone controller follows this fragment's lifecycle
        // events.
        lifecycle.addObserver(phoneNumberController!!)
    }

    private fun onTogglePasswordVisibility(v: View) {
        binding.passwordEt.togglePasswordVisibility(binding.showPasswordIv)
    }

    private fun onToggleConfirmPasswordVisibility(v: View) {
        binding.confirmPasswordEt.togglePasswordVisibility(binding.showConfirmPasswordIv)
    }

    private fun onSubmitClicked(it: View) {
        // takeIf keeps the result only when its first element is true; for an invalid number,
        // countryCode and phoneNumber become null and are passed to validateFields as null.
        val validationResult = phoneNumberController?.validatePhoneNumber(false)?.takeIf {
            it.first
        }

        val countryCode: String? = validationResult?.second?.country_code
        val phoneNumber: String? = validationResult?.third

        val isValid = viewModel.validateFields(
            binding.nameEt.text.toString(),
            binding.emailEt.text.toString(),
            countryCode,
            phoneNumber,
            binding.passwordEt.text.toString(),
            binding.confirmPasswordEt.text.toString(),
        )

        if (isValid) {
            binding.progressView.llLoader.show()
            // Here a missing entity_type becomes "", while the title lookup in initViews received
            // null.
            val entityType = requireArguments().getString("entity_type", "")

            val entityDetails =
                AddConsignerRequest(
                    name = binding.nameEt.text.toString(),
                    email = binding.emailEt.text.toString(),
                    countryCode = countryCode,
                    mobileNumber = phoneNumber,
                    password = binding.passwordEt.text.toString(),
                    confirmPassword = binding.confirmPasswordEt.text.toString(),
                )

            val observable =
                viewModel.searchDocuments(entityType, entityDetails)

            // A second observer is not added while this data already has an active one, so
            // repeated taps do not attach duplicate handlers to the same instance.
            if (!observable.hasActiveObservers()) {
                observable.observe(viewLifecycleOwner) {
                    onAddResult(it)
                }
            }
        }
    }


    private fun onAddResult(resource: Resource<out Any>) {
        // A null value skips the success branch entirely.
        val documentSearch = resource.value as DocumentSearch?

        documentSearch?.let {
            binding.progressView.llLoader.hide()
            val entityHeading =
                PdfDocumentHelper.getEntityName(requireArguments().getString("entity_type"))
            // The format resource joins three parts: the entity heading, the name as typed, and
            // the "added" text.
            val entityAddedMsg = String.format(
                getString(R.string.str_s_str_s_str),
                entityHeading,
                binding.nameEt.text,
                getString(R.string.entity_added)
            )

            ToastHelper.showShortToast(entityAddedMsg)
            navigateTo(
                R.id.action_addConsignerFragment_to_documentTemplateListFragment,
                Bundle().apply {
                    putString(
                        "entity_type",
                        requireArguments().getString("entity_type")
                    )
                    // The new record's id goes on as a string, valuePoint1 as entity_value, and
                    // entry_source "add_new_entity" tells the template list where the user came
                    // from.
                    putString("entity_id", documentSearch.id.toString())
                    putString("entity_value", documentSearch.valuePoint1)
                    putString("entity_heading", entityHeading)
                    putString("entry_source", "add_new_entity")
                }
            )
        }

        // Checked separately from the value, so a resource carrying both runs both branches, and
        // one with neither leaves the loader showing.
        resource.error?.let {
            binding.progressView.llLoader.hide()
            ToastHelper.showShortToast(it.message)
        }
    }
}
