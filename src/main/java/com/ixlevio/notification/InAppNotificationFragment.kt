/*
 * Builds a banner entirely from the shared InAppNotifState. onViewCreated copies the current
 * campaign's name and image into the layout, starts its countdown through that state and observes
 * the shared timer text. The button writes the dismissal flags back to the state, and the fragment
 * then removes itself from its parent manager. The fragment holds no campaign data of its own, so
 * every instance reads the same state.
 */
package com.ixlevio.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di2.ServiceLocator
import app.ui.binding.InAppNotificationFragmentBinding
import app.core.search.inject.InAppNotifState
import app.ui.view.hide
import app.ui.view.loadImage

/**
 * The in-app campaign banner shown inside a screen (BaseFragment.showInAppNotif) that the current
 * campaign (InAppNotifState) names among its trigger screens: its name, image and countdown, with a
 * button that dismisses it.
 */
class InAppNotificationFragment : Fragment() {

    private lateinit var binding: InAppNotificationFragmentBinding

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectInAppNotification(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InAppNotificationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The campaign DashboardRepository.loadCampaign kept; the argument names the host screen.
        val notif = InAppNotifState.currentNotif
        binding.messageTv.text = notif?.campaignName
        binding.inAppNotifIv.loadImage(notif?.imagePath)
        binding.titleTv.hide()
        // With a timer, the countdown runs inside InAppNotifState; without one, the timer text is
        // hidden and nothing is started.
        notif?.timer?.let { InAppNotifState.startTimer(it) } ?: binding.timerTv.hide()
        // Bound to viewLifecycleOwner, so the observer stops when this view is destroyed, even if
        // the fragment object lives on.
        InAppNotifState.timerLiveData.observe(viewLifecycleOwner) { binding.timerTv.text = it }
        binding.actionButton.setText(android.R.string.ok)
        binding.actionButton.setOnClickListener {
            // Dismissed for the session: no screen shows it again, and the others remove theirs.
            InAppNotifState.notifDismissed = true
            InAppNotifState.notifPending = true
            // Allowing state loss lets the removal go through after the host has saved its state,
            // where a plain commit would throw.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        fun newInstance(message: String?) = InAppNotificationFragment().apply {
            arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
        }
    }
}
