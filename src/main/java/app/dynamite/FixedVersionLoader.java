/*
 * Implements zzm with fixed answers: b always returns the version given at construction and a
 * always returns 0, whatever context, name or flag is passed.
 */
package app.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.zzm;

public final class FixedVersionLoader implements zzm {
    public final int version;

    public FixedVersionLoader(int version2, int selectedVersionType) {
        this.version = version2;
    }

    @Override
    public final int a(Context context, String str, boolean z) {
        return 0;
    }

    @Override
    public final int b(Context context, String str) {
        return this.version;
    }
}
