/*
 * A dialog that shows an address and has a button to open a maps location. create stores the
 * coordinates and address in the arguments. onCreate inflates the binding before calling super.
 * onCreateView runs initView, which wires the click listener, injects the Navigator and reads the
 * arguments, before the base builds the view from createContentView. A click sends the stored
 * coordinates and the displayed address to the Navigator, then dismisses the dialog.
 */
package reports.checkonmaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.factory.Navigator
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import app.ui.binding.DialogCheckOnMapsBinding
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import javax.inject.Inject

class CheckOnMapsDialogFragment : BaseDialogFragment2() {

    /**
     * Null until initView; Bundle.getDouble returns 0.0 for a missing key, so both are set once
     * initView has run.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    lateinit var binding: DialogCheckOnMapsBinding

    @Inject
    lateinit var activityNavigator: Navigator

    companion object Factory {
        fun create(latLng: LatLng, address: String?): CheckOnMapsDialogFragment {
            val fragment = CheckOnMapsDialogFragment()
            val args = Bundle()
            args.putDouble("latitude", latLng.latitude)
            args.putDouble("longitude", latLng.longitude)
            args.putString("address", address)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getLayoutResId() = R.layout.dialog_check_on_maps

    override fun isFullScreen() = false

    override fun isDismissibleOnTouch() = true

    private fun setupClickListeners() {
        // Navigation runs only when both coordinates are non-null.
        binding.openMapsButton.setOnClickListener {
            latitude?.let { latitude ->
                longitude?.let { longitude ->
                    openNavigation(LatLng(latitude, longitude))
                    // Dismissal happens only after the navigation call.
                    dismissDialog()
                }
            }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun injectDependencies() {
        ServiceLocator.getInstance()
            .appComponent.injectCheckOnMapsDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with the activity's inflater before super.onCreate, so binding exists before
        // any base step that may call createContentView.
        binding = DialogCheckOnMapsBinding.inflate(this.requireActivity().getLayoutInflater())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs before the base creates the view, so the listener, the injection and the
        // fields are ready first.
        this.initView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView() {
        setupClickListeners()
        injectDependencies()
        latitude = requireArguments().getDouble("latitude")
        longitude = requireArguments().getDouble("longitude")
        setAddress(
            requireArguments().getString("address")
        )
    }

    fun setAddress(address: String?) {
        // The text shown here is what openNavigation later sends as the address.
        binding.addressText.setText(address)
    }

    fun openNavigation(latLng: LatLng) {
        activityNavigator.openMapsLocation(
            destLatLng = latLng,
            context = requireActivity(),
            address = binding.addressText.getText()?.toString()
        )
    }
}
