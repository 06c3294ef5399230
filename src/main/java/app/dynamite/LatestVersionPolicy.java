/*
 * Queries both values, always with flag true, and compares them like LatestRemoteFirstPolicy: 0
 * when both are zero, 1 only when result.b is strictly greater, otherwise -1.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class LatestVersionPolicy implements DynamiteModule.VersionPolicy {
    public LatestVersionPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.a = loader.b(context, str);
        result.b = loader.a(context, str, true);
        if (result.a != 0 || result.b != 0) {
            // For a tie, a = 2, b = 2 gives c = -1.
            if (result.a >= result.b) {
                result.c = -1;
            } else {
                result.c = 1;
            }
        } else {
            result.c = 0;
        }
        return result;
    }
}
