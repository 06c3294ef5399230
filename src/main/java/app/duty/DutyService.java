/*
 * Sends duty requests to assign a company to a vehicle, end a vehicle's duty, or fetch the company
 * list, and reports each outcome by posting a DutyEvent on the default EventBus instead of
 * returning it. Every call is asynchronous through enqueue with a RetryingCallback. Success posts
 * the response body and failure posts the throwable's message, each under its own fixed key.
 * apiService must be set before any method runs, and results reach only the subscribers registered
 * when the event is posted.
 */
package app.duty;

import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.duty.model.DutyResponse;

import app.network.callback.RetryingCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import retrofit2.Response;

public class DutyService {

    public HttpApiService apiService;

    /**
     * On success the payload is the DutyResponse body, which DutyDialog checks with getSuccess
     * before applying the company.
     */
    public void requestAssignDuty(long vehicleId, int companyId) {
        apiService.assignDuty(vehicleId, companyId).enqueue(new RetryingCallback<DutyResponse>() {
            @Override
            public void handleFailure(Call<DutyResponse> call, Throwable t) {
                // The failure payload is only the throwable's message text, which may be null, and
                // DutyDialog shows it in a toast as it is.
                DutyEvent dutyEvent = new DutyEvent("on_duty_assign_response_failure", t.getMessage());
                EventBus.getDefault().post(dutyEvent);
            }

            @Override
            public void handleSuccess(Call<DutyResponse> call, Response<DutyResponse> response) {
                DutyEvent dutyEvent = new DutyEvent("on_duty_assign_response_success", response.body());
                EventBus.getDefault().post(dutyEvent);
            }
        });
    }

    public void requestEndDuty(long vehicleId) {
        apiService.endDuty(vehicleId).enqueue(new RetryingCallback<DutyResponse>() {
            @Override
            public void handleFailure(Call<DutyResponse> call, Throwable t) {
                DutyEvent dutyEvent = new DutyEvent("on_duty_end_response_failure", t.getMessage());
                EventBus.getDefault().post(dutyEvent);
            }

            @Override
            public void handleSuccess(Call<DutyResponse> call, Response<DutyResponse> response) {
                DutyEvent dutyEvent = new DutyEvent("on_duty_end_response_success", response.body());
                EventBus.getDefault().post(dutyEvent);
            }
        });
    }

    /**
     * The success payload is the company list, which DutyDialog turns into its adapter.
     */
    public void fetchCompanies() {
        apiService.getCompanies().enqueue(new RetryingCallback<List<Company>>() {
            @Override
            public void handleFailure(Call<List<Company>> call, Throwable t) {
                DutyEvent dutyEvent = new DutyEvent("on_fetch_companies_failure", t.getMessage());
                EventBus.getDefault().post(dutyEvent);
            }

            @Override
            public void handleSuccess(Call<List<Company>> call, Response<List<Company>> response) {
                DutyEvent dutyEvent = new DutyEvent("on_fetch_companies_success", response.body());
                EventBus.getDefault().post(dutyEvent);
            }
        });
    }
}
