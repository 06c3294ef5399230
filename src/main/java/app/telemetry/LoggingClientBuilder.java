/*
 * Client builder whose d factory casts the generic options object to TelemetryLoggingOptions and
 * passes it to a new zap, together with the context, looper, settings and both callbacks.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class LoggingClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client d(
            Context context, Looper looper, ClientSettings clientSettings, Object o,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException for any non-null options of another type; null passes
        // through unchanged.
        return new zap(context, looper, clientSettings, (TelemetryLoggingOptions) o, connectionCallbacks, onConnectionFailedListener);
    }
}
