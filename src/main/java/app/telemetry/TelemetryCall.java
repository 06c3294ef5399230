/*
 * Remote call that sends one captured TelemetryData through a zap client and then signals the task
 * source.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zao;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCall implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryCall(TelemetryData telemetryData2) {
        this.telemetryData = telemetryData2;
    }

    /**
     * obj must be a zap whose H() yields a zai, and obj2 must be a TaskCompletionSource; c(null)
     * runs only after S3 returns, so a RemoteException skips it.
     */
    @Override
    public final void a(Object obj, Object obj2) throws RemoteException {
        TelemetryData telemetryData2 = this.telemetryData;
        int i = zao.n;
        ((zai) ((zap) obj).H()).S3(telemetryData2);
        ((TaskCompletionSource) obj2).c(null);
    }
}
