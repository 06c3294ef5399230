package app.core.search.inject

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import com.ixlevio.landing.dashboard.model.InAppNotifResponse

/**
 * In App Notifications State Manager
 *
 * Centralized state manager for handling in-app notifications lifecycle,
 * including timer management and notification eligibility checks.
 */
object InAppNotifState {

    /** Live data for countdown timer updates */
    val timerLiveData: MutableLiveData<String> = MutableLiveData()

    /** Timestamp of last notification update (milliseconds) */
    var lastUpdateTime = System.currentTimeMillis()
        /**
         * Only the currentNotif setter moves this, so it marks the last assignment, including
         * assignment to null.
         */
        private set

    /** Currently active in-app notification */
    var currentNotif: InAppNotifResponse? = null
        set(value) {
            field = value
            lastUpdateTime = System.currentTimeMillis()
        }

    /** Flag indicating if notification is dismissed */
    var notifDismissed = false

    /** Flag indicating if the timer has been started */
    var timerStarted = false

    private var countdownTimer: CountDownTimer? = null

    var notifPending = false

    fun isNotifPending() = notifPending

    fun getInAppNotifResponse() = currentNotif

    /**
     * Resets notification state
     */
    fun reset() {
        // Assigning currentNotif also refreshes lastUpdateTime, so a reset counts as an update.
        notifPending = false
        notifDismissed = false
        currentNotif = null
        countdownTimer?.cancel()
        countdownTimer = null
        timerStarted = false
    }


    /**
     * Checks if notification should be shown for given screen
     *
     * Validates:
     * - Notification exists
     * - Screen is in trigger list
     * - Not previously dismissed
     * - Feature is enabled
     */
    fun isEligibleForScreen(screenNumber: Int): Boolean {
        // The feature check runs last and only if the screen matches and the notification was not
        // dismissed.
        return currentNotif?.triggerScreens?.contains(screenNumber) == true &&
                !notifDismissed && FeatureGate.getInstance()
            .isFeatureEnabled("general_in_app_notif")
    }

    fun shouldShowCampaign(campaignId : Int?, maxShow :Int?) : Boolean {

        val savedId = PreferenceStore.getDefault().getInt("campaign_id", -1)
        var shownCount = PreferenceStore.getDefault().getInt("campaign_shown", 0)

        var isShow = false

        // A null id or a new id restarts the count at zero and always shows once; a null id is
        // stored as -1.
        if (campaignId == null || savedId != campaignId) {
            PreferenceStore.getDefault().putInt("campaign_id", campaignId ?: -1)
            PreferenceStore.getDefault().putInt("campaign_shown", 0)
            shownCount = 0
            isShow = true
        } else if (shownCount < (maxShow ?: -1)) {
            isShow = true
        }

        if (isShow) {
            // Counting happens as soon as eligibility is decided, so callers should call this only
            // when they will actually show it. For a new campaign this stores 1, since shownCount
            // is reset along with the stored count.
            PreferenceStore.getDefault().putInt("campaign_shown", shownCount + 1)
        }

        return isShow
    }

    fun startTimer(timerValue: Long) {
        // Set after the check so a second call never starts a second timer on the shared live
        // data.
        if (!timerStarted) {
            countdownTimer = CampaignCountdownTimer(timerValue).start()
        }
        timerStarted = true
    }

    /**
     * Counts down in one-second steps, publishing the remaining seconds and "X" when finished
     */
    class CampaignCountdownTimer(timerValue: Long) : CountDownTimer(timerValue, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2500 ms left publishes "2".
            timerLiveData.value = "${millisUntilFinished / 1000}"
        }

        override fun onFinish() {
            timerLiveData.value = "X"
        }
    }

}
