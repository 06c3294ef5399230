/*
 * Shows a map with the estimated arrival of one vehicle at a chosen place. After the view is
 * created, the fragment injects its dependencies and loads the map asynchronously. Once the map is
 * ready, it replays any place from its arguments as an "on_place_selected" event on the default
 * EventBus, and picker results arrive through onActivityResult the same way. Handling that event
 * clears the map, marks the place and asks EtaFetcher for an ETA. The success or failure events
 * then draw the route, fill in the time, distance and vehicle marker, or show a toast.
 */
package app.eta

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.location.inject.MapConfigFragment
import app.map.MapController
import app.map.marker.DateFormatter
import com.ixlevio.common.util.MapUtils as MapUtils2
import ui.base.BaseFragment
import ui.base.MapHolder
import app.ui.binding.EtaFragmentBinding
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.vehicle.expiry.VehicleExpiryText
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.vehicle1.eta.model.ETAResponse
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EtaFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback, MapHolder {

    private lateinit var binding: EtaFragmentBinding

    /**
     * Filled by injectEtaFragment in setupComponents and null until then. A null id skips the
     * vehicle marker and is passed to fetchEta as it is.
     */
    @Inject
    @JvmField
    var vehicleId: Long? = null

    @Inject
    lateinit var mapUtils: MapUtils2

    @Inject
    lateinit var activityNavigator: Navigator

    @Inject
    lateinit var etaFetcher: EtaFetcher
    /**
     * Created in onMapReady and null before that, so every use goes through a safe call and does
     * nothing until the map exists.
     */
    var mapHelper: MapController? = null
        private set
    private var mapFragment: TouchSupportMapFragment? = null

    /**
     * Created along with the fragment, and added as a child only once, guarded by isAdded in
     * onMapReady.
     */
    private val mapConfigFragment = MapConfigFragment.newInstance()
    private var placeSelected = false
    override fun getMap(): GoogleMap? = googleMap

    private var googleMap: GoogleMap? = null

    override fun getScreenName(): String = "Vehicle_Item_ETA"

    override fun setViewId(): Int = 0

    /**
     * Looks up the map child declared under eta_map. If it is missing or of another type, no map
     * callback arrives and the screen gets no map.
     */
    private fun initMapFragment() {
        mapFragment =
            childFragmentManager.findFragmentById(R.id.eta_map) as? TouchSupportMapFragment
        mapFragment?.run { getMapAsync(this@EtaFragment) }
    }

    /**
     * The picker result is turned into a LocoPlace and posted on the bus instead of being handled
     * here, so it takes the same path as a place passed in the arguments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the place picker opened from the change location button
        if (requestCode == Navigator.PLACES_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("selected_place_model")) {
                data.getParcelableExtra<Place>("selected_place_model")?.let { place ->
                    val latLng = place.getLatLng()
                    val locoPlace = LocoPlace(
                        address = place.address,
                        latitude = latLng?.latitude?.toDouble(),
                        longitude = latLng?.longitude?.toDouble(),
                    )
                    EventBus.getDefault().post(ResponseEvent("on_place_selected", locoPlace))
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views and the map. Messages other than the three
     * handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrisaVelEventsReceived(event: ResponseEvent) {
        when (event.message) {
            "on_nal_response_success" -> {
                (event.`object` as? ETAResponse)?.let { etaResponse ->
                    etaResponse.polylinePoints?.let { polyLinePoints ->
                        mapHelper?.addPolyline(mapUtils.decodePolyline(polyLinePoints))?.let {
                            // The route is zoomed only if addPolyline returned a polyline. Earlier
                            // routes are already gone, because place selection clears the map.
                            mapHelper?.zoomToPolyline(it)
                        }
                    }
                    binding.time.text = DateFormatter.format(etaResponse.eta, context)
                    binding.distance.text = etaResponse.distance?.getStringValueWithUnit()
                }
                // The vehicle marker is drawn only when an id was injected, the vehicle has a
                // known location and the arguments contain the icon key. The icon is applied only
                // if that parcelable is non-null.
                vehicleId?.let { id ->
                    VehicleExpiryText.getVehicleLocation(id)?.run {
                        if (requireArguments().containsKey("vehicle_icon_details")) {
                            val vehicleIconDetail: VehicleIconDetail? = requireArguments().getParcelable(
                                "vehicle_icon_details"
                            )
                            mapUtils.addDefaultMarker(
                                latLng,
                                googleMap
                            )?.let { markerLatest ->
                                vehicleIconDetail?.let {
                                    mapUtils.addIconToMarker(
                                        markerLatest,
                                        it,
                                        0f,
                                        VehicleExpiryText.getMovementStatus(id)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            "on_nal_response_failure" -> {
                // The failure event must carry a String or null, because any other type makes this
                // cast throw.
                Toast.makeText(context, event.`object` as String?, Toast.LENGTH_LONG).show()
            }
            "on_place_selected" -> {
                placeSelected = true
                // Clearing first removes the previous route and markers, so each selection starts
                // from an empty map.
                googleMap?.clear()
                (event.`object` as? LocoPlace)?.run {
                    val latitude = latitude
                    val longitude = longitude
                    // A place without both coordinates gets no marker, no address and no ETA
                    // request.
                    if (latitude != null && longitude != null) {
                        val latLng = LatLng(latitude, longitude)
                        mapHelper?.addSourceMarker(
                            latLng,
                            R.drawable.ic_location_pointer_red
                        )
                        binding.destination.text = address
                        etaFetcher.fetchEta(vehicleId, latLng)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregisterEventBus in onDetach, so events are received for the whole
        // attached life, even while the view is absent.
        registerEventBus(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.change_location -> {
                // The fragment itself is passed in. onActivityResult here handles the answer under
                // PLACES_REQUEST_CODE with RESULT_OK.
                activityNavigator.openPlacesAutocomplete(this)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EtaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with provideAlertRepository in setupComponents, which runs again each time a view
        // is created.
        ServiceLocator.getInstance().clearAlertRepository()
    }

    override fun onDetach() {
        super.onDetach()
        unregisterEventBus(this)
    }

    override fun onFragmentViewInflated() {
        initMapFragment()
    }

    /**
     * Injection must come before the map is requested, because onMapReady and the event handler
     * use the injected fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.let(
            MenuHelper::setupActionBar
        )
        setupComponents()
        onFragmentViewInflated()
    }

    override fun setupComponents() {
        // Reads vehicle_id from the arguments. getLong gives 0 for a missing key, and missing
        // arguments give null.
        ServiceLocator.getInstance()
            .provideAlertRepository(arguments?.getLong("vehicle_id"), context).injectEtaFragment(this)
    }

    private fun setupClickListener() {
        binding.changeLocation.setOnClickListener(this)
    }

    /**
     * The click listener is attached only here, so the change location button does nothing until
     * the map is ready. The place argument is posted only after mapHelper and googleMap are set,
     * because the handler needs both.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapHelper = MapController(googleMap, context)
        this@EtaFragment.googleMap = googleMap
        setupClickListener()
        (requireArguments().getParcelable<Parcelable>("place") as? LocoPlace)?.let { locoPlace ->
            EventBus.getDefault().post(ResponseEvent("on_place_selected", locoPlace))
        }
        // A press on the map collapses the config menu, and the listener returns true for every
        // touch.
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mapConfigFragment.collapseFabIfExpanded()
                    }
                }
                return true
            }
        })
        // The isAdded check stops a later onMapReady call from adding the child or the key
        // listener a second time.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
            setupBackKeyListener()
        }
    }

    private fun setupBackKeyListener() {
        // Back key first collapses the map config menu if it is expanded
        binding.root.apply {
            isFocusableInTouchMode = true
            // The root must hold focus for its key listener to receive the back key.
            requestFocus()
            setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            // The Boolean from the collapse call decides whether the back press is
                            // consumed. Key releases and all other keys are never consumed.
                            return@setOnKeyListener mapConfigFragment.collapseFabIfExpanded()
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys match the places that read them: vehicle_id in setupComponents, place in
         * onMapReady, and vehicle_icon_details for the vehicle marker. Both parcelables may be
         * null.
         */
        @JvmStatic
        fun newInstance(
            vehicleId: Long,
            locoPlace: LocoPlace?,
            vehicleIconDetail: VehicleIconDetail?
        ): Fragment {
            val fragment = EtaFragment()
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            args.putParcelable("place", locoPlace)
            args.putParcelable("vehicle_icon_details", vehicleIconDetail)
            fragment.arguments = args
            return fragment
        }
    }
}
