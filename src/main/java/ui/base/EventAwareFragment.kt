/*
 * Passes vehicle id updates from the VehicleDetailViewModel it shares with its activity to
 * subclasses through onResult, each with an invalid flag. startObserving and stopObserving turn
 * this on and off through isObserving. setupController binds vehicleIdUpdates and resumes
 * observing if the flag is already set, so a call to startObserving made before setup takes effect
 * later. The fragment stays registered on EventBus from onCreate to onDestroy, and an
 * ObjectException whose message differs from getQuery stops observing.
 */
package ui.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.error.ObjectException
import app.vehicle.icon.injection.VehicleDetailViewModel
import app.vehicle.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class EventAwareFragment : BaseLegacyFragment() {

    var isObserving: Boolean = false
    abstract fun getQuery(): String

    private val viewModel by activityViewModels<VehicleDetailViewModel>()

    /** The view model this fragment shares with its activity (the vehicle detail screen). */
    fun getSharedViewModel(): VehicleDetailViewModel = viewModel


    /**
     * Stays null until setupController runs, so observing before then does nothing.
     */
    private var resultLiveData: LiveData<Long>? = null

    abstract fun onResult(id: Long, invalid: Boolean)

    private fun onSearchResult(id: Long) {
        val isInvalid =
            VehicleFragmentDataManager.getCurrentInstance().isVehicleInvalid(id)
        // The shared visibilityEvent is updated before the subclass callback, so onResult already
        // sees the new flag.
        viewModel.visibilityEvent.value = isInvalid
        onResult(id, isInvalid)

    }

    open fun stopObserving() {
        isObserving = false
        // Observers are removed whether or not they are active; isObserving is cleared regardless.
        resultLiveData?.removeObservers(this)
    }

    fun observeResults() {
        // No isObserving check is made here; startObserving and setupController are the callers
        // that apply it.
        resultLiveData?.observe(this@EventAwareFragment, {
            onSearchResult(it)
        })
    }

    open fun startObserving() {
        if (!isObserving) {
            isObserving = true
            observeResults()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun reset(objectException: ObjectException) {
        val newQuery = objectException.message

        // Empty or null messages are ignored, and the comparison ignores case, so "ABC" against a
        // query of "abc" keeps observing.
        if (!TextUtils.isEmpty(newQuery) && !newQuery.equals(getQuery(), ignoreCase = true))
            stopObserving()
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // Detaches from the previously bound LiveData before switching, so the old instance stops
        // calling onSearchResult.
        resultLiveData?.removeObservers(this)
        resultLiveData = viewModel.vehicleIdUpdates
        if (isObserving)
            observeResults()
    }

}
