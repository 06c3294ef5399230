package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.countries.CountryCodeAdapter
import app.ui.binding.CountryCodeDialogBinding
import com.ixlevio.R
import com.ixlevio.common.model.CountryCodesModel

class CountryCodeDialogFragment : BaseDialogFragment2() {

    /**
     * Receives the country that the user picks in this dialog.
     */
    interface CountrySelectionListener {
        /**
         * Called after the user has selected a country.
         *
         * @param selectedCountry The selected country.
         */
        fun onCountrySelected(selectedCountry: CountryCodesModel?)
    }

    companion object CountryCodeDialogFactory {
        /**
         * The currently selected country.
         */
        private var selectedCountry: CountryCodesModel? = null

        /**
         * The countries to choose from.
         */
        private var countries: List<CountryCodesModel>? = null

        /**
         * Notified when the user has selected a country.
         */
        private var countrySelectionListener: CountrySelectionListener? = null

        /**
         * Creates the country code selection dialog.
         */
        fun newInstance(
            selectedCountry: CountryCodesModel?,
            countries: List<CountryCodesModel>?,
            countrySelectionListener: CountrySelectionListener
        ): CountryCodeDialogFragment {
            val countryCodeDialogFragment = CountryCodeDialogFragment()
            // These values are kept in the companion object, not in fragment arguments, so every
            // instance shares them and a newer call to newInstance replaces them.
            this.selectedCountry = selectedCountry
            this.countries = countries
            this.countrySelectionListener = countrySelectionListener
            return countryCodeDialogFragment
        }
    }

    /**
     * View Binding for the `CountryCodeDialog` that will be displayed in this dialog.
     */
    lateinit var binding: CountryCodeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so that it already exists when the base
        // class calls createContentView to build the dialog.
        binding = CountryCodeDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // These touch the binding, which onCreate has already inflated, so the order between the
        // two calls does not matter.
        setupClickListeners()
        setupRecyclerView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createContentView(): View = binding.root


    override fun getLayoutResId(): Int = R.layout.dialog_country_code

    override fun isFullScreen(): Boolean = false

    override fun isDismissibleOnTouch(): Boolean = false

    /**
     * Sets the country code list layout with the correct LayoutManager and Adapter setup.
     */
    fun setupRecyclerView() {
        binding.countryCodesList.layoutManager =
            LinearLayoutManager(requireContext())

        binding.countryCodesList.adapter =
            CountryCodeAdapter(
                selectedCountry, countries, object : CountrySelectionListener {
                    override fun onCountrySelected(selectedCountry: CountryCodesModel?) {
                        // The caller's listener is notified before dismiss() runs, so it gets the
                        // selection while the dialog is still attached.
                        countrySelectionListener?.onCountrySelected(selectedCountry)
                        dismiss()
                    }
                }
            )
    }

    /**
     * Sets all the click listeners for the Binding variable for [CountryCodeDialogBinding].
     */
    fun setupClickListeners() {
        binding.cancelText.setOnClickListener { dismiss() }
    }
}
