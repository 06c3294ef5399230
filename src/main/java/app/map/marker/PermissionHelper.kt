/*
 * Checks and requests permissions, and reports a permission's current state to analytics.
 * requestPermissions issues no system request: it passes selected permissions to
 * trackPermissionResult. That method maps five known permissions to AnalyticsEvents names, reads
 * the current grant state as granted or denied text, and sends both through
 * EventLogger.trackEventWithValue. requestPermission and requestStoragePermissions deliver results
 * to the activity's onRequestPermissionsResult under the given request code, where isAllGranted
 * can check them.
 */
package app.map.marker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics3.AnalyticsEvents
import app.analytics3.EventLogger
import com.ixlevio.common.application.LocoApplication

object PermissionHelper {

    /**
     * Exposed to Java as a plain static field, so it can be passed straight to hasAllPermissions
     * or requestPermissions.
     */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        // On M and later, a permission is reported when the app already holds CAMERA or the system
        // would show a rationale for it. Below M, every permission is reported.
        permissions.forEach { permission ->
            val rationaleShown = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermission(LocoApplication.getInstance(), Manifest.permission.CAMERA)
                        || activity.shouldShowRequestPermissionRationale(permission)
            } else {
                true
            }
            if (rationaleShown) {
                trackPermissionResult(permission)
            }
        }
    }

    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun isGranted(context: Context, permission: String): Boolean {
        // Below M, permissions are granted at install time, so the answer is always true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true when nothing is needed. Otherwise it starts a request for this one permission
     * and returns false, and the answer arrives later in the activity's result callback.
     */
    fun requestPermission(activity: Activity, permission: String, requestCode: Int): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                } else {
                    activity.requestPermissions(arrayOf(permission), requestCode)
                }
                return false
            }
            true
        } else {
            true
        }
    }

    /**
     * Returns the granted or denied text from AnalyticsEvents, according to the app's current
     * grant state.
     */
    fun getPermissionMessage(permission: String): String {
        val rejected = AnalyticsEvents.permissionDenied()
        if (ContextCompat.checkSelfPermission(
                LocoApplication.getInstance(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        )
            return AnalyticsEvents.permissionGranted()
        return rejected
    }

    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun hasStoragePermission(context: Context): Boolean {
        // From R onwards only read access is checked; below R, both read and write must be held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun hasWriteStoragePermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            true
        else ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun trackPermissionResult(permission: String) {
        var rejected: String = AnalyticsEvents.permissionDenied()
        // For example, a currently granted CAMERA sends cameraPermission() with
        // permissionGranted(). A permission outside these five, such as ACCESS_COARSE_LOCATION,
        // gives null and sends nothing.
        val accepted: String? = when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                rejected = getPermissionMessage(Manifest.permission.ACCESS_FINE_LOCATION)
                AnalyticsEvents.locationPermission()
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                rejected = getPermissionMessage(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                AnalyticsEvents.writeStoragePermission()
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                rejected = getPermissionMessage(Manifest.permission.READ_EXTERNAL_STORAGE)
                AnalyticsEvents.readStoragePermission()
            }
            Manifest.permission.CAMERA -> {
                rejected = getPermissionMessage(Manifest.permission.CAMERA)
                AnalyticsEvents.cameraPermission()
            }
            Manifest.permission.READ_CONTACTS -> {
                rejected = getPermissionMessage(Manifest.permission.READ_CONTACTS)
                AnalyticsEvents.contactsPermission()
            }
            else -> null
        }
        accepted?.let { EventLogger.trackEventWithValue(it, rejected) }
    }

    fun requestStoragePermissions(activity: Activity, requestCode: Int) {
        // Read and write storage are requested together under one request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
        }
    }

    fun isAllGranted(grantResults: IntArray): Boolean {
        // An empty result, as when the request is interrupted, counts as not granted. Otherwise
        // every entry must be PERMISSION_GRANTED.
        if (grantResults.isEmpty()) return false
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }
}
