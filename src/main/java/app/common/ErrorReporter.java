/*
 * Sends app errors to Firebase Crashlytics through one shared static client. Most report methods
 * build a text message, append the current epoch milliseconds and record it wrapped in a new
 * RuntimeException. The vehicle and taltazo variants also add whether their data manager is
 * initialised and the stored username, so a report shows the user's state.
 */
package app.common;

import app.prefs.PreferenceStore;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.common.manager.data.TaltaZoDataManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

public class ErrorReporter {

    /**
     * Obtained once when the class loads and shared by every static method here.
     */
    public static FirebaseCrashlytics crashLogger = FirebaseCrashlytics.getInstance();

    /** The form the Java callers written against the Kotlin object use: ErrorReporter.INSTANCE.x(). */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    /**
     * Keeps only e's toString text, not e itself, so the recorded stack trace is that of the
     * RuntimeException built here; an IOException becomes "java.io.IOException: msg time is:
     * <millis>".
     */
    public static void reportException(Exception e) {
        String message = e + " time is: " + System.currentTimeMillis();
        crashLogger.recordException(new RuntimeException(message));
    }

    /** Records the throwable itself, stack trace included. */
    public static void recordException(Throwable t) {
        crashLogger.recordException(t);
    }

    /** Leaves a message in the crash log of the next report. */
    public static void log(String message) {
        crashLogger.log(message);
    }

    /** Records a caught exception that the app recovered from. */
    public static void logException(Throwable t) {
        crashLogger.recordException(t);
    }

    public static void reportError(String errorMessage) {
        errorMessage += " time is: " + System.currentTimeMillis();
        crashLogger.recordException(new RuntimeException(errorMessage));
    }

    public static void reportError(Throwable error) {
        // A null message becomes the text "null" through String.valueOf, so the report is still
        // sent.
        reportError(String.valueOf(error.getMessage()));
    }

    public static void reportVehicleNotFound(String vehicleId) {
        reportError("vehicle not found, vehicle id is: " + vehicleId + "\nvehicle manager initialised ? " + VehicleFragmentDataManager.Companion.getCurrentInstance().isInitialised() + "\n" + PreferenceStore.getDefault().getString("username", "") + "\n");
    }

    public static void reportTaltaZoNotFound(String vehicleId) {
        reportError("taltazo not found, taltazo id is: " + vehicleId + "\ntaltazo manager initialised ? " + TaltaZoDataManager.getInstance().isInitialised() + "\n" + PreferenceStore.getDefault().getString("username", "") + "\n");
    }

    public static void reportApiError(String url, int errorCode, JSONObject error) {
        // A null error body is reported as an empty message, while errorCode fills the %d slot.
        String errorMessage = error != null ? error.toString() : "";
        String toReport = String.format("URL : %s\nError Code : %d\n Error Message : %s", url, errorCode, errorMessage);
        crashLogger.recordException(new RuntimeException(toReport));
    }

    public static void reportVehicleNotFoundForDriver(String vId, String driver) {
        String reportText = String.format("%s%s\n%s%s\n%s%s\n%s", "vehicle not found, vehicle id is: ", vId, "assigned to driver :", driver, "is Vehicle manager initialised ? ", VehicleFragmentDataManager.Companion.getCurrentInstance().isInitialised(), PreferenceStore.getDefault().getString("username", ""));
        reportError(reportText);
    }

}
