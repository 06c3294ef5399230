/*
 * Hosts a password flow that shows one of four fragments (forgot password, OTP verification,
 * change password, reset password) in a single container, starting with the tag in the
 * "reset_password_fragments" extra. showScreen records the current tag in currentScreen and asks
 * the lazily built navigator for that tag's fragment. Each fragment's factory reads its arguments
 * from the activity's intent extras. onBackPressed uses currentScreen and the "source" extra saved
 * in onCreate to step back or finish, and the toolbar home button takes the same path. onNewIntent
 * replaces the intent before showing a screen.
 */
package com.ixlevio.user.resetPassword

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.auth.password.ChangePasswordFragment
import app.auth.password.ForgotPasswordFragment
import app.auth.password.ResetPasswordFragment
import app.auth.password.VerifyOtpFragment
import app.ui.binding.ResetPasswordBinding2
import ui.base.LocaleAwareActivity
import app.controller.FragmentRegistry
import app.ui.view.MenuHelper
import com.ixlevio.R

class ResetPasswordActivity : LocaleAwareActivity() {

    /**
     * Read once in onCreate; "login" selects the no-action-bar theme and makes back from
     * forgot_password close the activity.
     */
    private var source: String? = null
    /**
     * Tag from the last non-null showScreen call; while it is null, back simply finishes.
     */
    private var currentScreen: String? = null
    private lateinit var binding: ResetPasswordBinding2

    /**
     * Built on first use, so the fragment manager is only read once the activity exists.
     */
    private val navigator: FragmentRegistry by lazy {
        FragmentRegistry(supportFragmentManager, "reset_password_fragments")
    }

    /**
     * Registers all four factories on every call, then looks up the requested tag and shows that
     * fragment in frame_container; a null tag returns early and leaves currentScreen unchanged.
     */
    fun showScreen(screen: String?) {
        screen ?: return
        currentScreen = screen
        navigator.apply {
            register(
                "forgot_password",
                R.string.title_forgot_password
            ) {
                // Factories read intent.extras when they are invoked rather than when they are
                // registered, so they pick up an intent replaced in onNewIntent.
                ForgotPasswordFragment.newInstance(intent.extras?.getString("source"))
            }
            register(
                "verify_phone",
                R.string.verify_account
            ) {
                VerifyOtpFragment.newInstance(
                    intent.extras?.getString("source"),
                    intent.extras?.getString("USER_ID"),
                    intent.extras?.getString("PHONE"),
                    intent.extras?.getString("email_id"),
                    intent.extras?.getString("phone_no"),
                    intent.extras?.getString("country_code")
                )
            }
            register(
                "change_password",
                R.string.title_change_password
            ) {
                ChangePasswordFragment.newInstance(intent.extras?.getString("source"))
            }
            register(
                "reset_password",
                R.string.reset_password
            ) {
                ResetPasswordFragment.newInstance(
                    intent.extras?.getString("source"),
                    intent.extras?.getString("USER_ID")
                )
            }
        }.findByTag(screen).showFragment(R.id.frame_container, false)
    }

    // Steps back through the flow; closes the screen when there is no earlier step
    override fun onBackPressed() {
        // Example: a flow opened at reset_password goes back to forgot_password, then to
        // change_password unless source is "login", in which case it finishes; back from
        // change_password finishes.
        when (currentScreen) {
            "forgot_password" -> {
                if (source == "login") {
                    finish()
                } else {
                    navigator.findByTag(currentScreen)
                        .removeFragment()
                    showScreen("change_password")
                }
            }
            "reset_password" -> {
                navigator.findByTag(currentScreen)
                    .removeFragment()
                showScreen("forgot_password")
            }
            "change_password" -> {
                finish()
            }
            "verify_phone" -> {
                navigator.findByTag(currentScreen)
                    .removeFragment()
                showScreen("forgot_password")
            }
            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        source = intent.getStringExtra("source")
        // setTheme must run before super.onCreate for the chosen theme to apply to the window and
        // action bar.
        if (source == "login") {
            setTheme(R.style.LocoTheme_NoActionBar)
        } else {
            setTheme(R.style.AppTheme)
            supportActionBar?.let { MenuHelper.setupActionBar(it) }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        super.onCreate(savedInstanceState)
        binding = ResetPasswordBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        showScreen(intent.getStringExtra("reset_password_fragments"))
    }

    override fun onNewIntent(newIntent: Intent) {
        // The stored intent is replaced first so that both showScreen and the fragment factories
        // read the new extras.
        intent = newIntent
        super.onNewIntent(intent)
        showScreen(intent.getStringExtra("reset_password_fragments"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow follows the same step-back path as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
