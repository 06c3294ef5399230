/*
 * Requests ETA data for a vehicle and a map point, then reports the outcome on the default
 * EventBus as a ResponseEvent tagged "on_nal_response_success" or "on_nal_response_failure".
 */
package app.eta;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.vehicle1.eta.model.ETAResponse;

import app.network.callback.RetryingCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class EtaFetcher {

    /**
     * Set by EtaFetcherInjector; fetchEta needs it non-null.
     */
    public HttpApiService apiService;

    public void fetchEta(Long vehicleId, LatLng latLng) {
        // The call is enqueued asynchronously, so fetchEta returns before either event is posted.
        apiService.getETAInfo(vehicleId, latLng.latitude, latLng.longitude).enqueue(new RetryingCallback<ETAResponse>() {
            @Override
            public void handleFailure(Call<ETAResponse> call, Throwable t) {
                EventBus.getDefault().post(new ResponseEvent("on_nal_response_failure", t.getMessage()));
            }

            @Override
            public void handleSuccess(Call<ETAResponse> call, Response<ETAResponse> response) {
                EventBus.getDefault().post(new ResponseEvent("on_nal_response_success", response.body()));
            }
        });
    }
}
