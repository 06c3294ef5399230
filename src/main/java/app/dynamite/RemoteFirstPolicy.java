/*
 * Mirror of LocalFirstPolicy: loader.a is asked first with flag true, and a nonzero answer sets c
 * to 1 without calling loader.b.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class RemoteFirstPolicy implements DynamiteModule.VersionPolicy {
    public RemoteFirstPolicy() {
    }

    @Override
    public final zzn a(Context context, String str, zzm loader) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.b = loader.a(context, str, true);
        // Only when that answer is 0 is loader.b asked; a nonzero value then sets c to -1, and if
        // both are 0, c is never assigned here.
        if (result.b != 0) {
            result.c = 1;
        } else {
            result.a = loader.b(context, str);
            if (result.a != 0) {
                result.c = -1;
            }
        }
        return result;
    }
}
