/*
 * Decides whether an app update should be offered and drives the Play in-app update flow. It reads
 * a cached update record (flag, force flag, latest version) from preferences and clears it when it
 * is absent or stale. It then routes Play's AppUpdateInfo to the listener's flexible or immediate
 * flow. isUpdateAvailable sets forceUpdate, so it must run before onAppUpdateInfo or
 * handleInstallStatus, or the forced path is never taken. The companion holds one shared
 * AppUpdateManager for registering install-state listeners.
 */
package app.update

import app.di2.ServiceLocator
import app.map.marker.DeviceUtil
import app.prefs.PreferenceStore
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixlevio.common.application.LocoApplication

class AppUpdateChecker(private val appUpdateDialogInterface: UpdateDialogListener) {
    private val laterLabel = "later"
    private val currentVersionCode = DeviceUtil.getFixedCode()
    /**
     * Stays -1 until isUpdateAvailable reads a stored latest version.
     */
    var availableVersion = -1
        private set
    var activity: AppUpdateChecker2? = null
    var forceUpdate = false
        private set

    init {
        injectDependencies()
    }

    companion object {
        /**
         * Created once per process from the application context and shared by every instance and
         * listener registration.
         */
        val appUpdateManager = AppUpdateManagerFactory.create(LocoApplication.getInstance())
        val flexibleType = 0
        val immediateType = 1
        val forceUpdateKey = "FORCE_UPDATE"
        val updateAvailableKey = "UPDATE_AVAILABLE"
        val latestVersionKey = "LATEST_VERSION"

        /** The companion serves as the process-wide update checker for screens that only listen. */
        fun getInstance() = this

        /** Lets an activity that listens for install states hear the download's progress. */
        fun checkForUpdates(activity: android.app.Activity) {
            (activity as? com.google.android.play.core.install.InstallStateUpdatedListener)?.let {
                // An activity that does not implement the listener is silently skipped.
                appUpdateManager.registerListener(it)
            }
        }

        fun removeListener(listener: com.google.android.play.core.install.InstallStateUpdatedListener) {
            appUpdateManager.unregisterListener(listener)
        }

        /**
         * Resets the cached record to "no update" so later checks return false early. With null
         * prefs, nothing happens.
         */
        private fun clearUpdatePrefs(prefs: PreferenceStore?) {
            prefs?.putBoolean(updateAvailableKey, false)
            prefs?.putBoolean(forceUpdateKey, false)
            prefs?.putInt(latestVersionKey, -1)
        }
    }


    private fun injectDependencies() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Example: flag true, latest 42, current 40, not forced, isTh false gives true. If current is
     * 42 or more, the record is cleared and the result is false.
     */
    fun isUpdateAvailable(): Boolean {
        val prefs = PreferenceStore.getNonDeleting()
        // With null prefs this test is not true, so execution continues. availableVersion becomes
        // -1 and the version check ends up false.
        if (prefs?.getBoolean(updateAvailableKey, false) == false) {
            clearUpdatePrefs(prefs)
            return false
        }

        forceUpdate = prefs?.getBoolean(forceUpdateKey, false) ?: false
        availableVersion = prefs?.getInt(latestVersionKey, -1) ?: -1
        // When isTh is set, only forced updates are reported. The cached record is left intact.
        if (!forceUpdate && LocoApplication.isTh)
            return false

        return if (currentVersionCode < availableVersion) {
            "Available Version: $availableVersion, force: $forceUpdate".logD()
            true
        } else {
            clearUpdatePrefs(prefs)
            false
        }
    }

    /**
     * Resumes an in-progress update while the dialog is showing. When the dialog is hidden, it
     * reports a finished flexible download instead.
     */
    fun handleInstallStatus(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateDialogInterface.isVisible() && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateDialogInterface.startUpdateFlow(appUpdateInfo)
        } else if (!appUpdateDialogInterface.isVisible() && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateDialogInterface.onFlexibleDownloaded()
        }
    }

    /**
     * Returns true whenever Play reports an update available, even if the listener is told none is
     * usable. It also returns true when a forced in-progress update is resumed.
     */
    fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo): Boolean {
        return when {
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                when {
                    // Checks the forceUpdate value cached by the last isUpdateAvailable call, not
                    // anything from Play.
                    !forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {        //checking for flexible update
                        appUpdateDialogInterface.startFlexibleUpdate(appUpdateInfo)
                    }
                    forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {       //checking for immediate update
                        appUpdateDialogInterface.startUpdateFlow(appUpdateInfo)
                    }
                    else -> {
                        (("Immediate Allowed : " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                                + " Flexible Allowed : " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)).logD()
                        appUpdateDialogInterface.onUpdateUnavailable()
                    }
                }
                true
            }
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {    //an update is already in progress - resume it only when forced
                if (forceUpdate) {
                    appUpdateDialogInterface.startUpdateFlow(appUpdateInfo)
                    return true
                }
                false
            }
            else -> false
        }
    }

    /**
     * Callbacks through which the checker drives the update UI. isVisible chooses between resuming
     * and post-download handling.
     */
    interface UpdateDialogListener {
        fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo)
        fun startUpdateFlow(appUpdateInfo: AppUpdateInfo)
        fun onFlexibleDownloaded()
        fun onUpdateUnavailable()
        fun isVisible(): Boolean
    }

}
