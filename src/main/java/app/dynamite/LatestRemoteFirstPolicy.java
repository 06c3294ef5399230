/*
 * Uses the same queries and flag choice as LatestPreferLocalPolicy, but its comparison favours
 * result.a, so ties produce -1 instead of 1.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class LatestRemoteFirstPolicy implements DynamiteModule.VersionPolicy {
    public LatestRemoteFirstPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.a = loader.b(context, str);
        if (result.a != 0) {
            result.b = loader.a(context, str, false);
        } else {
            result.b = loader.a(context, str, true);
        }
        if (result.a != 0 || result.b != 0) {
            // For example, a = 4, b = 4 gives -1; a = 0, b = 2 gives 1; and both 0 skips this
            // branch, giving 0.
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
