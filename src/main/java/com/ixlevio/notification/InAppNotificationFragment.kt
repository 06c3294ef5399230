package com.ixlevio.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di2.ServiceLocator
import app.ui.binding.InAppNotificationFragmentBinding
import app.ui.view.hide

/**
 * A message banner shown inside a screen (BaseFragment.showInAppNotif): the text given, with a
 * button that removes the banner.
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
        binding.messageTv.text = arguments?.getString(KEY_MESSAGE)
        binding.titleTv.hide()
        binding.inAppNotifIv.hide()
        binding.timerTv.hide()
        binding.actionButton.setText(android.R.string.ok)
        binding.actionButton.setOnClickListener {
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
