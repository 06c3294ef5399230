/*
 * Login-session helpers. Static methods read and write values in the default PreferenceStore.
 * Instance methods use the database, the Lazy FcmTokenManager, the context and the handler fields,
 * which UserSessionFactory or UserSessionMembersInjector must fill before use. logout checks
 * whether it may proceed, schedules clearUserData on the handler, wipes WebView storage and opens
 * the phone-number login screen.
 */
package app.map.marker;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.webkit.WebStorage;

import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.accesscontrol.model.PermissionsDao;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.notification.model.NotificationEventDTO;
import com.ixlevio.notification.model.NotificationEventDao;
import com.ixlevio.user.data.model.RegionsModel;

import app.analytics3.AnalyticsEvents;
import app.common.ErrorReporter;
import app.core.manager.AppInitialiser;
import app.core.manager.DataFetcher;
import app.data.factory.Navigator;
import app.di.otp.UserSessionSaver;
import app.notification.FcmTokenManager;
import app.prefs.PreferenceStore;

import dagger.Lazy;

import java.util.Arrays;
import java.util.List;

public class UserSession {

    public SQLiteDatabase database;

    public Lazy<FcmTokenManager> tracker;

    public Context context;

    public Handler handler;

    public static String getAuthToken() {
        return PreferenceStore.getDefault().getString("authentication_token", "");
    }

    /**
     * Parses the stored JSON array. Returns null when nothing usable is stored or parsing fails,
     * since any exception is swallowed. A successful result is a fixed-size list backed by the
     * parsed array.
     */
    public static List<RegionsModel> getRegions() {
        List<RegionsModel> regionsModelList = null;
        String regionsJson = PreferenceStore.getDefault().getString("KEY_REGIONS", "");
        try {
            Gson gson = new Gson();
            RegionsModel[] regionsModels = gson.fromJson(regionsJson, RegionsModel[].class);
            regionsModelList = Arrays.asList(regionsModels);
        } catch (Exception e) {
        }
        return regionsModelList;
    }

    public static boolean isTaltazoBannerShown() {
        return PreferenceStore.getDefault().getBoolean("IS_TALTAZO_BANNER_SHOWN", false);
    }

    public static boolean isUserRegionIndia() {
        String regionName = PreferenceStore.getDefault().getString("USER_REGION_NAME", "");
        // The comparison ignores case, so "INDIA" also matches.
        return regionName.equalsIgnoreCase("India");
    }

    /**
     * True for any stored type that matches neither of the two excluded types from
     * AnalyticsEvents.
     */
    public static boolean isSpecialEntityType() {
        String type = PreferenceStore.getDefault().getString("entity_type", "");
        return !(type.equals(AnalyticsEvents.INSTANCE.getFirstExcludedEntityType()) || type.equals(AnalyticsEvents.INSTANCE.getSecondExcludedEntityType()));
    }

    /**
     * Notification events are read with getAll and sent before deleteAll empties their table, and
     * the send callback does nothing. It then clears permissions, sets the events timestamp to
     * now, deletes the FCM token, clears the two SQLite tables, resets sync state and destroys all
     * managers.
     */
    private void clearUserData() {
        NotificationEventDao notificationEventDao = AppDatabase.Companion.getInstance(context).notificationEventDao();
        PermissionsDao permissionsDao = AppDatabase.Companion.getInstance(context).permissionsDao();
        tracker.get().sendNotificationEvents(
                () -> {
                },
                new NotificationEventDTO(DeviceUtil.getDeviceId(), notificationEventDao.getAll())
        );
        notificationEventDao.deleteAll();
        permissionsDao.deleteAll();
        tracker.get().setNotificationEventsUpdateTimestamp(System.currentTimeMillis());
        tracker.get().deleteFcmToken();
        clearDatabaseTables();
        resetSyncState();
        AppInitialiser.getInstance().destroyAllManagers();

    }

    public static void setTaltazoBannerShown() {
        PreferenceStore.getDefault().putBoolean("IS_TALTAZO_BANNER_SHOWN", true);
    }

    public static void setTruecallerLoginShown(boolean isShownTruecallerLogin) {
        PreferenceStore.getDefault().putBoolean("IS_TRUECALLER_LOGIN_SHOWN", isShownTruecallerLogin);
    }

    public static void logUserEmail(String email) {
        // A null argument falls back to the stored email.
        if (email == null) email = PreferenceStore.getDefault().getString("user_email", "");
        ErrorReporter.crashLogger.setCustomKey("user_email", email);
    }


    /**
     * Returns 0 when no status has been stored.
     */
    public static int getKycStatus() {
        return PreferenceStore.getDefault().getInt("kyc_status", 0);
    }

    public final void resetSyncState() {
        UserSessionSaver.INSTANCE.clearSession();
        tracker.get().setLastFcmUpdateTimestamp(0);
    }

    /**
     * Deletes every row but keeps both tables.
     */
    public void clearDatabaseTables() {
        database.execSQL("delete from miscellaneous");
        database.execSQL("delete from api_response");
    }

    public final boolean logout(final boolean shouldOpenWebview, final Activity activity) {
        // Refuses while DataFetcher is fetching, or when the login flag is missing or "false". In
        // that case it shows a retry toast and returns false.
        if (DataFetcher.getInstance().isFetching() || PreferenceStore.getDefault().getString("login", "false").equalsIgnoreCase("false")) {
            ToastHelper.showShortToastRes(R.string.plz_try_after_sometime);
            return false;
        } else {
            // Clearing runs later on the handler's thread, while the login screen opens
            // immediately. The method returns true before the clearing finishes.
            handler.post(() -> {
                clearUserData();
            });
            WebStorage.getInstance().deleteAllData();
            Navigator.openNumberLogin(context);
            return true;
        }

    }

    public boolean isLoggedIn() {
        // Only a flag equal to "true", ignoring case, counts as logged in.
        return PreferenceStore.getDefault().getString("login", "false").equalsIgnoreCase("true");
    }

    /**
     * Same checks and effects as logout, called with false and null.
     */
    public boolean logoutSilently() {
        return logout(false, null);
    }
}
