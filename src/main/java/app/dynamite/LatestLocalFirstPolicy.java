/*
 * Version policy that takes result.a from loader.b and result.b from loader.a, always passing
 * true, then sets result.c from comparing them: 0 when both are zero, otherwise 1 when result.b is
 * at least result.a, else -1.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class LatestLocalFirstPolicy implements DynamiteModule.VersionPolicy {
    public LatestLocalFirstPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.a = loader.b(context, str);
        result.b = loader.a(context, str, true);
        if (result.a != 0 || result.b != 0) {
            // Ties go to 1, so a = 3, b = 3 gives c = 1.
            if (result.b >= result.a) {
                result.c = 1;
            } else {
                result.c = -1;
            }
        } else {
            result.c = 0;
        }
        return result;
    }
}
