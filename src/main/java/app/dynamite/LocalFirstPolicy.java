/*
 * Short-circuiting policy: result.c becomes -1 as soon as loader.b returns nonzero, and loader.a
 * is consulted only when loader.b returned 0.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class LocalFirstPolicy implements DynamiteModule.VersionPolicy {
    public LocalFirstPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.a = loader.b(context, str);
        // When both answers are zero, no branch assigns c, so it keeps whatever the new zzn holds;
        // result.b is never assigned on the -1 path.
        if (result.a != 0) {
            result.c = -1;
        } else {
            result.b = loader.a(context, str, true);
            if (result.b != 0) {
                result.c = 1;
            }
        }
        return result;
    }
}
