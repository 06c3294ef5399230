/*
 * Runs an in-app update check as a short-lived activity and reports the outcome through its result
 * code. onCreate builds an AppUpdateChecker. When the checker reports an update, pre-Lollipop
 * devices get the legacy AppUpdateDialog; other devices ask the Play update manager for
 * AppUpdateInfo. The checker inspects that info and answers through the UpdateDialogListener
 * callbacks here, which start an immediate or flexible Play flow, fall back to the legacy dialog,
 * or post a DO_UPDATE event. The caller gets RESULT_CANCELED when no update happens, 1 after an
 * immediate flow returns, and 2 when the activity is relaunched with a new intent.
 */
package com.ixlevio.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.ErrorReporter
import app.map.marker.DeviceUtil
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.update.AppUpdateChecker
import app.update.AppUpdateException
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.updater.AppUpdateDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppUpdateActivity : AppCompatActivity(), AppUpdateChecker.UpdateDialogListener {
    private lateinit var appUpdateUtil: AppUpdateChecker
    /**
     * True only after an immediate flow has been started; isVisible reports it to the checker.
     */
    private var updateInProgress: Boolean = false

    /**
     * Chained callback, appUpdateInfo, gives the the data about the
     * app valid for update.
     */
    private fun onAppUpdateInfoSuccess(appUpdateInfo: AppUpdateInfo) {
        // The checker decides from the info whether to continue; false ends the activity with
        // RESULT_CANCELED.
        if (!appUpdateUtil.onAppUpdateInfo(appUpdateInfo)) {
            finishWithoutUpdate()
        }
    }

    /**
     * chained callback, failure callback
     */

    private fun onAppUpdateInfoFailure(e: Exception?) {
        // Finishes before reporting. The message embeds e?.message, which reads "null" when no
        // exception was passed.
        finishWithoutUpdate()
        ErrorReporter.reportError(RuntimeException("In App Update Failure : " + e?.message))
    }

    private fun resumeUpdate(
        appUpdateInfo: AppUpdateInfo
    ) {
        // Called from onResume every time the activity comes back, so an update already under way
        // is handed to the checker again.
        appUpdateUtil.handleInstallStatus(appUpdateInfo)
    }

    override fun isVisible(): Boolean {
        return updateInProgress
    }

    override fun onUpdateUnavailable() {
        updateInProgress = false
        showLegacyUpdateDialog()
    }

    override fun onFlexibleDownloaded() {
        // Posts the plain String DO_UPDATE on the default bus instead of finishing here.
        EventBus.getDefault().post("DO_UPDATE")
    }

    override fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        updateInProgress = true
        // Calls the private three-argument overload, which pairs the Play update type with the
        // checker's request code.
        startUpdateFlow(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            AppUpdateChecker.immediateType
        )
    }

    override fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        updateInProgress = false
        startUpdateFlow(
            appUpdateInfo,
            AppUpdateType.FLEXIBLE,
            AppUpdateChecker.flexibleType
        )
    }

    private fun checkForUpdate() {
        // When the checker reports no update, the activity ends at once with RESULT_CANCELED.
        if (appUpdateUtil.isUpdateAvailable()) {
            // Pre-Lollipop devices skip the Play update manager and go straight to the legacy
            // dialog.
            if(DeviceUtil.isPreLollipop()) {
                showLegacyUpdateDialog()
            } else {
                val appUpdateManager = AppUpdateChecker.appUpdateManager
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                appUpdateInfoTask
                    .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                        onAppUpdateInfoSuccess(
                            appUpdateInfo
                        )
                    }
                    .addOnFailureListener { e: Exception? ->
                        onAppUpdateInfoFailure(
                            e
                        )
                    }
            }
        } else {
            finishWithoutUpdate()
        }
    }

    private fun finishWithoutUpdate() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithResultRetry() {
        // Custom code 2 marks a relaunch and 1 marks a returned immediate flow; both differ from
        // RESULT_CANCELED (0) and RESULT_OK (-1).
        setResult(2)
        finish()
    }

    private fun finishWithResultUpdated() {
        setResult(1)
        finish()
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int, requestCode: Int) {
        try {
            "Update Started: $updateType"
            val appUpdateManager = AppUpdateChecker.appUpdateManager
            // The result comes back through onActivityResult with the requestCode passed here.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                updateType,
                this,
                requestCode
            )
        } catch (exception: Exception) {
            // If the flow fails to launch, the failure is reported and the activity ends cancelled
            // rather than waiting for a result that will not come.
            ErrorReporter.reportError(RuntimeException("In App Update Exception : " + exception.message))
            "Intent Exception: " + exception.message
            finishWithoutUpdate()
        }
    }

    private fun showLegacyUpdateDialog() {
        var finishingString = ""
        var destroyedString = ""
        try {
            // Captured before showing, so the catch block can report whether the activity was
            // finishing or destroyed. Showing a dialog fragment after state is saved throws
            // IllegalStateException.
            finishingString = isFinishing.toString()
            destroyedString = isDestroyed.toString()
            ErrorReporter.reportError(RuntimeException("Legacy Update Try: try block"))

            val forceUpdate = appUpdateUtil.forceUpdate
            val updateVersion = appUpdateUtil.availableVersion
            val updateDialog = AppUpdateDialog.newInstance(forceUpdate, updateVersion)

            updateDialog.show(supportFragmentManager, this.javaClass.simpleName)
        } catch (e: Exception) {
            ErrorReporter.reportError(
                RuntimeException(
                    "Legacy Update Catch: catch block " + e.message +
                            ", isFinishing=" + finishingString +
                            ", isDestroyed=" + destroyedString
                )
            )
            // Explicitly finish without showing dialog
            finishWithoutUpdate()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MenuHelper.setupWindow(this)
        // The checker must exist before checkForUpdate, which reads it through the lateinit field.
        appUpdateUtil = AppUpdateChecker(this)
        checkForUpdate()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Any new intent delivered to a running instance ends it with result 2.
        finishWithResultRetry()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first, so handleInstallStatus sees the info
        // alongside checkForUpdate's own request.
        val appUpdateManager = AppUpdateChecker.appUpdateManager
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            resumeUpdate(
                appUpdateInfo
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered only between onStart and onStop, so an UPDATE_LATER event posted while the
        // activity is stopped is not received.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()

        unregisterEventBus(this)
    }

    /**
     * When it receives a update later confirmation from the user it ends the activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLaterClick(appUpdateException: AppUpdateException?) {
        // Other AppUpdateException messages, and a null event, are ignored.
        if ((appUpdateException?.message == "UPDATE_LATER")) {
            // The application-wide flag is set before finishing so it outlives this activity.
            LocoApplication.isUpdateLater = true
            finishWithoutUpdate()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val message = "User action, request: $resultCode" + "result: " + resultCode
        // The flexible request always counts as postponed and the immediate one as updated,
        // whatever resultCode the flow returned.
        if (requestCode == AppUpdateChecker.flexibleType) {
            LocoApplication.isUpdateLater = true
            finishWithoutUpdate()
        } else if (requestCode == AppUpdateChecker.immediateType) {
            finishWithResultUpdated()
        }
    }
}
