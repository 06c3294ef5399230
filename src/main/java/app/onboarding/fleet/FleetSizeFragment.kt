/*
 * Lets the user pick a fleet size for one vehicle type, uploads the choice and moves to the next
 * onboarding step once the upload succeeds. newInstance puts the shared element name and vehicle
 * type into the arguments. onViewCreated reads them into vehicleType and the image, then starts
 * the postponed enter transition on the parent's next pre-draw. onSizeSelected shows progress and
 * starts an upload, and the result arrives as a FleetUploadEvent on the main thread while the
 * fragment is registered between onStart and onStop. The sizeSelected flag is shared by these
 * paths so that one selection starts one upload.
 */
package app.onboarding.fleet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import com.ixlevio.R
import app.analytics3.AnalyticsEvents
import com.ixlevio.common.analytics.AnalyticsManager
import app.analytics3.AnalyticsTracker2 as EventTracker
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.prefs.PreferenceStore
import app.map.marker.OnboardingNavigator
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.databinding.FragmentSelectFleetSizeBinding
import com.ixlevio.onboarding.activities.FleetInfoInputActivity
import com.ixlevio.onboarding.analytics.AnalyticsTracker
import app.onboarding.callback.FleetSizeListener
import fleet.model.FleetModel
import fleet.model.FleetUploadEvent
import fleet.upload.FleetUploadService
import app.requestform.VehicleType as VehicleCategory
import app.requestform.VehicleTypeItem as VehicleType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class FleetSizeFragment : Fragment(), FleetSizeListener {

    /**
     * Injection runs in the constructor, so navigator and the upload service are set before any
     * lifecycle callback.
     */
    init {
        val appComponent = ServiceLocator.getInstance().buildNetworkComponent()
        appComponent.inject(this)
    }

    /**
     * onStart sets this and logTimeSpent reads it in onStop to measure time on screen in
     * milliseconds.
     */
    internal var enterTime:Long =0

    /**
     * This stays null until onFragmentViewInflated reads it from the arguments, and onSizeSelected
     * uploads only when it is set.
     */
    internal var vehicleType: VehicleType? = null
    private var sizeSelected = false
    @Inject lateinit var navigator: Navigator

    @Inject lateinit var onboardHttpApiService: FleetUploadService

    lateinit var binding: FragmentSelectFleetSizeBinding

    companion object Factory {
        //static method to create instances of its own type.
        fun newInstance(transitionName: String, vehicleType: VehicleType): FleetSizeFragment {
            return FleetSizeFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_TRANSITION_NAME", transitionName)
                    putParcelable("EXTRA_VEHICLE_TYPE", vehicleType)
                }
            }
        }
    }

    override fun onSizeSelected(size: Int) {
        // Blocks repeat taps while an upload is running; the flag is cleared when an upload
        // result arrives or the screen stops.
        if (!sizeSelected) {
            EventTracker.track("Fleet_size_range_icon")
            binding.progressBar.visibility = View.VISIBLE
            // With no vehicle type no upload starts, yet the flag is still set, so further taps
            // stay ignored until a result event or the screen stops.
            vehicleType?.let {
                onboardHttpApiService.uploadFleet(FleetModel(it.num, size))
            }
            sizeSelected = true
        }
    }

    fun logTimeSpent(){
        // The duration is now minus enterTime, so a start at 10,000 and a stop at 25,500 gives
        // 15,500 ms; the current session id is sent as the reference before the next line replaces
        // it.
        AnalyticsTracker.logReferenceWithDuration(AnalyticsManager.getSessionId(),getVehicleTypeName(), System.currentTimeMillis()-enterTime)
        AnalyticsManager.setSessionId("Select Vehicles Number")
    }
    fun getVehicleTypeName():String{
        var vehicleTypeName = ""
        // This reads the same argument as onFragmentViewInflated, and any num not matched below is
        // reported with the truck name.
        val fleetType = requireArguments().get("EXTRA_VEHICLE_TYPE") as VehicleType
        when (fleetType.num) {
            VehicleCategory.BUS.num -> vehicleTypeName = AnalyticsEvents.busName()
            VehicleCategory.TAXI.num -> vehicleTypeName = AnalyticsEvents.taxiName()
            VehicleCategory.TRUCK.num -> vehicleTypeName = AnalyticsEvents.truckName()
            VehicleCategory.CAR.num -> vehicleTypeName = AnalyticsEvents.carName()
            VehicleCategory.BIKE.num -> vehicleTypeName = AnalyticsEvents.bikeName()
            VehicleCategory.OTHER.num -> vehicleTypeName = AnalyticsEvents.otherName()
            else -> vehicleTypeName = AnalyticsEvents.truckName()
        }
        return vehicleTypeName
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        }
        // The transition waits until TransitionStarter runs on the parent's pre-draw, so the
        // shared image has its name and drawable before the move transition starts.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_fleet_size, container, false)
        val view = binding.root
        // The layout binds to this fragment itself.
        binding.setViewModel(this)
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFleetDataUpload(event: FleetUploadEvent) {
        binding.progressBar.hide()
        sizeSelected = false
        // Any other message only hides the progress bar and clears the flag.
        when (event.message) {
            FleetUploadEvent.successMessage -> {
                PreferenceStore.getNonDeleting()!!.putBooleanNonDeleting("FLEET_INFO_UPLOADED", true)
                // When navigateNext reports no further step, this falls back to the splash screen
                // with a cleared task.
                if (!OnboardingNavigator.navigateNext(requireActivity())) {
                    Navigator.openSplashClearTask(requireActivity())
                }
            }
            FleetUploadEvent.failureMessage -> {
                ToastHelper.showShortToast(event.`object`.toString())
            }

        }
    }

    fun onFragmentViewInflated() {
        val transitionName = requireArguments().getString("EXTRA_TRANSITION_NAME")
        vehicleType = requireArguments().getParcelable("EXTRA_VEHICLE_TYPE")
        val colorDark = vehicleType?.darkColorRes?.let { ContextCompat.getColor(requireContext(), it) }
        (activity as FleetInfoInputActivity).applyStatusBarColor(colorDark!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // This matches the name the list used for the shared element, which the move
            // transition needs to pair the two images.
            binding.refreshImage.transitionName = transitionName
        binding.refreshImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), vehicleType!!.iconRes))
        binding.divider.setBackgroundColor(ContextCompat.getColor(requireContext(), vehicleType!!.colorRes))
        val slideAnimation = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        binding.listLayout.startAnimation(slideAnimation)
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
        enterTime=System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
        // A result arriving while stopped is missed, so let the user pick again on return.
        sizeSelected = false
        binding.progressBar.hide()
        logTimeSpent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onFragmentViewInflated()
        // The view is attached to its container by now, so the parent exists; the listener fires
        // once and then removes itself.
        val parent = view.parent as ViewGroup
        OneShotPreDrawListener.add(parent, TransitionStarter(parent, this))
    }

    override fun onBack() {
        EventTracker.track("Fleet_size_back")
        // This returns to the vehicle list, whose transaction was put on the back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }
}
