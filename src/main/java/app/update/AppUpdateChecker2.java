/*
 * Requests update information for a version number through the injected HttpApiService and reports
 * the outcome asynchronously to an UpdateCallback.
 */
package app.update;

import com.ixlevio.landing.updater.model.UpdateResponse;
import com.ixlevio.network.http.service.HttpApiService;

import app.network.callback.RetryingCallback;

import retrofit2.Response;

public class AppUpdateChecker2 {
    /**
     * Must be assigned, normally by AppUpdateCheckerInjector, before fetchUpdateInfo runs, or the
     * call throws NullPointerException.
     */
    public HttpApiService apiService;

    public void fetchUpdateInfo(int versionNumber, final UpdateCallback<UpdateResponse> callback) {
        apiService.getUpdateInfo(versionNumber).enqueue(new RetryingCallback<UpdateResponse>() {
            @Override
            public void handleFailure(retrofit2.Call<UpdateResponse> call, Throwable t) {
                // Passes only the throwable's message, which can be null.
                callback.onFailure(t.getMessage());
            }

            @Override
            public void handleSuccess(retrofit2.Call<UpdateResponse> call, Response<UpdateResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }
}
