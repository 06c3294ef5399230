/*
 * Copies a user profile response into the default PreferenceStore and registers the same user with
 * the analytics trackers. clearSession wipes every stored preference. saveUserSession overwrites
 * the session keys one by one. Fields missing from the response fall back to defaults or null,
 * except the phone and user-id keys, which are left alone when absent.
 */
package app.di.otp

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.prefs.PreferenceStore
import app.analytics2.UserExperiorTracker
import app.map.marker.DeviceUtil
import app.map.marker.Logger
import com.ixlevio.user.data.model.PhoneNumber
import com.ixlevio.user.data.model.UserDataResponse

object UserSessionSaver {


    fun clearSession() {
        PreferenceStore.getDefault().clear()
    }

    fun saveUserSession(userDataResponse: UserDataResponse?, isSignUp: Boolean) {
        // Nothing is written or tracked when no default store is available.
        val store = PreferenceStore.getDefault() ?: return
        // The sign-up flag is written even when the response itself is null.
        store.putBoolean("IS_SIGN_UP", isSignUp)
        val phoneNumber: PhoneNumber? = userDataResponse?.phoneNumber
        // The phone keys are written only when a phone number is present, so otherwise the earlier
        // stored values remain.
        if (phoneNumber != null) {
            store.putString("user_number", phoneNumber.number)
            store.putBoolean("is_phone_no_verified", phoneNumber.otpVerified)
            store.putLong("user_phone_id", phoneNumber.id)
        }
        val userId = userDataResponse?.id

        val loginId = userDataResponse?.loginId
        val userEntity = userDataResponse?.entity
        val vehicleCount = userDataResponse?.vehiclesCount
        val userName = userDataResponse?.name
        val userEmail = userDataResponse?.alertEmail
        val contactNumber = userDataResponse?.contactNumber
        val role = userDataResponse?.transporterRole
        val transporterType = userDataResponse?.transporterType
        // A missing KYC status is stored as 0, and a missing parent id is replaced by
        // AnalyticsKeys.defaultParentId for the analytics calls.
        val kycStatus = userDataResponse?.kycStatus ?: 0
        val clientId = userDataResponse?.clientId
        val parentId = userDataResponse?.parentId ?: AnalyticsKeys.defaultParentId
        if (userId != null) {
            // The id is narrowed with toInt before storing and is skipped entirely when absent.
            store.putInt("user_id", userId.toInt())
        }
        store.putString("name", userName)
        store.putString("user_email", userEmail)
        store.putString("username", loginId)
        // The user name is stored under both "name" and "user_company_name".
        store.putString("user_company_name", userName)
        store.putString("authentication_token", userDataResponse?.authenticationToken)
        store.putString("entity_type", userEntity)
        store.putInt("vehicles_count", vehicleCount ?: 0)
        // The login flag is the string "true", and the login time is wall-clock epoch
        // milliseconds.
        store.putString("login", "true")
        store.putLong("last_login_time", System.currentTimeMillis())
        store.putString("USER_TIMEZONE", userDataResponse?.timezone)
        store.putString("USER_REGION_NAME", userDataResponse?.regionName)
        store.putString("TRANSPORTER_TYPE", transporterType)
        store.putInt("kyc_status", kycStatus)
        // loginId is the identity given to every tracker call below.
        UserExperiorTracker.setUserIdentifier(loginId)
        val flurry = AnalyticsTracker.Service2.FLURRY
        AnalyticsTracker.setUserId(loginId, userDataResponse?.slug, isSignUp,
            flurry
        )
        // The device id and the FLURRY service key are added next to the profile fields.
        AnalyticsTracker.setUserProperties(
            AnalyticsEventBuilder().put(AnalyticsKeys.paramKey, loginId).put(AnalyticsKeys.emailKey, userEmail)
                .put(AnalyticsKeys.companyNameKey, userName).put(AnalyticsKeys.contactNumberKey, contactNumber)
                .put(AnalyticsKeys.entityKey, userEntity).put(AnalyticsKeys.roleKey, role)
                .put(AnalyticsKeys.transporterTypeKey, transporterType)
                .put(AnalyticsKeys.clientIdKey, clientId).put(AnalyticsKeys.parentIdKey, parentId)
                .put(AnalyticsKeys.deviceIdKey, DeviceUtil.getDeviceId())
                .put(AnalyticsKeys.serviceKey, AnalyticsTracker.getServiceKey(flurry)), flurry
        )
        // clientId and parentId are registered separately as super properties on the same FLURRY
        // service.
        AnalyticsTracker.registerSuperProperties(
            AnalyticsEventBuilder().put(AnalyticsKeys.clientIdKey, clientId)
                .put(AnalyticsKeys.parentIdKey, parentId), flurry
        )
        // The line is logged only when a token exists, and only a placeholder is written.
        if (userDataResponse?.authenticationToken != null) {
            // the token itself is kept out of the log
            Logger.logInfoFormat("Auth ID: %s", "[redacted]")
        }
    }
}
