/*
 * Fills result.a from loader.b and result.b from loader.a, then sets result.c to 0 when both are
 * zero, otherwise to 1 or -1, with ties resolving to 1.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class LatestPreferLocalPolicy implements DynamiteModule.VersionPolicy {
    public LatestPreferLocalPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.a = loader.b(context, str);
        // The flag passed to loader.a depends on result.a: false when loader.b gave a nonzero
        // value, true when it gave 0.
        if (result.a != 0) {
            result.b = loader.a(context, str, false);
        } else {
            result.b = loader.a(context, str, true);
        }
        if (result.a != 0 || result.b != 0) {
            // With a FixedVersionLoader(7, ...), a = 7 and b = 0, so c = -1.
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
