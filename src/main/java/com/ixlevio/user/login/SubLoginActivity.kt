/*
 * Hosts the sign-in fragment named by the sub_login_fragments intent extra and completes the
 * Truecaller login. Truecaller results go from onActivityResult to the SDK and then come back as
 * LoginEvents on EventBus. Those events pass a SignInOtpResponse to TruecallerLoginViewModel. The
 * activity watches the view model's loading, errorMessage and contentVisible LiveData to show the
 * loader, show error toasts or move on. A language change event restarts the activity with its
 * current intent.
 */
package com.ixlevio.user.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ixlevio.R
import com.ixlevio.common.widget.LocoToolbar
import com.ixlevio.user.login.model.SignInOtpResponse
import com.truecaller.android.sdk.TruecallerSDK
import app.ui.binding.SubLoginBinding
import app.map.marker.OnboardingNavigator
import app.map.marker.ToastHelper
import app.ui.view.MenuHelper
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.unregisterEventBus
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.common.ErrorReporter
import app.registry.BaseRegistry
import app.controller.FragmentRegistry
import app.di.login.LoginEvent
import app.di.login.LoginFragment
import app.di.login.session.TruecallerLoginViewModel
import ui.base.LocaleAwareActivity
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SubLoginActivity : LocaleAwareActivity() {

    companion object {
        /**
         * Only activity results with this request code are passed to the Truecaller SDK.
         */
        private const val TRUE_CALLER_CODE = 100
    }

    private lateinit var toolbar: LocoToolbar
    @Inject
    lateinit var activityNavigator: dagger.Lazy<Navigator>
    private lateinit var viewBinding: SubLoginBinding
    private val viewModel: TruecallerLoginViewModel by viewModels()

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            showLoader(it)
        }
    }

    /**
     * EventBus is registered first, so events arrive from creation until onDestroy. Injection runs
     * before the observers, whose navigation callback uses activityNavigator.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
        MenuHelper.setupMenu(this)
        viewBinding = SubLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        loadInitialFragment()
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        observeErrorMessages()
        observeNavigation()
        observeLoading()
        onSetupComplete()

    }

    fun onSetupComplete() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TRUE_CALLER_CODE) {
            try {
                TruecallerSDK.getInstance()
                    .onActivityResultObtained(this, requestCode, resultCode, data)
            } catch (e: Exception) {
                ErrorReporter.reportError(RuntimeException("TruecallerSDK Exception: catch block " + e.message))
            }
        }
    }

    /**
     * Relaunches with the same intent, so the same fragment extra is shown again. The zero
     * transitions skip the animation.
     */
    private fun restartActivity() {
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: BaseRegistry) {
        when (event.message) {
            "language_changed_from_palette" ->
                restartActivity()
            "language_changed_from_dialog" ->
                restartActivity()
        }
    }

    /**
     * A new intent changes the shown fragment without recreating the activity. A missing extra
     * leaves the current fragment in place.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setupFragment(intent.getStringExtra("sub_login_fragments"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        TruecallerSDK.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrueCallerLoginEvent(event: LoginEvent) {
        when (event.message) {
            "TRUECALLER_LOGIN_SUCCESS" -> {
                (event.`object` as? SignInOtpResponse)?.let {
                    viewModel.onSignInOtpResponse(it)
                    return@onTrueCallerLoginEvent
                }
                ToastHelper.showShortToast(getString(R.string.some_err_occ))
            }
            "TRUECALLER_LOGIN_FAILURE" -> {
                (event.`object` as? Throwable)?.message?.let {
                    ToastHelper.showShortToast(it)
                    showLoader(false)
                }
            }
        }

    }

    private fun observeErrorMessages() {
        viewModel.errorMessage.observe(this) {
            ToastHelper.showShortToast(it)
        }
    }

    /**
     * When content becomes visible, the next onboarding step opens if one exists. Otherwise the
     * splash screen opens and this activity finishes.
     */
    private fun observeNavigation() {
        viewModel.contentVisible.observe(this) {
            if (it) {
                if (!OnboardingNavigator.navigateNext(this)) {
                    activityNavigator.get().openSplashWithTransition(this)
                    finish()
                }
            }
        }
    }

    private fun loadInitialFragment() {
        setupFragment(intent.getStringExtra("sub_login_fragments"))
    }

    /**
     * The registry is rebuilt on every call, and both tags share one title. The title is set on
     * the toolbar before the toolbar container is hidden.
     */
    private fun setupFragment(fragmentName: String?) {
        if (fragmentName == null) return
        val registry = FragmentRegistry(supportFragmentManager, "sub_login_fragments").apply {
            register("username_login", R.string.enter_creds) {
                LoginFragment.create()
            }
            register("number_login", R.string.enter_creds) {
                NumberLoginFragment.newInstance()
            }
        }
        val registration = registry.findByTag(fragmentName)
        val title = getString(registration.titleResId)
        setToolbarTitle(title, true)
        registration.showFragment(R.id.frame_container, false)
        viewBinding.tool.root.hide()
    }

    private fun showLoader(show: Boolean) {
        viewBinding.viewLoader.llLoader.setVisibilityState(show)
    }

    /**
     * Sets the support action bar again on each call; back navigation goes to onBackPressed.
     */
    fun setToolbarTitle(title: String, hasBackButton: Boolean = false) {
        initToolbar(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(hasBackButton)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    fun initToolbar(title: String) {
        toolbar = viewBinding.tool.toolbar.toolbar
        toolbar.title = title
        setSupportActionBar(toolbar)
    }

}
