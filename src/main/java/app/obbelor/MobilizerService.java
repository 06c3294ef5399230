/*
 * Sends three vehicle requests over the HTTP API service: read the mobilizer status, ask to
 * immobilize, and ask to mobilize. Each call is enqueued asynchronously with a RetryingCallback,
 * and its result is announced as a MobilizerEvent on the default EventBus. Callers learn the
 * outcome by subscribing, not from a return value. MobilizerServiceInjector must set apiService
 * before any request goes out.
 */
package app.obbelor;

import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.vehicle1.immoblise.model.MobilizerResponse;

import app.network.callback.RetryingCallback;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class MobilizerService {


    public HttpApiService apiService;

    public void fetchMobilizerStatus(Long vehicleId) {
        // A null id returns at once with no request and no event, so subscribers hear nothing.
        if (vehicleId == null)
            return;
        apiService.getMobilizerStatus(vehicleId).enqueue(new RetryingCallback<MobilizerResponse>() {
            @Override
            public void handleFailure(Call<MobilizerResponse> call, Throwable t) {
                EventBus.getDefault().post(new MobilizerEvent("get_mobilizer_status_failure", t.getMessage()));
            }

            @Override
            public void handleSuccess(Call<MobilizerResponse> call, Response<MobilizerResponse> response) {
                // A successful status read carries the response's data payload; the failure event
                // carries only the error message.
                EventBus.getDefault().post(new MobilizerEvent("get_mobilizer_status_success", response.body().getData()));
            }
        });
    }

    public void requestImmobilization(long vehicleId) {
        apiService.sendImmobilizationReq(vehicleId).enqueue(new RetryingCallback<JSONObject>() {
            @Override
            public void handleFailure(Call<JSONObject> call, Throwable t) {
                // The immobilize and mobilize events carry no payload; subscribers tell them apart
                // only by the type tag.
                EventBus.getDefault().post(new MobilizerEvent("on_immob_req_failure"));
            }

            @Override
            public void handleSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                EventBus.getDefault().post(new MobilizerEvent("on_immob_req_success"));
                String s = "handleSuccess: " + response.toString();
            }
        });
    }


    public void requestMobilization(long vehicleId) {
        apiService.sendMobilizationReq(vehicleId).enqueue(new RetryingCallback<JSONObject>() {
            @Override
            public void handleFailure(Call<JSONObject> call, Throwable t) {
                EventBus.getDefault().post(new MobilizerEvent("on_mob_req_failure"));
            }

            @Override
            public void handleSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                EventBus.getDefault().post(new MobilizerEvent("on_mob_req_success"));
                String s = "handleSuccess: " + response.toString();
            }
        });
    }


}
