/*
 * Shows a dialog with a single logout button that a touch outside cannot dismiss. Tapping the
 * button posts a LoginEvent on the default EventBus, cancels the dialog and finishes the hosting
 * activity. The view binding is inflated in onCreate and handed to the base class through
 * createContentView. The click listener is attached in onCreateView, after the binding exists.
 */
package app.di.vehicle.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.di.login.LoginEvent
import app.ui.binding.LogoutDialogBinding
import org.greenrobot.eventbus.EventBus

class LogoutOtherDialog(private val source: String = "") : BaseDialogFragment2() {
    lateinit var binding: LogoutDialogBinding

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object

    private fun bindClickListeners() {
        binding.logoutButton.setOnClickListener{
            onLogoutClick()
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
         // Inflated before super.onCreate so the binding is set before any later lifecycle step
         // reads createContentView.
         binding = LogoutDialogBinding.inflate(requireActivity().layoutInflater)
         super.onCreate(savedInstanceState)
     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindClickListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onLogoutClick() {
        EventBus.getDefault().post(LoginEvent("logout_from_other_accounts"))
        requireDialog().cancel()
        // Finishing closes the host screen as well, not just the dialog.
        requireActivity().finish()
    }
}
