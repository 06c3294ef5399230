/*
 * Drives the shared tail of every login flow once a user payload arrives. handleUserData saves the
 * session, reports the login id to the subclass, then posts the consent agreement. The consent
 * outcome returns as a ConsentException event to getConsentResponse. On success,
 * proceedAfterConsent loads the dashboard, first caching regions when the subclass reports a
 * sign-up. Loading finishes in showContent, while any failure goes through showError. Subclasses
 * supply isSignUpFlow and onLoginSuccess and start the request that produces the user data.
 */
package app.di.login.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.user.data.model.UserDataResponse
import app.di2.ServiceLocator
import app.storage.PrefsStore
import app.map.marker.UserSession
import app.ui.view.getLocalizedString
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.network.provider.ConsentException
import app.network.provider.ConsentRepository
import app.repo.inject.DashboardRepository
import app.di.login.LoginRequester
import app.di.otp.UserRepository
import app.di.otp.UserSessionSaver
import androidx.lifecycle.MutableLiveData
import dagger.Lazy
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LoginBaseViewModel : ViewModel() {

    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var loginHttpApiService: LoginRequester

    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    @Inject
    lateinit var dashboardHttpService: Lazy<DashboardRepository>

    @Inject
    lateinit var consentAgreementRepository: Lazy<ConsentRepository>

    /**
     * These are created as MutableLiveData but exposed read-only, so showError and showContent
     * cast them back to post. postValue lets those methods run from background network callbacks.
     */
    val loading: LiveData<Boolean> = MutableLiveData()
    val errorMessage: LiveData<String> = MutableLiveData()
    val contentVisible: LiveData<Boolean> = MutableLiveData()

    /**
     * Injection happens here, in the base constructor, so every lazy repository is usable before
     * any subclass code runs. The event-bus registration must be in place before handleUserData
     * posts the agreement, or its result would have no receiver.
     */
    init {
        injectDependencies()
        registerEventBus(this)
    }

    private fun saveUserData(userData: UserDataResponse) {
        UserSessionSaver.saveUserSession(userData, false)
        // onLoginSuccess runs only when getLoginId() is non-null. handleUserData still posts the
        // consent agreement when the id is null.
        userData.getLoginId()?.let { loginId ->
            UserSession.logUserEmail(loginId)
            onLoginSuccess(loginId)
        }
    }

    fun handleUserData(userData: UserDataResponse) {
        saveUserData(userData)
        // The outcome is not returned here. It arrives later as a ConsentException handled by
        // getConsentResponse, which resumes the flow.
        consentAgreementRepository.get().postAgreement()
    }

    fun proceedAfterConsent() {
        if (isSignUpFlow()) {
            fetchRegions()
        } else {
            fetchDashboard()
        }
    }

    abstract fun isSignUpFlow(): Boolean

    private fun injectDependencies() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConsentResponse(consentAgreementEventBus: ConsentException) {
        // Messages other than the two checked are ignored. On failure, the carried object's
        // message is shown when it is a Throwable with a non-null message; otherwise the generic
        // retry string is shown.
        consentAgreementEventBus.message?.let { msg ->
            if (msg == "response_success_post_agreement") {
                proceedAfterConsent()
            } else if (msg == "response_failure_post_agreement") {
                (consentAgreementEventBus.`object` as? Throwable)?.message?.let { showError(it) } ?: run {
                    showError(getLocalizedString(R.string.plz_try_after_sometime))
                }
            }
        }
    }

    fun fetchRegions() {
        // Regions are stored under "KEY_REGIONS" before the dashboard is fetched; with no data the
        // flow stops here and an error is shown.
        userHttpApiService.get().fetchRegions { userResource ->
            // Regions are cached before the dashboard is loaded
            userResource.value?.let { regions ->
                sharedPref.get().putObject(regions, "KEY_REGIONS")
                fetchDashboard()
            } ?: showError(getLocalizedString(R.string.plz_try_after_sometime))
        }
    }

    fun fetchDashboard() {
        // The feature-gating callback ends the flow by revealing content. The `this` passed on
        // must be a LoginBaseViewModel, as onDashboardLoaded requires.
        dashboardHttpService.get().loadFeatureGating {
            onDashboardLoaded(this)
        }
    }

    protected fun showError(message: String) {
        (loading as MutableLiveData<Boolean>).postValue(false)
        (errorMessage as MutableLiveData<String>).postValue(message)
    }

    abstract fun onLoginSuccess(loginId: String)

    fun showContent() {
        (loading as MutableLiveData<Boolean>).postValue(false)
        (contentVisible as MutableLiveData<Boolean>).postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        // This undoes the registration made in init, so a cleared model no longer reacts to
        // consent results.
        unregisterEventBus(this)
    }

    private fun onDashboardLoaded(baseSignInViewModel: LoginBaseViewModel) {
        baseSignInViewModel.showContent()
    }
}
