/*
 * Wraps the Play In-App Review API in two asynchronous steps. requestReview asks a ReviewManager
 * for the review flow, and when that task succeeds the ReviewInfo is used to launch the flow on
 * the same activity.
 */
package app.core.manager

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class ReviewHelper {

    companion object {
        /**
         * Created eagerly, and the single instance used by RatingManager and the completion
         * handler.
         */
        val instance: ReviewHelper = ReviewHelper()
        fun onReviewRequestComplete(activity: Activity, requestForFlow: Task<ReviewInfo>) {
            // A failed request task is dropped silently, so no review is shown.
            if (requestForFlow.isSuccessful) {
                val result = requestForFlow.result
                // We can get the ReviewInfo object
                val reviewFLow = instance.getReviewManager(activity).launchReviewFlow(activity, result)
                reviewFLow.addOnCompleteListener { onReviewLaunchComplete(it) }
            }
        }

        fun onReviewLaunchComplete(it: Task<Void>) {

        }
    }
    fun getReviewManager(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    fun requestReview(activity: Activity?) {
        // A null activity does nothing.
        activity?.let {
            val manager = getReviewManager(it)
            val requestReview = manager.requestReviewFlow()
            requestReview.addOnCompleteListener { onReviewRequestComplete(activity, it) }
        }
    }

}
