/*
 * Consults only loader.a, with flag false, and sets result.c to 1 for any nonzero answer or 0
 * otherwise; loader.b is never called and result.a is never assigned.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class RemoteOnlyPolicy implements DynamiteModule.VersionPolicy {
    public RemoteOnlyPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.b = loader.a(context, str, false);
        if (result.b == 0) {
            result.c = 0;
        } else {
            result.c = 1;
        }
        return result;
    }
}
