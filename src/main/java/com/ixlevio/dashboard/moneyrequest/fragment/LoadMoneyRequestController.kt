package com.ixlevio.dashboard.moneyrequest.fragment

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import app.ui.binding.FragmentLoadMoneyRequestBinding

/**
 * Holds the load-money screen's views for the life of its view; destroy releases them when the
 * view goes.
 */
class LoadMoneyRequestController(
    private var binding: FragmentLoadMoneyRequestBinding?,
    private var fragmentManager: FragmentManager?,
    private var layoutInflater: LayoutInflater?
) {
    fun destroy() {
        binding = null
        fragmentManager = null
        layoutInflater = null
    }
}
