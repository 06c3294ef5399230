/*
 * Shows an update message with the target version and two buttons, driven by the arguments that
 * newInstance packs. The force flag controls three things together: the message text, whether the
 * dialog can be cancelled, and whether Later is shown. Later closes the dialog and reports through
 * EventBus. Update only opens the store and leaves the dialog up.
 */
package com.ixlevio.landing.updater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.map.marker.DeviceUtil
import app.update.AppUpdateException
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus

/**
 * The update prompt shown when the Play in-app update can't run. "Update" opens the store page;
 * "Later" (absent for a forced update) posts AppUpdateException("UPDATE_LATER").
 */
class AppUpdateDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the dialog was created without
        // newInstance, the only code that sets these keys.
        val forceUpdate = requireArguments().getBoolean(KEY_FORCE_UPDATE)
        val version = requireArguments().getInt(KEY_VERSION)
        // A forced prompt ignores back presses and outside touches. With Later also hidden,
        // nothing inside the dialog closes it.
        isCancelable = !forceUpdate
        view.findViewById<TextView>(R.id.update_message).text = getString(
            if (forceUpdate) R.string.app_update_force_message else R.string.app_update_message, version
        )
        val later = view.findViewById<View>(R.id.update_later)
        later.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        later.setOnClickListener {
            // Dismissing with state loss allowed avoids IllegalStateException when the click lands
            // after the host saved its state. The event is posted only after the dismiss.
            dismissAllowingStateLoss()
            EventBus.getDefault().post(AppUpdateException("UPDATE_LATER"))
        }
        view.findViewById<View>(R.id.update_now).setOnClickListener {
            DeviceUtil.openPlayStore(requireContext())
        }
    }

    companion object {
        private const val KEY_FORCE_UPDATE = "force_update"
        private const val KEY_VERSION = "version"

        @JvmStatic
        fun newInstance(forceUpdate: Boolean, version: Int) = AppUpdateDialog().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_FORCE_UPDATE, forceUpdate)
                putInt(KEY_VERSION, version)
            }
        }
    }
}
