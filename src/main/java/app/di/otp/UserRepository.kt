/*
 * Wraps the user-related HTTP calls of HttpApiService: regions, timezones, units, profile data,
 * region and unit changes, profile updates and timezone changes. Each public method enqueues one
 * asynchronous Retrofit call and hands it a dedicated nested callback. That callback turns the
 * outcome into one of three things: a ResponseConsumer call, a value posted to a LiveData, or an
 * EventBus event. Methods that return LiveData return it empty at once, and observers get the
 * result later through postValue. A successful profile fetch also writes the session to
 * PreferenceStore through UserSessionSaver before observers are notified.
 */
package app.di.otp

import androidx.lifecycle.LiveData
import app.common.Resource
import app.callback.ResponseConsumer
import app.prefs.PreferenceStore
import app.network.callback.RetryingCallback
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.user.data.model.RegionsModel
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UnitChangeRequest
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.UserUpdateResponse
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository(val httpApiService: HttpApiService) {

    /**
     *
     * call for getting regions list
     *
     */
    fun fetchRegions(callback: ResponseConsumer<Resource<List<RegionsModel>>>) {
        // enqueue returns at once; the result reaches the consumer later through RegionsCallback.
        httpApiService.regions.enqueue(RegionsCallback(callback))
    }

    class RegionsCallback(private val callback: ResponseConsumer<Resource<List<RegionsModel>>>) :
        Callback<List<RegionsModel>> {
        override fun onResponse(
            call: Call<List<RegionsModel>>,
            response: Response<List<RegionsModel>>
        ) {
            val resource = Resource<List<RegionsModel>>()
            // Retrofit gives a null body for unsuccessful HTTP statuses. Such a response reaches
            // the consumer with neither value nor error set here.
            response.body()?.let { resource.value = it }
            callback.onResponse(resource)
        }

        override fun onFailure(call: Call<List<RegionsModel>>, t: Throwable) {
            val resource = Resource<List<RegionsModel>>()
            resource.error = t
            callback.onResponse(resource)
        }
    }

    /**
     *
     * call for fetching timezone list
     *
     */
    fun fetchTimezone(): LiveData<TimezoneModel> {
        val liveData = MutableLiveData<TimezoneModel>()
        // The LiveData is returned before the call finishes and gets at most one value from
        // TimezoneCallback.
        httpApiService.timezones.enqueue(TimezoneCallback(liveData))
        return liveData
    }

    class TimezoneCallback(private val liveData: MutableLiveData<TimezoneModel>) :
        RetryingCallback<TimezoneModel>() {
        override fun handleFailure(call: Call<TimezoneModel>?, e: Throwable?) {
            // On failure, observers receive null. A success with a null body posts nothing, so
            // observers see no emission at all.
            liveData.postValue(null)
        }

        override fun handleSuccess(call: Call<TimezoneModel>?, response: Response<TimezoneModel>?) {
            response?.body()?.let { liveData.postValue(it) }
        }
    }


    /**
     *
     * call for fetching units list
     *
     */

    fun fetchUnits(): LiveData<Resource<UnitsListModel>> {
        val liveData = MutableLiveData<Resource<UnitsListModel>>()
        // One Resource is created here and shared with the callback, which fills in value or error
        // and then posts this same instance.
        val resource = Resource<UnitsListModel>()
        httpApiService.unitsList.enqueue(UnitsListCallback(resource, liveData))
        return liveData
    }

    class UnitsListCallback(
        private val resource: Resource<UnitsListModel>,
        private val liveData: MutableLiveData<Resource<UnitsListModel>>
    ) : RetryingCallback<UnitsListModel>() {

        override fun handleFailure(call: Call<UnitsListModel>, t: Throwable) {
            resource.error = t
            liveData.postValue(resource)
        }

        override fun handleSuccess(call: Call<UnitsListModel>, response: Response<UnitsListModel>) {
            // A success without a body leaves the LiveData untouched.
            response.body()?.let {
                resource.value = it
                liveData.postValue(resource)
            }
        }
    }

    /**
     *
     * call for fetching user details
     *
     */

    fun fetchUserData(): MutableLiveData<Resource<UserDataResponse>> {
        val liveData = MutableLiveData<Resource<UserDataResponse>>()
        val resource = Resource<UserDataResponse>()
        httpApiService.userData.enqueue(UserDataCallback(resource, liveData))
        return liveData
    }

    class UserDataCallback(
        private val resource: Resource<UserDataResponse>,
        private val liveData: MutableLiveData<Resource<UserDataResponse>>
    ) : RetryingCallback<UserDataResponse>() {
        override fun handleFailure(call: Call<UserDataResponse>, t: Throwable) {
            resource.error = t
            liveData.postValue(resource)
        }

        override fun handleSuccess(
            call: Call<UserDataResponse>,
            response: Response<UserDataResponse>
        ) {
            // The session is saved before posting, so observers that read PreferenceStore already
            // see the new values. isSignUp is false on this path, and a null body is passed
            // straight through.
            UserSessionSaver.saveUserSession(response.body(), false)
            resource.value = response.body()
            liveData.postValue(resource)
        }
    }

    /**
     * Only the region id is sent to the server; the whole model goes to the callback so its name
     * can be stored.
     */
    fun setRegion(regionsModel: RegionsModel, parameterCallback: ResponseConsumer<Boolean>) {
        httpApiService.setRegion(regionsModel.id).enqueue(
            RegionUpdateCallback(parameterCallback, regionsModel)
        )
    }

    class RegionUpdateCallback(
        private val callback: ResponseConsumer<Boolean>,
        private val model: RegionsModel
    ) : Callback<SuccessMessageResponse> {
        override fun onResponse(
            call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>
        ) {
            // The region name is stored only when the server accepts the change.
            if (!response.isSuccessful) {
                callback.onResponse(false)
                return
            }
            // This is the same key saveUserSession writes, so both a profile fetch and a region
            // change update the stored region name.
            PreferenceStore.getDefault().putString("USER_REGION_NAME", model.name)
            callback.onResponse(true)
        }

        override fun onFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
            // Transport failures also report false.
            callback.onResponse(false)
        }
    }


    fun updateUnit(unit: Int): LiveData<Resource<UnitChangeResponse>> {
        val liveData = MutableLiveData<Resource<UnitChangeResponse>>()
        val resource = Resource<UnitChangeResponse>()
        // The unit code is sent wrapped in a UnitChangeRequest body.
        httpApiService.updateUnitForUser(
            UnitChangeRequest(
                unit
            )
        ).enqueue(UnitChangeCallback(resource, liveData))
        return liveData
    }

    class UnitChangeCallback(
        private val resource: Resource<UnitChangeResponse>,
        private val liveData: MutableLiveData<Resource<UnitChangeResponse>>
    ) : RetryingCallback<UnitChangeResponse>() {

        override fun handleFailure(call: Call<UnitChangeResponse>, t: Throwable) {
            resource.error = t
            liveData.postValue(resource)
        }

        override fun handleSuccess(
            call: Call<UnitChangeResponse>,
            response: Response<UnitChangeResponse>
        ) {
            response.body()?.let {
                resource.value = it
                liveData.postValue(resource)
            }
        }
    }

    /**
     * No result is returned. The outcome is published on the default EventBus as a
     * GeofenceException tagged "on_update_success" or "on_update_failure", so callers must
     * subscribe to learn it.
     */
    fun updateUser(userDataResponse: UserDataResponse?) {
        httpApiService.updateUser(userDataResponse)
            .enqueue(UserUpdateCallback())
    }

    class UserUpdateCallback : RetryingCallback<UserUpdateResponse>() {
        override fun handleFailure(call: Call<UserUpdateResponse>, t: Throwable) {
            // The throwable's message may be null and is passed on as is.
            EventBus.getDefault().post(GeofenceException("on_update_failure", t.message))
        }

        override fun handleSuccess(
            call: Call<UserUpdateResponse>,
            response: Response<UserUpdateResponse>
        ) {
            EventBus.getDefault().post(GeofenceException("on_update_success"))
        }

    }

    fun setUserTimezone(timezone: String): LiveData<SuccessMessageResponse> {
        val liveData = MutableLiveData<SuccessMessageResponse>()
        // As with fetchTimezone, failure posts null and a success without a body posts nothing.
        httpApiService.setUserTimezone(timezone)
            .enqueue(SetTimezoneCallback(liveData))
        return liveData
    }

    class SetTimezoneCallback(private val liveData: MutableLiveData<SuccessMessageResponse>) :
        RetryingCallback<SuccessMessageResponse>() {
        override fun handleFailure(call: Call<SuccessMessageResponse>?, e: Throwable?) {
            liveData.postValue(null)
        }

        override fun handleSuccess(
            call: Call<SuccessMessageResponse>?,
            response: Response<SuccessMessageResponse>?
        ) {
            response?.body()?.let { liveData.postValue(it) }
        }
    }


}
