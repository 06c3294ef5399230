/*
 * Password login screen. Credentials go to PasswordLoginViewModel, whose loading and error
 * LiveData drive a progress dialog and toasts. Login outcomes arrive as LoginEvent objects on the
 * event bus and are dispatched by message string. The fragment registers with the bus in onCreate
 * and unregisters in onDestroy. Its fields are injected in setupComponents through ServiceLocator,
 * and its view is bound in bindButterKnife before onFragmentViewInflated sets up the dialog, click
 * listeners and contact details.
 */
package app.di.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.ixlevio.R
import com.ixlevio.user.login.model.LoginData
import app.storage.PrefsStore
import app.di.login.session.PasswordLoginViewModel
import app.network.provider.ConsentRepository
import app.di2.ServiceLocator
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import app.analytics3.AnalyticsEventBuilder
import app.map.marker.ToastHelper
import app.prefs.PreferenceStore
import app.data.factory.Navigator
import app.di.vehicle.provider.OtpVerifyDialog
import app.singleton.BaseSingleton
import app.network.ConnectionUtils
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import f.k.k.l0.dialog.LoadingDialog
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseFragment
import app.ui.binding.LoginBinding

class LoginFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun create() = LoginFragment()
    }

    @Inject
    lateinit var activityNavigator: Navigator

    @Inject
    lateinit var consentRepository: ConsentRepository

    private var startTime: Long = 0
    lateinit var binding: LoginBinding
    /**
     * Scoped to this fragment, so it survives configuration changes for as long as the fragment
     * does.
     */
    private val viewModel: PasswordLoginViewModel by viewModels()
    /**
     * Must be created in onFragmentViewInflated before the loading LiveData emits, because the
     * loading observer calls show and dismiss on it.
     */
    private lateinit var dialog: LoadingDialog

    /**
     * The lazy store is only instantiated on the first get(), which happens only in the
     * logout_from_other_accounts branch.
     */
    @Inject
    lateinit var sharedPref: dagger.Lazy<PrefsStore>


    /**
     * Same pattern as the other screens: the duration runs from onStart to now, and "Login"
     * becomes the session id afterwards.
     */
    private fun logScreenTime() {

        EventLogger.trackEventWithProps(AnalyticsEvents.loginEventName,
                AnalyticsTracker.getSessionId(),
                AnalyticsEventBuilder()
                        .withDuration(
                                AnalyticsEvents.screenTimeKey,
                                System.currentTimeMillis() - startTime
                        )
        )
        AnalyticsTracker.setSessionId("Login")
    }

    private fun setupProgressDialog() {
        dialog = LoadingDialog(context)
        dialog.setMessage(getString(R.string.signing_in))
        // Not cancelable, so it stays until the loading LiveData turns false.
        dialog.setCancelable(false)
    }

    private fun observeToast() {
        // The fragment, not its view, is the lifecycle owner, so these observers live from
        // onCreate to onDestroy.
        viewModel.errorMessage.observe(this) { toastMessage ->
            ToastHelper.showLongToast(toastMessage)
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { toggle ->
            if (toggle) dialog.show()
            else dialog.dismiss()
        }
    }

    /**
     * Every listener is this fragment, and onClick tells the views apart by id.
     */
    private fun setClickListeners() {
        binding.forgotPassword.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.openMobileNumber.setOnClickListener(this)
        binding.phoneNumber.setOnClickListener(this)
        binding.emailId.setOnClickListener(this)
        binding.showPasswordButton.setOnClickListener(this)
    }

    /**
     * Stored values are read from the non-deleting store, with the string resources used when a
     * key is absent.
     */
    private fun setContactInfo() {
        binding.emailId.text =
                PreferenceStore.getNonDeleting()
                        .getStringValue("email_id", getString(R.string.ixlevio_email))
        binding.phoneNumber.text =
                PreferenceStore.getNonDeleting().getStringValue(
                        "phone_number", getString(
                        R.string.ixlevio_phone_number
                )
                )
    }

    private fun togglePasswordVisibility() {
        // A null transformation means the text is shown in plain form. For example, clicking while
        // the password is visible masks it and sets the show icon.
        if (binding.passwordField.transformationMethod == null) {
            binding.passwordField.transformationMethod = PasswordTransformationMethod()
            binding.showPasswordIcon.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_show_password_black)
        } else {
            binding.passwordField.transformationMethod = null
            binding.showPasswordIcon.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_hide_password_black)
        }
        // Resetting the transformation can move the cursor, so it is put back at the end of the
        // text.
        binding.passwordField.text?.let { binding.passwordField.setSelection(it.length) }
    }

    override fun bindButterKnife(view: View) {
        binding = LoginBinding.bind(view)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLoginResponse(loginEvent: LoginEvent) {
        when (loginEvent.message) {
            "on_login_failure" -> {
                ToastHelper.showShortToast(loginEvent.`object` as String)
                (viewModel.loading as MutableLiveData<Boolean>).postValue(false)
            }

            "on_login_success" -> {
                viewModel.onLoginDataReceived(loginEvent.`object` as LoginData)
            }

            "logout_from_other_accounts" -> {
                // The stored user_id is passed to the dialog, with 0 when none is stored.
                // commitAllowingStateLoss lets this run after state is saved, at the cost of
                // losing the dialog if state is restored.
                childFragmentManager.beginTransaction()
                    .add(
                        OtpVerifyDialog(
                            sharedPref.get().
                            getInt(
                                "user_id",
                                0
                            )
                        ), "logout_change_password_dialog_tag"
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.action_call_value -> {
                activityNavigator.dialPhoneNumber(
                        requireActivity(),
                        binding.phoneNumber.text.toString()
                )
            }

            R.id.action_email_value -> {
                activityNavigator.sendEmailEnquiry(
                        requireActivity(),
                        binding.emailId.text.toString()
                )
            }

            R.id.forgot_password -> {
                view.visibility = View.VISIBLE
                activityNavigator.openResetPassword(
                    activity,
                    "forgot_password",
                    Bundle().apply {
                        putString("source", "login")
                    })
                AnalyticsTracker2.trackEvent(
                        "Login_forgot_password"
                )
            }

            R.id.login -> {
                // When offline, only the toast is shown: no analytics and no submission.
                if (!ConnectionUtils.isConnected()) {
                    ToastHelper.showShortToastRes(R.string.no_internet)
                    return
                }
                AnalyticsTracker2.trackEvent(
                        "Login_Screen_Login"
                )
                // Empty fields arrive as empty strings. Null is passed only if the field has no
                // text object.
                viewModel.submitCredentials(
                    binding.usernameField.text?.toString(),
                    binding.passwordField.text?.toString()
                )
            }

            R.id.open_mobile_number -> {
                // The host activity is finished after the number login screen opens, so back does
                // not return here.
                Navigator.openNumberLogin(requireActivity())
                AnalyticsTracker2.trackEvent(
                        "Login_Screen_Proceed_With_Mobile_Number"
                )
                if (activity != null) {
                    appCompatActivity.finish()
                }
            }

            R.id.show_password ->
                togglePasswordVisibility()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events can arrive while no view
        // exists.
        registerEventBus(this)
        observeToast()
        observeLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)

    }

    override fun onFragmentViewInflated() {
        setupProgressDialog()
        setClickListeners()
        setContactInfo()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        this.logScreenTime()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivelanguageevent(languageDialogBus: BaseSingleton) {
      throw NullPointerException()
    }

    override fun setupComponents() {
        // Must run before any injected field is used, since activityNavigator, consentRepository
        // and sharedPref are set only here.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun getScreenName(): String? {
      return null
    }

    override fun setViewId(): Int {
        return R.layout.activity_login
    }

}
