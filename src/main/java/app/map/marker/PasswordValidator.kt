/*
 * Validates emails and passwords, and checks password-change form input in a fixed order. The
 * first failed rule shows a toast and returns false.
 */
package app.map.marker

import com.ixlevio.R
import java.util.regex.Pattern

object PasswordValidator {

    fun isAlphanumeric(strToCheck: String): Boolean {
        // Matches the whole string, so the empty string and any non-ASCII letter fail.
        val matched = Pattern.compile("[a-zA-Z0-9]+").matcher(strToCheck)
        return matched.matches()
    }

    fun isValidEmail(str: String?): Boolean {
        val pattern: Pattern = Pattern.compile(
            "^[a-zA-Z0-9_+&*-]+(?:\\." +
                    "[a-zA-Z0-9_+&*-]+)*@" +
                    "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                    "A-Z]{2,7}$"
        )
        return str != null && pattern.matcher(str).matches()
    }

    fun isValidPassword(password: String): Boolean {
        // Needs at least 8 characters, including a digit and an uppercase ASCII letter: "Passw0rd"
        // passes, "password1" fails.
        val pat: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z]).{8,}$")
        return pat.matcher(password).matches()
    }

    fun validateChangePassword(
        currentPassword: String,
        newPassword: String ,
        confirmPassword: String
    ): Boolean {
        // A reused current password is rejected before the new-password checks run, so at most one
        // toast appears.
        return if (currentPassword.isBlank()) {
            ToastHelper.showShortToastRes(R.string.current_pass_cannot_be_empty)
            false
        } else if (currentPassword == newPassword) {
            ToastHelper.showShortToastRes(R.string.passwords_same)
            false
        } else {
            validateNewPassword(newPassword, confirmPassword)
        }
    }

    fun validateNewPassword(
        newPassword: String,
        confirmPassword: String
    ): Boolean {
        return if (newPassword.isBlank()) {
            ToastHelper.showShortToastRes(R.string.new_pass_cannot_be_empty)
            false
        } else if (confirmPassword.isBlank()) {
            ToastHelper.showShortToastRes(R.string.confirm_pass_cannot_be_empty)
            false
        } else if (newPassword != confirmPassword) {
            ToastHelper.showShortToastRes(R.string.passwords_do_not_match)
            false
        } else if (!isValidPassword(newPassword)) {
           ToastHelper.showShortToastRes( R.string.password_validation_requirement)
           false
        } else {
            true
        }
    }

}
