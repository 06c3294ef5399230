/*
 * Lets the user edit their profile name and alert email. Stored preferences fill the form, and the
 * edits are sent through UserRepository. Setup runs from onViewCreated: injection, the menu, the
 * click listener, form population and the progress dialog. The update result arrives as a
 * GeofenceException event on the main thread. That event dismisses the dialog, then either closes
 * the screen with a toast or shows the returned error. The event bus is registered only between
 * onStart and onStop. When the fragment is destroyed, it posts an "open_view_profile" event.
 */
package app.di.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixlevio.R
import com.ixlevio.user.data.model.UserDataResponse
import app.ui.binding.EditProfileBinding
import ui.base.BaseFragment
import app.di2.ServiceLocator
import app.prefs.PreferenceStore
import app.map.marker.ThemeColors
import app.map.marker.ToastHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import f.k.k.l0.dialog.LoadingDialog
import app.di.otp.GeofenceException
import app.di.otp.UserRepository
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: EditProfileBinding
    @Inject
    lateinit var userHttpApiService: UserRepository
    private lateinit var progressDialog: LoadingDialog

    override fun setupComponents() {
        ServiceLocator.getInstance().buildUserComponent().inject(this)
    }

    /**
     * This order is needed: injection must precede any submit, and initProgressDialog must run
     * before the first update result tries to dismiss the dialog.
     */
    override fun onFragmentViewInflated() {
        setupComponents()
        setHasOptionsMenu(true)
        setupClickListeners()
        populateUserInfo()
        initProgressDialog()
    }

    fun populateUserInfo() {
        (view?.findViewById<View>(R.id.heading) as LinearLayout).setBackgroundColor(
            ThemeColors.resolveColor(R.color.dashboard_offer)
        )
        // Keys and fields are not paired by name. "user_email" fills usernameInput and "username"
        // fills loginId. Missing keys fall back to an empty string.
        val preferences = PreferenceStore.getDefault()
        binding.nameInput.setText(preferences?.getString("name", ""))
        binding.usernameInput.setText(preferences?.getString("user_email", ""))
        binding.loginId.setText(preferences?.getString("username", ""))
        binding.companyName.setText(preferences?.getString("user_company_name", ""))
    }

    fun initProgressDialog() {
        progressDialog = LoadingDialog(context)
        progressDialog.setMessage(getString(R.string.pls_wait))
    }

    private fun setupClickListeners() {
        binding.buttonLayout.button.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button -> submitProfileUpdate()
        }
    }

    /**
     * Only name and alertEmail are set on a fresh UserDataResponse. Every other field keeps its
     * default, and the loginId and company fields shown on screen are not sent. The dialog stays
     * up until onUserUpdated handles the reply.
     */
    fun submitProfileUpdate() {
        UserDataResponse().apply {
            name = binding.nameInput.text.toString()
            alertEmail = binding.usernameInput.text.toString()
        }.let {
            progressDialog.show()
            userHttpApiService.updateUser(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Because registration happens in onStart, update results are handled only while the
        // fragment is started.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // setHasOptionsMenu(true) makes Android call this method. Clearing the menu removes any
        // items already added to it for this screen.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditProfileBinding.inflate(inflater)
        setView(binding.root)
        return binding.root
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdated(geofenceException: GeofenceException) {
        // Other messages are ignored and leave the progress dialog showing. On failure, the
        // event's object is cast to String and shown as the toast text. On success, the screen
        // closes through the activity's back handling.
        when (geofenceException.message) {
            "on_update_success" -> {
                progressDialog.dismiss()
                if (isSafe()) {
                    ToastHelper.showLongToast(requireContext().getString(R.string.save_success))
                    getAppCompatActivity().onBackPressed()
                }
            }
            "on_update_failure" -> {
                (geofenceException.`object` as String).let {
                    progressDialog.dismiss()
                    if (isSafe()) ToastHelper.showLongToast(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event goes on the default EventBus to whatever subscribes to GeofenceException once
        // this screen is gone.
        EventBus.getDefault().post(GeofenceException("open_view_profile"))
    }

    override fun setViewId() = 0

    override fun getScreenName(): String? = null

    override fun bindButterKnife(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewInflated()
    }
}
