/*
 * Shows the available distance units and lets the user submit a new one. fetchUnits supplies the
 * list, which is handed to the view model and shown through SingleChoiceAdapter with the current
 * unit preselected. getUnitChanged turns the confirm button on or off. Submitting calls
 * changeUnit, and on success the returned unit is saved under "distance_unit" before the screen
 * closes. While the button is enabled, back asks for confirmation first.
 */
package com.ixlevio.user.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.Resource
import ui.base.BaseActivity
import app.prefs.PreferenceStore
import app.client.common.ui.dialog.ConfirmDialog
import app.client.common.ui.dialog.ConfirmDialogListener
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.setEnabledWithListener
import app.ui.view.show
import app.ui.binding.SelectUnitBinding
import f.k.v0.adapter.SingleChoiceAdapter
import app.di.profile.repository.UnitsViewModel
import com.ixlevio.R
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel

class SelectUnitActivity : BaseActivity() {
    private lateinit var binding: SelectUnitBinding
    private val viewModel: UnitsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews(binding.root)
        setupToolbar(getString(R.string.units), true)
    }


    override fun initViews(view: View) {
        observeButtonState()
        observeUnits()
    }

    private fun observeButtonState() {
        // Each emission from getUnitChanged enables or disables the confirm button together with
        // its click listener.
        viewModel.getUnitChanged().observe(this@SelectUnitActivity) { updateConfirmButton(it) }
    }

    private fun observeUnits() {
        viewModel.fetchUnits().observe(this@SelectUnitActivity, ::onUnitsLoaded)
    }

    private fun onUnitsLoaded(
        resource: Resource<UnitsListModel>
    ) {
        // While the resource has no value, the loader stays visible and no list is built.
        resource.value?.let { response ->
            binding.llLoader.llLoader.hide()
            // setUnits must run first, because getUnitNames and getSelectedUnitName read the units
            // it stores.
            viewModel.setUnits(response.data)
            setupUnitsList(viewModel.getUnitNames())
        }
    }

    private val confirmClickListener = View.OnClickListener {
        submitUnitChange()
    }

    private fun updateConfirmButton(isEnabledState: Boolean) {
        binding.buttonLayout.button.setEnabledWithListener(
            isEnabledState,
            confirmClickListener
        )
    }

    private fun setupUnitsList(unitNamesList: List<String>) {
        binding.rvUnits.layoutManager = LinearLayoutManager(this)
        // Every tap passes the unit name to selectUnit, which can in turn change what
        // getUnitChanged emits.
        binding.rvUnits.adapter = SingleChoiceAdapter(unitNamesList, viewModel.getSelectedUnitName()) { unit ->
            viewModel.selectUnit(unit)
        }

    }

    private fun showBackConfirmDialog() {
        // The empty string leaves the dialog without a title.
        ConfirmDialog(this, "", getString(R.string.units_alert_back),
            getString(R.string.yes_text),
            getString(R.string.cancel),
            object : ConfirmDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }
            }
        )
    }

    private fun submitUnitChange() {
        // Each click calls changeUnit again and observes a new LiveData.
        val unitChangeResponse = viewModel.changeUnit()
        unitChangeResponse.observe(this@SelectUnitActivity) { onUnitChanged(it) }
    }

    private fun onUnitChanged(response: Resource<UnitChangeResponse>) {
        response.value?.let {
            // Only an explicit true counts; false or null leaves the screen open and shows
            // nothing.
            if (it.success == true) {
                // Saves the unit string from the response, not the local selection.
                PreferenceStore.getDefault().putString("distance_unit", it.data)
                binding.llLoader.llLoader.show()
                ToastHelper.showShortToast(getString(R.string.unit_changed))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // An enabled button stands for a changed selection, so back asks before leaving; otherwise
        // the screen closes at once.
        if (binding.buttonLayout.button.isEnabled) {
            showBackConfirmDialog()
        } else {
            finish()
        }
    }
}
