package com.app.common.feedback

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker2
import app.core.manager.RatingManager
import app.di2.ServiceLocator
import com.ixlevio.R
import com.ixlevio.common.model.RatingPostReqModel

/**
 * State of the app-rating flow, shared by AppRatingActivity and its RateSheet (named RatingDialog
 * there): the stars picked (ratingLiveData), a close request (dismissLiveData), the feedback sent
 * through RatingManager, and one analytics event per step.
 */
class RatingViewModel(application: Application) : AndroidViewModel(application) {

    /** A star option of the expanded form: its caption and picture. */
    class RatingOption(val title: String, val imageRes: Int)

    @JvmField
    var ratingManager: RatingManager? = null

    private val ratingLiveData = MutableLiveData<Float>()
    private val dismissLiveData = MutableLiveData<Boolean>()
    private var titles: Array<String> = emptyArray()

    /** The last rating accepted (one star or more); null before the first. */
    var lastRating: Float? = null
        private set

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun getRatingLiveData(): LiveData<Float> = ratingLiveData

    fun getDismissLiveData(): LiveData<Boolean> = dismissLiveData

    fun initResources(resources: Resources) {
        titles = resources.getStringArray(R.array.rating_option_titles)
    }

    fun start() {
        AnalyticsTracker2.trackEvent("Rating_Dialog_Shown")
    }

    /** From the stars of the dialog or sheet. */
    fun onRatingChanged(rating: Float) {
        if (!isRatingLocked(rating)) lastRating = rating
        ratingLiveData.value = rating
    }

    fun onCloseClick() {
        dismissLiveData.value = true
    }

    /** Less than one star can't be given. */
    fun isRatingLocked(rating: Float): Boolean = rating < 1f

    /** Every accepted rating opens the feedback form. */
    fun requiresFeedback(rating: Float): Boolean = !isRatingLocked(rating)

    fun getRatingOption(rating: Float): RatingOption? {
        val index = rating.toInt() - 1
        if (index !in titles.indices) return null
        return RatingOption(titles[index], android.R.drawable.btn_star_big_on)
    }

    fun submitRating(rating: Float, feedback: String) {
        ratingManager?.submitRating(RatingPostReqModel(rating, feedback))
        RatingManager.clearSavedScreen()
    }

    fun trackSubmit(rating: Float, feedback: String) = track("Rating_Submit", rating, feedback)

    fun onRateClicked(rating: Float) = track("Rating_Rate_Clicked", rating)

    fun onLaterClicked(rating: Float) = track("Rating_Later_Clicked", rating)

    fun onSkipClicked(rating: Float) = track("Rating_Skip_Clicked", rating)

    fun onCloseClicked(rating: Float) = track("Rating_Close_Clicked", rating)

    fun onDismissed(rating: Float) = track("Rating_Dialog_Dismissed", rating)

    fun onExpandedShown(rating: Float) = track("Rating_Feedback_Shown", rating)

    fun onRatingDialogShown(rating: Float) = track("Rating_Selected", rating)

    fun onRatingPromptShown(rating: Float) = track("Rating_Changed", rating)

    fun onFiveStarSelected(rating: Float) = track("Rating_Five_Star_Shown", rating)

    fun onLowRatingSelected(rating: Float) = track("Rating_Thanks_Shown", rating)

    fun onDialogClosed() {
        AnalyticsTracker2.trackEvent("Rating_Closed")
    }

    private fun track(event: String, rating: Float, feedback: String? = null) {
        AnalyticsTracker2.logEvent(
            event,
            AnalyticsEventBuilder().put("rating", rating).put("feedback", feedback).toFirebaseBundle()
        )
    }
}
