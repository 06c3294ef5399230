/*
 * Implements zzm by forwarding each of its two queries straight to the matching static
 * DynamiteModule method, passing context, name and flag unchanged, so a may throw
 * LoadingException.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;

public final class DynamiteLoader implements zzm {
    public DynamiteLoader() {
    }

    @Override
    public final int a(Context context, String str, boolean z) throws DynamiteModule.LoadingException {
        return DynamiteModule.f(context, str, z);
    }

    @Override
    public final int b(Context context, String str) {
        return DynamiteModule.a(context, str);
    }
}
