/*
 * Validates the add-user form and exposes the injected DocumentRepository to the
 * DocumentSearchViewModel base. Each failing check shows at most one toast and returns false.
 */
package app.documents.viewmodel

import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import app.document.ui.DocumentSearchViewModel
import app.map.marker.PasswordValidator
import app.map.marker.ToastHelper
import com.ixlevio.R
import com.ixlevio.documents.models.AddUserRequest
import javax.inject.Inject

class AddUserViewModel : DocumentSearchViewModel<AddUserRequest>() {

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository

    override fun getRepository(): DocumentRepository = documentRepository

    /**
     * Unlike the consigner form, userName and mobileNo are checked before email. Example: blank
     * userName plus an invalid email returns false with no toast, because the silent userName
     * branch matches first. The passwords are compared only after both pass their blank checks.
     */
    fun validateFields(name: String?, email: String?, userName: String?, mobileNo: String?, pswd: String?, confirmPswd: String?): Boolean = when {
        name.isNullOrBlank() -> {
            ToastHelper.showShortToastRes(R.string.entity_name_error)
            false
        }
        userName.isNullOrBlank() -> {
            false
        }
        mobileNo.isNullOrBlank() -> {
            false
        }
        email.isNullOrBlank() || !PasswordValidator.isValidEmail(email) -> {
            ToastHelper.showShortToastRes(R.string.invalid_email)
            false
        }
        pswd.isNullOrBlank() -> {
            ToastHelper.showShortToastRes(R.string.password_cannot_be_empty)
            false
        }
        confirmPswd.isNullOrBlank() -> {
            ToastHelper.showShortToastRes(R.string.confirm_pass_cannot_be_empty)
            false
        }
        pswd != confirmPswd -> {
            ToastHelper.showShortToastRes(R.string.passwords_do_not_match)
            false
        }
        else -> true
    }
}
