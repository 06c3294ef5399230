/*
 * Hosts an app-rating flow. onCreate shows a RatingDialog and starts a RatingViewModel, whose
 * rating and dismiss LiveData decide what the activity shows next. If the ViewModel does not lock
 * a rating and the rating requires feedback, the dialog is replaced by an expanded view inflated
 * into binding.frame. That view has a rating bar, a feedback field and a submit button. Submitting
 * while online swaps it for either the five-star buttons or a thanks view. Every user action
 * reports the current rating to the ViewModel, and most of them close the activity without a
 * transition animation.
 */
package com.ixlevio.common.activity

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AppRatingBinding
import app.ui.binding.FiveStarDialogBinding
import app.ui.binding.LayoutRatingThanksBinding
import app.ui.binding.RatingExpandedBinding
import ui.base.BaseActivity
import com.app.common.feedback.RatingViewModel
import com.app.common.rating.RatingDialog
import app.map.marker.DeviceUtil
import app.map.marker.ToastHelper
import app.network.ConnectionUtils
import com.ixlevio.R

class AppRatingActivity : BaseActivity() {

    private val tag = "RATE_SHEET"
    private lateinit var binding: AppRatingBinding
    private lateinit var layoutRatingExpandedBinding: RatingExpandedBinding
    /**
     * The last rating accepted from either the LiveData or the rating bar; every ViewModel
     * callback receives this value.
     */
    private var rating = 0f
    private var ratingDialog: RatingDialog? = null
    private var ratingViewModel: RatingViewModel? = null

    private fun observeRating() {
        ratingViewModel?.getRatingLiveData()?.observe(this, ::onRatingUpdated)
    }

    private fun observeDismiss() {
        ratingViewModel?.getDismissLiveData()?.observe(this, ::onDismissObserved)
    }

    // region Click callbacks
    override fun onClick(view: View) {}

    fun handleRateClick(view: View?) {
        // closeRating runs first, so onDialogClosed is reported before onRateClicked. The activity
        // is only marked as finishing, so the next line still runs.
        closeRating()
        ratingViewModel?.onRateClicked(rating)
    }

    fun handleLaterClick(view: View?) {
        closeRating()
        ratingViewModel?.onLaterClicked(rating)
    }

    fun handleSkipClick(view: View?) {
        closeRating()
        ratingViewModel?.onSkipClicked(rating)
    }

    /**
     * OnClickListener [RatingExpandedBinding]
     */
    fun handleSubmitClick(view: View?) {
        val feedback = layoutRatingExpandedBinding.etFeedback.text.toString()
        // When offline, nothing is submitted and the view stays as it is, but trackSubmit below is
        // still called with the rating and text.
        if (ConnectionUtils.isConnected()) {
            ratingViewModel?.submitRating(rating, feedback)
            updateRatingView()
        } else {
            ToastHelper.showShortToastRes(R.string.no_internet)
        }
        ratingViewModel?.trackSubmit(rating, feedback)
    }

    fun handleDismissClick(view: View?) {
        ratingViewModel?.onCloseClicked(rating)
        // Unlike the other handlers, this one calls onBackPressed directly, so onDialogClosed is
        // not reported.
        DeviceUtil.openPlayStore(this)
        onBackPressed()
    }

    fun handleSimpleClick(view: View?) {
        closeRating()
    }

    // endregion

    private fun onRatingUpdated(rating: Float) {
        onRatingChanged(rating)
    }

    private fun onDismissObserved(isDismiss: Boolean?) {
        // The Boolean payload is not read; any emission closes both the dialog and the activity.
        hideRatingDialog()
        closeRating()
        ratingViewModel?.onDismissed(rating)
    }

    private fun onRatingChanged(rating: Float) {

        // A locked rating is ignored entirely, leaving this.rating and the dialog untouched.
        if (ratingViewModel?.isRatingLocked(rating) == true) {
            return
        }

        this.rating = rating
        // The dialog is dismissed for every accepted rating. When no feedback is required, nothing
        // replaces it and frame keeps whatever visibility it had.
        hideRatingDialog()
        ratingViewModel?.let {
            if (it.requiresFeedback(this.rating)) {
                inflateExpandedView()
                it.onExpandedShown(this.rating)
                it.onRatingDialogShown(this.rating)
            }
        }
    }

