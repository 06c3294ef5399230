/*
 * Runs the launch screen: it plays the splash animation, stores the last known location or a
 * fallback message in preferences, and sends the user through an update screen before routing on.
 * Control moves through event-bus messages and activity results. On a supported device the brand
 * profile is fetched; its success message opens AppUpdateActivity and its error message fetches
 * again, while unsupported devices open that screen at once. Most update results then lead to
 * number login for logged-out users, or to onboarding, initialisation and the landing screen for
 * logged-in ones. The subscriber is registered in onCreate and removed in navigateToHome or
 * onDestroy.
 */
package com.ixlevio.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.core.cache.CacheKeyValue
import app.brand.profile.BrandProfileRepository
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import ui.base.LocaleAwareActivity
import app.di2.ServiceLocator
import app.error.AppException
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.core.manager.AppInitialiser
import app.data.factory.Navigator
import app.prefs.PreferenceStore
import app.map.marker.DeviceUtil
import app.map.marker.OnboardingNavigator
import app.map.marker.UserSession
import app.core.databinding.SplashBinding
import app.api.inject.ReferrerManager
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ixlevio.R
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.user.login.SubLoginActivity
import com.userexperior.UserExperior
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : LocaleAwareActivity() {
    var fusedLocationClient: FusedLocationProviderClient? = null

    override fun isFullScreenDisabled(): Boolean {
        return false
    }

    private lateinit var splashViewBinding: SplashBinding

    @field:Inject
    lateinit var activityNavigator: Lazy<Navigator>

    @field:Inject
    lateinit var appServiceProvider: Lazy<ReferrerManager>

    @field:Inject
    lateinit var appInitializerApiService: BrandProfileRepository

    @field:Inject
    lateinit var userUtil: UserSession

    private var startTimeMillis: Long = 0
    private var onStartTimeMillis: Long = 0

    /**
     * Must only be read after onCreate inflates the binding, since reading the lateinit
     * splashViewBinding earlier throws.
     */
    private val splashImage by lazy { splashViewBinding.splashImage }

    private lateinit var remoteConfig: FirebaseRemoteConfig

    private val internetBar by lazy { splashViewBinding.internetBarParent.internetBar }

    /**
     * Request code for AppUpdateActivity, matched in onActivityResult.
     */
    private val appUpdateRequestCode = 1
    private val noLocationPermissionMessage = "No Location Permission Granted"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Registered, and injection done, before checkAppUpdateStatus starts the brand profile
        // fetch, so its result messages are not missed.
        registerEventBus(this)
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        splashViewBinding = SplashBinding.inflate(layoutInflater)
        setContentView(splashViewBinding.root)
        registerSessionListener()
        loadSplashAnimation()
        setupViews()
        fetchLastKnownLocation()
        // Runs on the Default dispatcher in a standalone scope, so it is not cancelled when the
        // activity finishes.
        CoroutineScope(Dispatchers.Default).launch {
            UserSession.logUserEmail(null)
        }
        checkAppUpdateStatus()
    }

    private fun registerSessionListener() {
        // Each time the listener fires, the current session URL is stored as a crash-report custom
        // key.
        UserExperior.setUserExperiorListener {
            val userExpeiorUrl = UserExperior.getSessionUrl("FirebaseCrashlytics")
            FirebaseCrashlytics.getInstance()
                .setCustomKey("UE_Session_URL", userExpeiorUrl)
        }
    }

    private fun setupViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitialisableEvent(event: AppException) {
        // Main-thread delivery lets the internet bar be shown or hidden directly.
        when (event.message) {
            "internet_available" -> {
                hide(internetBar)
            }

            "internet_unavailable" -> {
                show(internetBar)
            }

            "app_initialiser_initialised_success" -> {
                // navigateToHome unregisters this subscriber first, so a repeated success message
                // cannot open home twice. finish() does not end this method, so the analytics
                // event is still tracked.
                navigateToHome()
                AnalyticsTracker.trackEvent(
                    AnalyticsEvents.appInitialisedEvent(),
                    null,
                    AnalyticsTracker.Service2.FIREBASE
                )
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBrandProfileFetched(event: CacheKeyValue) {
        // Each error message starts another fetch, with no retry count kept here. Success moves on
        // to the update screen.
        when (event.message) {
            "brand_profile_fetched" -> {
                startAppUpdate()
            }

            "brand_profile_fetch_error" -> {
                appInitializerApiService.fetchBrandProfile()
            }
        }
    }

    private fun checkAppUpdateStatus() {
        // Unsupported devices skip the brand profile and go straight to the update screen.
        if (DeviceUtil.isSupported()) {
            appInitializerApiService.fetchBrandProfile()
        } else {
            startAppUpdate()
        }
    }

    private fun startAppUpdate() {
        val intent = Intent(this@SplashActivity, AppUpdateActivity::class.java)
        startActivityForResult(intent, appUpdateRequestCode)
    }

    private fun loadSplashAnimation() {
        Glide.with(this)
            .load(R.raw.splash)
            .into(splashImage)
    }

    private fun fetchLastKnownLocation() {
        // Without fine-location permission, a fixed message is stored. With it, the lookup is
        // asynchronous, so the value is stored after onCreate has returned.
        if (ContextCompat.checkSelfPermission(
                baseContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PreferenceStore.getNonDeleting()
                .putString("last_known_location", noLocationPermissionMessage)
        } else {
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                if (location != null) {
                    PreferenceStore.getNonDeleting().putString(
                        "last_known_location",
                        "${location.latitude},${location.longitude}"
                    )
                } else {
                    PreferenceStore.getNonDeleting().putString(
                        "last_known_location",
                        getString(R.string.no_loc_avl)
                    )
                }
            }
        }
        SubLoginActivity().finish()
        SubLoginActivity().setResult(Activity.RESULT_OK)
    }

    private fun initialiseAppIfNeeded() {
        // App initialisation continues here only when navigateNext returns false.
        if (!OnboardingNavigator.navigateNext(this)) {
            ensureAppInitialised()
        }
    }

    private fun decideNextStep() {
        // Logged-out users go to number login, and logged-in users go through onboarding or
        // initialisation.
        if (!userUtil.isLoggedIn()) {
            fetchRemoteConfig()
        } else {
            startTimeMillis = System.currentTimeMillis()
            initialiseAppIfNeeded()
        }
    }

    private fun fetchRemoteConfig() {
        setupRemoteConfig()
        // The listener is activity-scoped and is removed when the activity stops. Number login
        // opens whether or not the fetch succeeded.
        remoteConfig.fetch()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) task.result
                UserSession.setTruecallerLoginShown(false)
                Navigator.openNumberLogin(this)
                finish()
            }
    }

    private fun setupRemoteConfig() {
        remoteConfig = Firebase.remoteConfig
        val remoteConfigSettings = remoteConfigSettings {
            // 3600 seconds, so fetches within an hour of a successful one may be served from
            // cache.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
    }

    private fun ensureAppInitialised() {
        // When not yet initialised, this path reaches home only through the success message
        // handled in onInitialisableEvent.
        if (AppInitialiser.getInstance().isInitialised()) navigateToHome()
        else {
            AnalyticsTracker.touchService(
                AnalyticsEvents.appInitialisedEvent(),
                AnalyticsTracker.Service2.FIREBASE
            )
            CoroutineScope(Dispatchers.Default).launch {
                AppInitialiser.getInstance().softInit()
            }
        }
    }

    private fun logSplashScreenExit() {
        AnalyticsTracker.setSessionId("Splash")
    }

    private fun navigateToHome() {
        // Unregistering first stops further bus messages from reaching an activity that is
        // finishing.
        unregisterEventBus(this)
        activityNavigator.get().openLandingWithBundle(
            this,
            intent.getBundleExtra("targeted_intent_bundle")
        )
        PreferenceStore.getNonDeleting().putBooleanNonDeleting("is_new_user", false)
        finish()
    }

    override fun onStart() {
        super.onStart()
        onStartTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the activity is left for the update screen or for
        // home.
        logSplashScreenExit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == appUpdateRequestCode) {
            // RESULT_OK (-1) is neither 1 nor 2, so it falls to else and proceeds like
            // RESULT_CANCELED. A result of 1 finishes the splash, and 2 relaunches the update
            // screen.
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    decideNextStep()
                }

                1 -> {
                    finish()
                }

                2 -> {
                    startAppUpdate()
                }

                else -> {
                    decideNextStep()
                }
            }
        }
    }
}
