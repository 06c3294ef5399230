/*
 * Sends a GPS application request asynchronously and reports the outcome on the default EventBus
 * as an EventMessage. Success posts gps_applied_success. Failure posts gps_applied_failure
 * carrying the throwable's message, which may be null.
 */
package app.taltazo.ui;

import com.ixlevio.network.http.service.HttpApiService;

import app.network.callback.RetryingCallback;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GpsApplier {

    public HttpApiService apiService;

    /**
     * apiService must be injected first. The method returns right after enqueueing, before any
     * result is known.
     */
    public void applyGps(final int supportMessageId) {
        Call<ResponseBody> call = apiService.applyForGps(supportMessageId);
        call.enqueue(new RetryingCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Throwable t) {
                EventBus.getDefault().post(new EventMessage("gps_applied_failure", t.getMessage()));
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                EventBus.getDefault().post(new EventMessage("gps_applied_success"));
            }
        });
    }
}
