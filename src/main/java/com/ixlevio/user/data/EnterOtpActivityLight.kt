/*
 * Hosts the OTP entry screen: when it is created and on each new intent, it reads the phone id,
 * number and source extras. It then adds an EnterOtpFragment built from them into the fragment
 * container of the activity_enter_otp layout.
 */
package com.ixlevio.user.data

import android.content.Intent
import android.os.Bundle
import app.data.factory.Navigator
import app.di.login.EnterOtpFragment
import app.di2.ServiceLocator
import com.ixlevio.R
import ui.base.BaseActivity

/**
 *
 *<h1 xmlns="">EnterOtpActivityLight.kt</h1>
 *
 * This class is for verifying login OTP code
 *
 */
class EnterOtpActivityLight : BaseActivity() {
    lateinit var presenter: Navigator

    init {
        // Injection runs in the instance initializer, so it is done before onCreate or any other
        // lifecycle call.
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_otp)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity receiving a new intent goes through handleIntent again with that
        // intent, so it adds another fragment built from the new extras.
        handleIntent(intent)
    }

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    fun handleIntent(intent: Intent?) {
        // A null intent or missing extras fall back to 0 and empty strings, so the fragment is
        // still created.
        val phoneId = intent?.getLongExtra("phone_id", 0) ?: 0
        val phoneNumber = intent?.getStringExtra("number") ?: ""
        val source = intent?.getStringExtra("source") ?: ""
        // Only the "sign_in" source hides the action bar; any other source leaves it as it is.
        if (source == "sign_in")
            supportActionBar?.hide()
        addFragment(
            EnterOtpFragment.newInstance(
                phoneNumber = phoneNumber,
                phoneId = phoneId,
                source = source
            ), false, ""
        )
    }

    override fun isBackEnabled(): Boolean {
        return true
    }
}
