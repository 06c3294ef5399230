/*
 * Loads prepaid card data over Retrofit without blocking and reports every outcome as a
 * DataManagerEvent on the default EventBus, so callers get results by subscribing, not from return
 * values. apiService is filled by member injection and must be set before either fetch method
 * runs.
 */
package app.prepaid;

import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.network.http.service.HttpApiService;

import org.greenrobot.eventbus.EventBus;

import app.taltazo.ui.CardItem;
import app.network.callback.RetryingCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrepaidCardRepository {
  public HttpApiService apiService;

  /**
   * Subscribers tell outcomes apart by the event name: the failure event carries an error message,
   * the success event the returned card list.
   */
  public void fetchPrepaidCards(List<Long> idList) {
    apiService.getPrepaidCards(idList)
        .enqueue(new Callback<List<CardItem>>() {
          @Override
          public void onFailure(Call<List<CardItem>> call, Throwable t) {
            // Network or conversion errors land here; t.getMessage() may be null.
            EventBus.getDefault().post(new DataManagerEvent("prepaid_data_card_batch_updated_failure",
                t.getMessage()));
          }

          @Override
          public void onResponse(Call<List<CardItem>> call,
              Response<List<CardItem>> response) {

            // Reports success only for successful HTTP responses; error codes are reported as
            // failures.
            if (!response.isSuccessful()) {
              // For example, a 404 reply posts the failure event with its HTTP reason text instead
              // of a body.
              EventBus.getDefault().post(new DataManagerEvent("prepaid_data_card_batch_updated_failure",
                  response.message()));
              return;
            }
            EventBus.getDefault().post(new DataManagerEvent("prepaid_data_card_batch_updated_success",
                response.body()));
          }
        });
  }

  public void fetchPrepaidCardDetail(Long cardId) {
    apiService.getPrepaidCardDetail(cardId)
        .enqueue(new RetryingCallback<CardItem>() {
          @Override
          public void handleFailure(Call<CardItem> call, Throwable t) {
            // This failure event carries no data, unlike the batch failure.
            EventBus.getDefault().post(new DataManagerEvent("data_single_prepaid_card_updated_failure"));
          }

          @Override
          public void handleSuccess(Call<CardItem> call,
              Response<CardItem> response) {
            EventBus.getDefault().post(new DataManagerEvent("data_single_prepaid_card_updated_success",
                response.body()));
          }
        });
  }
}
