/*
 * onHandleWork runs the network component's injection, then asks prefs for update info with the
 * installed version code. On success it writes the three values to the non-deleting store; a
 * failure or a null answer leaves the stored values as they were.
 */
package com.ixlevio.common.async

import android.content.Intent
import androidx.core.app.JobIntentService
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.map.marker.DeviceUtil
import app.prefs.PreferenceStore
import app.update.AppUpdateChecker
import app.update.AppUpdateChecker2
import app.update.UpdateCallback
import com.ixlevio.landing.updater.model.UpdateResponse

/**
 * Background work queued by AppUpdateReceiver: asks the server for the latest version and keeps
 * the answer in the non-deleting store under the keys AppUpdateChecker reads (UPDATE_AVAILABLE,
 * FORCE_UPDATE, LATEST_VERSION).
 */
class AppUpdateIntentService : JobIntentService() {

    @JvmField
    var prefs: AppUpdateChecker2? = null

    @JvmField
    var cache: Navigator? = null

    override fun onHandleWork(intent: Intent) {
        ServiceLocator.getInstance().buildNetworkComponent().injectAppUpdate(this)
        // If the injection left prefs null, no request is made.
        prefs?.fetchUpdateInfo(DeviceUtil.getFixedCode(), object : UpdateCallback<UpdateResponse> {
            override fun onSuccess(t: UpdateResponse?) {
                if (t == null) return
                val store = PreferenceStore.getNonDeleting()
                // For example, installed code 40 with latest 42 stores true, while latest 40
                // stores false; forceUpdate is stored as received either way.
                store.putBoolean(AppUpdateChecker.updateAvailableKey, t.latestVersion > DeviceUtil.getFixedCode())
                store.putBoolean(AppUpdateChecker.forceUpdateKey, t.forceUpdate)
                store.putInt(AppUpdateChecker.latestVersionKey, t.latestVersion)
            }

            override fun onFailure(errorMessage: String?) {}
        })
    }
}
