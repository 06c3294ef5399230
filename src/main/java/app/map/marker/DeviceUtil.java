/*
 * Static device helpers for unit conversion, rasterising drawables for map markers, screen and
 * navigation-bar measurement, a persisted device identifier, build fields and opening the store
 * listing. Several read resources through LocoApplication.getInstance(), so the application must
 * already exist; the rest take a Context or WindowManager from the caller.
 */
package app.map.marker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.ixlevio.common.application.LocoApplication;

import app.common.ErrorReporter;
import app.prefs.PreferenceStore;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public class DeviceUtil {

    /**
     * Rasterises the drawable through bitmapFromResource, so vector drawables can serve as map
     * marker icons.
     */
    public static BitmapDescriptor getBitmapDescriptor(int res) {
        return BitmapDescriptorFactory.fromBitmap(bitmapFromResource(res));
    }

    /**
     * Returns fractional pixels. Example: 10 dp at density 2.0 gives 20.0.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size reports
     * -1, and Bitmap.createBitmap rejects sizes that are not positive, so such drawables cannot be
     * rendered here.
     */
    public static Bitmap bitmapFromResource(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(LocoApplication.getInstance(), drawableRes);
        // Bounds must be set before draw. Otherwise the drawable paints into empty bounds and the
        // bitmap stays transparent.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Takes the gap between the real display height and the app-usable height. Example: 2400 real
     * minus 2274 usable gives 126. Returns 0 below API 17 or when there is no gap.
     */
    public static int getNavigationBarHeight(WindowManager windowManager) {
        int usableHeight = 0, realHeight = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            usableHeight = metrics.heightPixels;
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
        }
        return 0;
    }

    public static boolean hasNavigationBar(Resources resources) {
        // Looks up the framework's own boolean resource by name. An identifier of 0 means the
        // resource does not exist, which counts as no navigation bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Maps each letter onto a Unicode regional indicator symbol by offsetting it from 'A' to
     * U+1F1E6; a pair of these renders as a flag. Example: for "US", 'U' is 0x55, and 0x55 - 0x41
     * = 0x14 gives U+1F1FA. Expects two uppercase ASCII letters; a string shorter than two
     * characters throws.
     */
    public static String countryCodeToFlagEmoji(String countryCode) {
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * Returns the stored id if one exists. Otherwise it tries ANDROID_ID, then the Wi-Fi MAC
     * address, then a random UUID. Whichever it obtains is persisted, so later calls return the
     * same value.
     */
    public static String getDeviceId() {
        PreferenceStore storage = PreferenceStore.getNonDeleting();
        String deviceId = storage.getStringValue("device_id", "");
        if (deviceId.isEmpty()) {
            deviceId = Settings.Secure.getString(LocoApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) {
                WifiManager wifiManager = (WifiManager) LocoApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                deviceId = info.getMacAddress();
                if (deviceId == null) deviceId = UUID.randomUUID().toString();
            }
            storage.putStringNonDeleting("device_id", deviceId);
        }
        return deviceId;
    }

    public static boolean isSupported() {
        return true;
    }

    public static int getScreenHeight(Context context) {
        // Adds the navigation-bar gap to the system display height only when the device
        // configuration says a bar is shown.
        if (hasNavigationBar(context.getResources())) {
            return Resources.getSystem().getDisplayMetrics().heightPixels + getNavigationBarHeight((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        }
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    public static float getDisplayWidth(Context c) {
        // Reads the default display of the caller's window manager, unlike getScreenWidth, which
        // uses the system resources' metrics.
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getFixedCode() {
        return 333;
    }

    public static void openPlayStore(Context context) {

        // A null context is ignored without any report.
        if (context == null) return;
        // The package name always comes from the application, not from the passed context.
        String appName = LocoApplication.getInstance().getPackageName();
        // Tries the store app through the market: scheme first. If no activity handles it, falls
        // back to the web listing. Only a failure of that fallback is reported, wrapped in a
        // RuntimeException.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException ignored) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportException(new RuntimeException(e));
            }
        }
    }

    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Uses the application's display metrics, so the result follows the user's font scale.
     * Example: 14 sp at density 3 and font scale 1 gives 42.
     */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                LocoApplication.getInstance().getResources().getDisplayMetrics());
    }
}
