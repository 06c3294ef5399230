package app.eta;

import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.vehicle1.eta.model.ETAResponse;

import app.network.callback.RetryingCallback;

import o.a.a.c_2;

import p.d_2;
import p.s;

/**
 * Requests ETA data for a vehicle and reports the outcome as a ResponseEvent.
 */
public class EtaFetcher {

    public HttpApiService apiService;

    public void fetchEta(Long vehicleId, LatLng latLng) {
        // latLng.a and latLng.b are passed as the position of the request.
        apiService.getETAInfo(vehicleId, latLng.a, latLng.b).l0(new RetryingCallback<ETAResponse>() {
            @Override
            public void handleFailure(d_2<ETAResponse> call, Throwable t) {
                // Failure hands on only the error message, not the Throwable.
                c_2.c().m(new ResponseEvent("on_nal_response_failure", t.getMessage()));
            }

            @Override
            public void handleSuccess(d_2<ETAResponse> call, s<ETAResponse> response) {
                c_2.c().m(new ResponseEvent("on_nal_response_success", response.a()));
            }
        });
    }
}
