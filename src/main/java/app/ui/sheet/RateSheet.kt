/*
 * A bottom sheet that cannot be cancelled and forwards star-rating changes and close taps to a
 * RatingViewModel scoped to its hosting activity. Listeners are attached in onViewCreated, but the
 * view model is only fetched later in onActivityCreated, so a callback arriving in between is
 * dropped by the null-safe calls.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.app.common.feedback.RatingViewModel
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

class RateSheet : BaseBottomSheetFragment() {

    private var viewModel: RatingViewModel? = null

    override fun getLayoutRes(): Int = R.layout.layout_rate_sheet

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            viewModel = ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
            ).get(RatingViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer dismiss the sheet; it has to be closed from
        // code.
        isCancelable = false

        view.run {
            findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                onCloseClick(it)
            }

            // fromUser is not checked, so rating changes made in code also reach the view model.
            findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRatingChanged(ratingBar, rating, fromUser)
            }
        }
    }

    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        viewModel?.onRatingChanged(rating)
    }

    private fun onCloseClick(view: View) {
        viewModel?.onCloseClick()
    }
}
