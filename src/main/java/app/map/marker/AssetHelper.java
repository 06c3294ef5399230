/*
 * Returns the application-wide AssetManager for any context by unwrapping ContextWrapper layers
 * until it reaches an Activity, then asking that Activity's application, cast to LocoApplication.
 */
package app.map.marker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.ixlevio.common.application.LocoApplication;

public class AssetHelper {
    public static AssetManager getAssets(Context context) {
        // Activity is itself a ContextWrapper, so this test must come first. A chain that ends in
        // a plain Context returns null.
        if (context instanceof Activity) {
            return ((LocoApplication) ((Activity) context).getApplication()).getAssetManager();
        } else if (context instanceof ContextWrapper) {
            return getAssets(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

}
