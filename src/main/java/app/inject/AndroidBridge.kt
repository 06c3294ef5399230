/*
 * Lets page JavaScript record this screen and request a rating prompt, shown only when the rating
 * manager deems it eligible.
 */
package app.inject

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.core.manager.RatingManager

class AndroidBridge(private val activity: FragmentActivity?) {
    @JavascriptInterface
    fun showRating() {
        RatingManager.saveScreen("VAHAN_INFO")
        RatingManager.showRatingIfEligible(activity, "VAHAN_INFO")
    }
}
