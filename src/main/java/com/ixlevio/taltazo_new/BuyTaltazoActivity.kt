/*
 * Starts the order at the vehicle class step and keeps the flow's BuyTaltazoActivityViewModel,
 * whose openVehicleDetailLiveData switches the screen to the vehicle details step.
 */
package com.ixlevio.taltazo_new

import android.os.Bundle
import androidx.activity.viewModels
import app.deliveryaddress.ui.TaltazoVehicleClassFragment
import app.deliveryaddress.ui.TaltazoVehicleDetailsFragment
import com.ixlevio.taltazo_new.viewmodels.BuyTaltazoActivityViewModel
import ui.base.ImagePickerActivity

/**
 * The taltazo buy flow: the vehicle class step, then the vehicle details step (whose RC images
 * this activity picks) once the class step sets openVehicleDetailLiveData.
 */
class BuyTaltazoActivity : ImagePickerActivity() {

    private val viewModel: BuyTaltazoActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the current step
        // itself, and adding the class step again would replace it.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TaltazoVehicleClassFragment.create()).commit()
        // The details step goes on the back stack, so Back returns to the class step.
        viewModel.openVehicleDetailLiveData.observe(this) { open ->
            if (open) supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TaltazoVehicleDetailsFragment.newInstance())
                .addToBackStack(null).commit()
        }
    }
}
