/*
 * Wraps HttpApiService calls for the renewal flow and exposes their results as LiveData. Three
 * lazily created MutableLiveData fields live as long as the repository. Each fetch therefore posts
 * into the same instance its getter returns, and existing observers also see later fetches. The
 * renewal request posts both to the shared renewalResult and to a fresh LiveData made for that
 * call. Values arrive through postValue after the call completes, so each fetch returns before any
 * new value is set.
 */
package app.renewal.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.DistanceTravelledModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import app.map.marker.ToastHelper
import app.network.callback.RetryingCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RenewalRepository(private val apiService: HttpApiService) {

    // holds the LiveData which is exposed to the clients
    private val pendingRenewals by lazy { MutableLiveData<ExpiredExpiringVehicleListModel>() }

    /**
     * Written by every sendRenewalRequest call and exposed by getRenewalResultLiveData.
     */
    private val renewalResult by lazy { MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>() }

    private val distanceTravelled by lazy { MutableLiveData<UnitModel>() }

    fun fetchPendingRenewals(): LiveData<ExpiredExpiringVehicleListModel> {
        apiService.getPendingRenewals().enqueue(object : RetryingCallback<ExpiredExpiringVehicleListModel>() {
            override fun handleSuccess(
                call: Call<ExpiredExpiringVehicleListModel>,
                response: Response<ExpiredExpiringVehicleListModel>?
            ) {
                // Only a non-null body is posted. Otherwise the error body text is toasted and the
                // LiveData keeps its previous value.
                if (response?.body() != null) {
                    pendingRenewals.postValue(response.body())
                } else {
                    ToastHelper.showShortToast(response?.errorBody()?.string())
                }
            }

            override fun handleFailure(
                call: Call<ExpiredExpiringVehicleListModel>,
                throwable: Throwable?
            ) {
                // Toasts the cause's message, not the throwable's own message, so a throwable
                // without a cause toasts null.
                ToastHelper.showShortToast(throwable?.cause?.message)
            }
        })
        return getPendingRenewalsLiveData()
    }

    fun fetchDistanceTravelled(vehicleId: Long): LiveData<UnitModel> {
        apiService.getDistanceTravelled(vehicleId.toString())
            .enqueue(object : RetryingCallback<DistanceTravelledModel>() {
                override fun handleSuccess(
                    call: Call<DistanceTravelledModel>,
                    response: Response<DistanceTravelledModel>?
                ) {
                    // Only a non-null distance_travelled_with_unit is posted. A missing field or a
                    // failed call leaves the last value in place.
                    response?.body()?.apply {
                        distance_travelled_with_unit?.let {
                            distanceTravelled.postValue(it)
                        }
                    }
                }

                override fun handleFailure(call: Call<DistanceTravelledModel>, throwable: Throwable?) {}
            })
        return getDistanceLiveData()
    }

    /**
     * These getters return the mutable instances, so callers can also set values on them.
     */
    fun getDistanceLiveData(): MutableLiveData<UnitModel> {
        return distanceTravelled
    }

    fun getPendingRenewalsLiveData(): MutableLiveData<ExpiredExpiringVehicleListModel> {
        return pendingRenewals
    }

    fun getRenewalResultLiveData(): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>> {
        return renewalResult
    }

    fun sendRenewalRequest(
        userName: String,
        phoneNumber: String?,
        email: String?,
        vehicleIds: List<Long>
    ): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>> {
        val requestResult = MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>()
        // The vehicle ids are sent in the userIds parameter.
        apiService.sendVehicleRenewalRequest(
            userIds = vehicleIds,
            username = userName,
            email = email,
            phoneNumber = phoneNumber
        ).enqueue(object : Callback<MessageSuccessErrorModel> {
            override fun onResponse(
                call: Call<MessageSuccessErrorModel>,
                response: Response<MessageSuccessErrorModel>
            ) {
                // Both branches post the same pair to both LiveData objects. The flag is true only
                // for a 2xx status.
                if (response.isSuccessful) {
                    renewalResult.postValue(Pair(true, response.body()))
                    requestResult.postValue(Pair(true, response.body()))
                } else {
                    renewalResult.postValue(Pair(false, response.body()))
                    requestResult.postValue(Pair(false, response.body()))
                }
            }

            override fun onFailure(call: Call<MessageSuccessErrorModel>, t: Throwable) {
                // A network failure posts (false, null), so observers get no response model.
                renewalResult.postValue(Pair(false, null))
                requestResult.postValue(Pair(false, null))
            }
        })
        // Each request also posts to its own LiveData, so the returned instance carries only
        // this request's result.
        return requestResult
    }
}
