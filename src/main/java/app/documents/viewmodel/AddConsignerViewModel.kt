/*
 * Checks the fields of an add-consigner form and, on the first one that fails, shows a short toast
 * and returns false. It also hands the injected DocumentRepository to the generic
 * DocumentSearchViewModel base. The init block fills documentRepository from the ServiceLocator
 * network component before getRepository can be used.
 */
package app.documents.viewmodel

import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import app.document.ui.DocumentSearchViewModel
import app.map.marker.PasswordValidator
import app.map.marker.ToastHelper
import com.ixlevio.R
import com.ixlevio.documents.models.AddConsignerRequest
import javax.inject.Inject

class AddConsignerViewModel : DocumentSearchViewModel<AddConsignerRequest>() {

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository

    override fun getRepository(): DocumentRepository = documentRepository

    /**
     * Branches are tested in order and the first match wins, so at most one toast appears. A blank
     * userName or mobileNo returns false with no message. Example: name "A", email "x" gives the
     * invalid_email toast and false.
     */
    fun validateFields(name: String?, email: String?, userName: String?, mobileNo: String?, pwd: String?, confirmPwd: String?): Boolean {
        return when {
            name.isNullOrBlank() -> {
                ToastHelper.showShortToastRes(R.string.entity_name_error)
                false
            }
            // The blank check short-circuits, so isValidEmail only ever sees a non-blank,
            // smart-cast String.
            email.isNullOrBlank() || !PasswordValidator.isValidEmail(email) -> {
                ToastHelper.showShortToastRes(R.string.invalid_email)
                false
            }
            userName.isNullOrBlank() -> {
                false
            }
            mobileNo.isNullOrBlank() -> {
                false
            }
            pwd.isNullOrBlank() -> {
                ToastHelper.showShortToastRes(R.string.password_cannot_be_empty)
                false
            }
            confirmPwd.isNullOrBlank() -> {
                // Each password field is checked for blankness before the two are compared.
                ToastHelper.showShortToastRes(R.string.confirm_pass_cannot_be_empty)
                false
            }
            // Both passwords are non-null here, and the comparison is exact and case-sensitive.
            pwd != confirmPwd -> {
                ToastHelper.showShortToastRes(R.string.passwords_do_not_match)
                false
            }
            else -> true
        }
    }
}
