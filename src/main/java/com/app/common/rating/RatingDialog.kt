package com.app.common.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.app.common.feedback.RatingViewModel
import com.ixlevio.R

/**
 * The first step of the rating flow: a star bar and a close icon. It shares the host activity's
 * RatingViewModel, which reports the stars picked and the close to the activity.
 */
class RatingDialog : DialogFragment() {

    private var viewModel: RatingViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_rate_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(RatingViewModel::class.java)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { viewModel?.onCloseClick() }
        view.findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) viewModel?.onRatingChanged(rating)
        }
    }
}