    private fun onRatingBarChanged(
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        // Restore the last rating when the new one is not accepted
        if (ratingViewModel?.isRatingLocked(rating) == true) {
            // Falls back to 1f when the ViewModel keeps no last rating. Assigning the bar's rating
            // can call this listener again with fromUser false, so the restored value passes
            // through the same checks.
            val old = ratingViewModel?.lastRating ?: 1f
            layoutRatingExpandedBinding.ratingBar.rating = old
            return
        }

        this.rating = rating
        ratingViewModel?.let { vm ->
            if (vm.requiresFeedback(this.rating)) {
                // Refreshes the subtitle and image for the new rating; the expanded view stays in
                // place.
                bindRatingData()
                vm.onRatingPromptShown(this.rating)
            }
        }
    }

    private fun hideRatingDialog() {
        ratingDialog?.dismiss()
    }

    private fun updateRatingView() {
        // Clears the expanded view so that only the follow-up layout is shown in frame.
        binding.frame.removeAllViews()

        // This is an exact comparison. Only a full 5 gets the five-star buttons; 4.5 or any lower
        // value gets the thanks view.
        if (rating == 5f) {
            inflateRatingButtons()
            ratingViewModel?.onFiveStarSelected(rating)
        } else {
            inflateSimpleView()
            ratingViewModel?.onLowRatingSelected(rating)
        }
    }

    private fun inflateRatingButtons() {
        val binding = FiveStarDialogBinding.inflate(layoutInflater, binding.frame, true)
        // The rate button opens the Play Store through handleDismissClick and then closes the
        // activity.
        binding.rateButton.setOnClickListener(View.OnClickListener { view: View? ->
            handleDismissClick(
                view
            )
        })
        binding.laterButton.setOnClickListener(View.OnClickListener { view: View? ->
            handleRateClick(
                view
            )
        })
        binding.closeIcon.setOnClickListener(View.OnClickListener { view: View? ->
            handleSkipClick(
                view
            )
        })
    }

    private fun inflateExpandedView() {
        binding.frame.visibility = View.VISIBLE
        // removeAllViews stops a second call from stacking another expanded view on top of the
        // first.
        binding.frame.removeAllViews()
        layoutRatingExpandedBinding = RatingExpandedBinding.inflate(
            layoutInflater,
            binding.frame,
            true
        )
        // bindRatingData reads layoutRatingExpandedBinding, which is assigned just above.
        bindRatingData()
        // Listeners are attached after bindRatingData sets the bar's rating, so that first
        // assignment never reaches onRatingBarChanged.
        setupListeners()
    }

    private fun inflateSimpleView() {
        val binding = LayoutRatingThanksBinding.inflate(layoutInflater, binding.frame, true)
        binding.closeIcon.setOnClickListener(View.OnClickListener { view: View? ->
            handleSimpleClick(view)
        })
    }

    private fun setupListeners() {
        layoutRatingExpandedBinding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
                onRatingBarChanged(
                    ratingBar,
                    rating,
                    fromUser
                )
            }

        layoutRatingExpandedBinding.ivClose.setOnClickListener(View.OnClickListener { view: View? ->
            handleLaterClick(view)
        })

        layoutRatingExpandedBinding.tvSubmit.setOnClickListener(View.OnClickListener { view: View? ->
            handleSubmitClick(view)
        })
    }

    private fun bindRatingData() {
        val option = ratingViewModel?.getRatingOption(rating)
        val title = option?.title
        layoutRatingExpandedBinding.ratingBar.rating = rating
        layoutRatingExpandedBinding.tvSubtitle.text = title
        // Resource id 0 is used when the ViewModel returns no option for this rating.
        layoutRatingExpandedBinding.ivImg.setImageResource(option?.imageRes ?: 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Passing zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    private fun showRatingDialog() {
        ratingDialog = RatingDialog()
        // The dialog object is created before this check, so ratingDialog is non-null even when a
        // finishing activity skips showing it.
        if (isFinishing) return
        ratingDialog?.show(supportFragmentManager, tag)
    }

    private fun closeRating() {
        ratingViewModel?.onDialogClosed()
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModel setup
        ratingViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(RatingViewModel::class.java)

        ratingViewModel?.initResources(resources)

        // frame stays hidden until an accepted rating that needs feedback inflates the expanded
        // view.
        binding.frame.visibility = View.GONE
        showRatingDialog()
        ratingViewModel?.start()

        // Observers are attached after start(). LiveData delivers its latest value to a newly
        // active observer, so a value set during start() still arrives.
        observeDismiss()
        observeRating()
    }
}
