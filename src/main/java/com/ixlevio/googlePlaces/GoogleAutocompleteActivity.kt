/*
 * Hosts a search box, a suggestion list and a progress bar. Each text change feeds the adapter's
 * filter. The adapter calls back with its loading state, and with the picked place, which is
 * returned with RESULT_OK just before the activity finishes.
 */
package com.ixlevio.googlePlaces

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.places.PlacesAdapter
import app.ui.binding.GoogleAutocompleteBinding
import ui.base.LocaleAwareActivity

/**
 * Place search (Navigator.openPlacesAutocomplete): suggestions follow the typed text, and the
 * picked place goes back to the caller as "selected_place_model".
 */
class GoogleAutocompleteActivity : LocaleAwareActivity() {

    private lateinit var binding: GoogleAutocompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoogleAutocompleteBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val adapter = PlacesAdapter(this, { place ->
            setResult(Activity.RESULT_OK, Intent().putExtra("selected_place_model", place))
            finish()
        }, { loading -> runOnUiThread { binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE } })
        binding.placesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.placesRecyclerView.adapter = adapter
        binding.placeAutocompleteSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.clearTextIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Clearing the text hides the clear icon but runs no filter, so the last
                // suggestions stay listed.
                if (!s.isNullOrEmpty()) adapter.filter.filter(s)
            }
        })
        binding.clearTextIcon.setOnClickListener { binding.placeAutocompleteSearchInput.setText("") }
        // Back finishes without setting a result, so the caller receives RESULT_CANCELED.
        binding.backArrow.setOnClickListener { finish() }
    }
}
