/*
 * Decides when to prompt the user for an app rating and sends submitted ratings to the server. A
 * process-wide enabled flag, off at start, gates both saving a target screen and showing the
 * prompt. The screen name is stored in preferences, and showRatingIfEligible prompts only on that
 * screen, at most once per five days. After showing, it disables itself for the rest of the
 * process.
 */
package app.core.manager

import android.app.Activity
import android.content.Intent
import app.error.FlagException
import app.prefs.PreferenceStore
import app.core.search.inject.FeatureGate
import com.ixlevio.R
import com.ixlevio.common.activity.AppRatingActivity
import com.ixlevio.common.model.RatingPostReqModel
import com.ixlevio.network.http.service.HttpApiService
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class RatingManager(val apiService: HttpApiService) {

    companion object {
        /**
         * Held in memory only, so the prompt stays off after a process restart until
         * setEnabled(true) is called again.
         */
        private var enabled = false
        private const val RATING_LAST_SHOWN_PREFS_KEY = "LAST_SHOWN"

        fun isEnabled(): Boolean = enabled
        fun setEnabled(isEnabled: Boolean) {
            this.enabled = isEnabled
        }

        fun getSavedScreen() = PreferenceStore.getDefault().getString("RATING_SCREEN", null)

        fun saveScreen(value: String) {
            if (!isEnabled()) {
                return
            }
            PreferenceStore.getDefault().putString("RATING_SCREEN", value)
            // A sticky post, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(FlagException(true))
        }

        @Synchronized
        fun showRatingIfEligible(activity: Activity?, currentScreenValue: String) {
            // The prompt requires an activity, the enabled flag and a stored screen before the
            // rest is checked.
            if (activity == null || !isEnabled() || !PreferenceStore.getDefault().contains("RATING_SCREEN")) {
                return
            }
            // Continues only when the caller's screen equals the stored one.
            val savedScreen = currentScreenValue.takeIf {
                it == PreferenceStore.getDefault().getStringValue("RATING_SCREEN", "")
            } ?: return

            // shown at most once in 5 days
            val lastShownTime = PreferenceStore.getDefault().getLong(
                RATING_LAST_SHOWN_PREFS_KEY, 0)
            // A stored time of 0 means the prompt was never shown. If it was shown three days ago,
            // the check returns early.
            if (lastShownTime != 0L) {
                if (System.currentTimeMillis() - lastShownTime <
                    TimeUnit.DAYS.toMillis(5L)) {
                    return
                }
            }

            when {
                // The Play in-app review is used only for this screen with its flag on; otherwise
                // the in-app rating activity opens if the general flag is on.
                savedScreen == "VAHAN_INFO" &&
                        FeatureGate.getInstance().isFeatureEnabled("playstore_rate_us") -> {
                    ReviewHelper.instance.requestReview(activity)
                }
                FeatureGate.getInstance().isFeatureEnabled("general_rate_us") -> {
                    activity.startActivity(Intent(activity, AppRatingActivity::class.java))
                    activity.overridePendingTransition(R.anim.slide_in_up, 0)
                }
            }

            // The time is recorded and prompting disabled even when neither feature flag matched
            // and nothing was shown.
            PreferenceStore.getDefault().putLong(RATING_LAST_SHOWN_PREFS_KEY, System.currentTimeMillis())
            setEnabled(false)

        }

        fun clearSavedScreen() {
            PreferenceStore.getDefault().remove("RATING_SCREEN")
        }

        fun clearSavedScreenOnLogout() {
            PreferenceStore.getDefault().remove("RATING_SCREEN")
        }
    }

    fun submitRating(ratingReq: RatingPostReqModel) {
        apiService.postRating(ratingReq).enqueue(RatingPostCallback())
    }

    /** Whether the rating prompt is on for this session. */
    val isEnabled: Boolean
        get() = isEnabled()

    fun reset() {
    }
}
