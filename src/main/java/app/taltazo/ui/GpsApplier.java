package app.taltazo.ui;

import com.ixlevio.network.http.service.HttpApiService;

import app.network.callback.RetryingCallback;

import m.e0;

import o.a.a.EventBus;

import p.d_2;
import p.s;

/**
 * Sends a GPS application request and reports the result on the event bus as "gps_applied_success"
 * or "gps_applied_failure".
 */
public class GpsApplier {

    public HttpApiService apiService;

    public void applyGps(final int supportMessageId) {
        // apiService must be injected first, or this throws NullPointerException.
        d_2<e0> call = apiService.applyForGps(supportMessageId);
        call.l0(new RetryingCallback<e0>() {
            @Override
            public void handleFailure(d_2<e0> call, Throwable t) {
                // The failure event carries the throwable's message, which can be null.
                EventBus.c().m(new EventMessage("gps_applied_failure", t.getMessage()));
            }

            @Override
            public void handleSuccess(d_2<e0> call, s<e0> response) {
                EventBus.c().m(new EventMessage("gps_applied_success"));
            }
        });
    }
}
