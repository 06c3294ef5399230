/*
 * Lets the user pick a timezone from a list that the caller must pass as the "TIMEZONE_LIST"
 * intent extra. The list is shown in a SingleChoiceAdapter with viewModel.getUserTimezone()
 * preselected, and each tap goes to viewModel.setTimezone. The view model's loadingState then
 * turns the confirm button on or off. Confirming opens a dialog, and accepting it starts
 * viewModel.requestTimezoneUpdate. On a non-null result the chosen timezone is saved under
 * "USER_TIMEZONE" and the home screen opens.
 */
package com.ixlevio.user.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseActivity
import app.prefs.PreferenceStore
import app.client.common.ui.dialog.ConfirmDialog
import app.client.common.ui.dialog.ConfirmDialogListener
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.show
import app.client.databinding.SelectTimezoneBinding
import f.k.v0.adapter.SingleChoiceAdapter
import app.di.trip.UserTimezoneViewModel
import com.ixlevio.R

class SelectTimezoneActivity : BaseActivity() {

    private lateinit var binding: SelectTimezoneBinding
    private val viewModel by viewModels<UserTimezoneViewModel>()

    private lateinit var timezoneList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after binding is inflated, because initViews reads binding and builds the list
        // from it.
        initViews(binding.root)
        setupToolbar(getString(R.string.select_timezones), true)
    }


    override fun initViews(view: View) {
        // A missing extra throws, so the activity fails at once instead of showing an empty list.
        timezoneList = intent.getStringArrayListExtra("TIMEZONE_LIST") ?: throw RuntimeException(
            "Timezones can't be empty"
        )
        binding.llLoader.llLoader.hide()
        // The observer is registered before the adapter exists, so the button state tracks
        // loadingState from the first emission.
        observeTimezones()
        setupRecyclerView()
    }

    companion object {

    }

    private fun observeTimezones() {
        viewModel.loadingState.observe(this) {
            updateConfirmButton(it)
        }
    }

    private val confirmClickListener = View.OnClickListener {
        showChangeTimezoneDialog()
    }

    /**
     * true gives full alpha and the click listener; false dims the button to 0.5 and removes the
     * listener, so taps do nothing.
     */
    private fun updateConfirmButton(isEnabledState: Boolean) {
        if (isEnabledState) {
            binding.buttonLayout.button.alpha = 1f
            binding.buttonLayout.button.setOnClickListener(confirmClickListener)
        } else {
            binding.buttonLayout.button.alpha = 0.5f
            binding.buttonLayout.button.setOnClickListener(null)
        }
    }

    private fun setupRecyclerView() {
        binding.rvTimezones.layoutManager = LinearLayoutManager(this)

        binding.rvTimezones.adapter = SingleChoiceAdapter(
            timezoneList,
            viewModel.getUserTimezone()
        ) { timezone ->
            viewModel.setTimezone(timezone)
        }


    }

    private fun showChangeTimezoneDialog() {
        ConfirmDialog(this,
            getString(R.string.alert_change_timezone),
            getString(R.string.alert_change_timezone_message),
            getString(R.string.confirm),
            getString(R.string.cancel), object : ConfirmDialogListener {
                // Cancel only closes the dialog; the selection stays and no request is made.
                override fun onCancel() {}

                override fun onConfirm() {
                    // The loader shows before the request and is hidden only on failure, because
                    // success leaves this screen.
                    binding.llLoader.llLoader.show()
                    val changeTimezoneLiveData = viewModel.requestTimezoneUpdate()
                    // The observer is tied to this activity's lifecycle, so nothing is delivered
                    // after the activity is destroyed.
                    changeTimezoneLiveData?.observe(this@SelectTimezoneActivity) {
                        // A null emission counts as failure: hide the loader and show the generic
                        // error toast.
                        if (it == null) {
                            binding.llLoader.llLoader.hide()
                            ToastHelper.showShortToast(getString(R.string.something_went_wrong))
                        } else {
                            PreferenceStore.getDefault()
                                .putString("USER_TIMEZONE", viewModel.timezone)
                            ToastHelper.showShortToast(getString(R.string.timezone_changed_success))
                            navigator.openHome(this@SelectTimezoneActivity)
                        }
                    }
                }
            })
    }
}
