/*
 * Fetches fuel prices and articles over HttpApiService, each with a RetryingCallback. Fuel results
 * go out as FuelResponseEvent posts on the default EventBus, tagged by a success or failure key,
 * while articles are saved to the ArticleRepository and returned through the caller's Callback.
 * apiService and repository must be injected before either fetch is called.
 */
package app.trade.fuel;

import com.ixlevio.fuel.widget.model.Article;
import com.ixlevio.network.http.service.HttpApiService;

import app.analytics3.AnalyticsEvents.AnalyticsKeys;
import app.analytics3.AnalyticsTracker;
import app.cache.dao.ArticleRepository;
import app.callback.Callback;
import app.fuel.widget.model.FuelPriceResponse;
import app.network.callback.RetryingCallback;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FuelDataManager {
  public HttpApiService apiService;
  public ArticleRepository repository;

  public void fetchFuelResponse() {

    apiService.getFuelBackend().enqueue(new RetryingCallback<LinkedTreeMap<String,List<FuelPriceResponse>>>() {
      @Override
      public void handleFailure(Call<LinkedTreeMap<String,List<FuelPriceResponse>>> call, Throwable t) {
        // Subscribers tell outcomes apart by the message key; a failure carries the throwable's
        // message as payload, a success carries the response body map.
        EventBus.getDefault()
            .post(new FuelResponseEvent("on_fuel_response__backend_failure", t.getMessage()));
        t.getMessage();
      }

      @Override
      public void handleSuccess(Call<LinkedTreeMap<String,List<FuelPriceResponse>>> call, Response<LinkedTreeMap<String,List<FuelPriceResponse>>> response) {
        EventBus.getDefault().post(new FuelResponseEvent(
            "on_fuel_response_backend_success", response.body()));
        String responseSize = response.body().size()+"";
      }
    });
  }

  public void fetchArticles(Callback<List<Article>> callback) {
    AnalyticsTracker.INSTANCE.touchService(AnalyticsKeys.INSTANCE.getFetchArticles(), AnalyticsTracker.Service2.FIREBASE);
    apiService.getArticles().enqueue(new RetryingCallback<List<Article>>() {
      @Override public void handleFailure(Call<List<Article>> call, Throwable t) {
        callback.onFailure(t);
      }

      @Override public void handleSuccess(Call<List<Article>> call, Response<List<Article>> response) {
        AnalyticsTracker.INSTANCE.trackEvent(
            AnalyticsKeys.INSTANCE.getFetchArticles(), null, AnalyticsTracker.Service2.FIREBASE);
        // Saving before the callback means the repository already holds the articles when
        // onSuccess runs.
        repository.saveArticles(response.body());
        callback.onSuccess(response.body());
      }
    });
  }
}
