/*
 * Shows toasts through the application context, so they do not depend on a live Activity. Each
 * variant takes a string or a string resource and uses a short or long duration.
 */
package app.map.marker;

import android.content.Context;
import android.widget.Toast;

import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

public class ToastHelper {

    public static void showErrorToast() {
        // Toast.makeText needs a Looper on the calling thread, so these helpers must run on such a
        // thread, normally the main thread.
        Toast.makeText(LocoApplication.getInstance(), LocoApplication.getInstance().getString(R.string.error_message), Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(LocoApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastRes(int res) {
        Context context = LocoApplication.getInstance().getApplicationContext();
        Toast.makeText(context, context.getString(res), Toast.LENGTH_SHORT).show();
    }

    /**
     * Identical to showShortToastRes, with a short duration.
     */
    public static void showToast(int res) {
        showShortToastRes(res);
    }

    public static void showShortToast(String message) {
        Toast.makeText(LocoApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showNetworkErrorToast() {
        Toast.makeText(LocoApplication.getInstance(), LocoApplication.getInstance().getString(R.string.network_issue_message), Toast.LENGTH_LONG).show();
    }
}
