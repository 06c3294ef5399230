/*
 * Obtains a single location fix for a callback. requestLocation listens to the GPS provider, and
 * to the network provider when it is enabled, under a ten-second timer. The first listener fix
 * cancels the timer and removes both listeners; if the timer fires first, it removes the listeners
 * and reports the newest last-known fix or null. When GPS is off, it instead asks Google Play
 * services whether location settings need changing and may show the system dialog, while the
 * callback, timer and enabled flags are fields shared by all these paths.
 */
package app.map.marker;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import app.common.ErrorReporter;

import java.util.Timer;
import java.util.TimerTask;

public class LocationFinder implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Provider states from the last requestLocation. A failed check leaves the previous value,
     * which starts as false.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    /**
     * Replaced on each GPS request, because a cancelled java.util.Timer cannot schedule again.
     */
    public Timer timer;
    public Context context;
    public GoogleApiClient googleApiClient;
    /**
     * Set once a settings dialog has been started, so each instance shows the dialog at most once.
     */
    public boolean settingsPrompted = false;

    public LocationCallback callback;
    public LocationManager locationManager;

    /**
     * Delivers the first GPS fix, cancels the timeout and unregisters both listeners, so no
     * further fixes from either provider reach the callback.
     */
    public LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            timer.cancel();
            callback.onLocationFound(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };

    /**
     * Mirror of gpsListener for the network provider.
     */
    public LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            timer.cancel();
            callback.onLocationFound(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };

    /**
     * A timer is created up front so that the listeners and stopLocationUpdates can call cancel
     * before any request has been made.
     */
    public LocationFinder(Context context) {
        this.context = context;
        timer = new Timer();
        if (locationManager == null) {
            this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * Receives the found location, or null when the timeout finds no last-known fix.
     */
    public abstract static class LocationCallback {
        public abstract void onLocationFound(Location location);
    }

    /**
     * Only an enabled GPS provider starts live updates. With GPS off, the network provider is not
     * used and the settings check runs instead. requestLocationUpdates without a Looper delivers
     * on the calling thread's Looper, so call this from a thread that has one.
     */
    public void requestLocation(LocationCallback callback) {
        this.callback = callback;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        if (gpsEnabled) {
            // A minimum time and distance of 0 request every update. The listener unregisters
            // itself after the first one.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }

            timer = new Timer();
            // After 10000 ms, LocationTimeoutTask delivers a last-known location instead.
            timer.schedule(new LocationTimeoutTask(), 10000);
        } else {
            checkLocationSettings(context);
        }
    }

    /**
     * Disconnects any previous client, connects a new one and asks the Settings API whether
     * high-accuracy location is satisfied. Only RESOLUTION_REQUIRED is acted on, and this path
     * never calls the location callback.
     */
    public final void checkLocationSettings(final Context context) {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            if (!settingsPrompted) {
                                // The result of the dialog returns to the Activity's
                                // onActivityResult with request code 1004. A context that is not
                                // an Activity throws ClassCastException, which the second catch
                                // reports.
                                status.startResolutionForResult((Activity) context, 1004);
                                // Set only after the dialog starts, so a failed attempt can be
                                // retried on the next call.
                                settingsPrompted = true;
                            }
                        } catch (IntentSender.SendIntentException e) {
                        } catch (Exception e) {
                            ErrorReporter.INSTANCE.reportException(e);
                        }
                        break;
                }

            }
        });
    }

    /**
     * Runs on the Timer's background thread, so the callback may be invoked off the main thread
     * from here.
     */
    public class LocationTimeoutTask extends TimerTask {
        @Override
        public void run() {
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            Location netLocation = null, gpsLocation = null;
            if (gpsEnabled) gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (networkEnabled) netLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            //if there are both values use the latest one
            if (gpsLocation != null && netLocation != null) {
                // Example: a GPS fix stamped 1000 ms and a network fix stamped 2000 ms deliver the
                // network fix. Equal times also pick the network fix.
                if (gpsLocation.getTime() > netLocation.getTime())
                    callback.onLocationFound(gpsLocation);
                else
                    callback.onLocationFound(netLocation);
            } else if (gpsLocation != null) {
                callback.onLocationFound(gpsLocation);
            } else if (netLocation != null) {
                callback.onLocationFound(netLocation);
            } else {
                // Null tells the callback that neither enabled provider had a last-known fix.
                callback.onLocationFound(null);
            }
        }
    }

    /**
     * Works before any request, because the constructor already created a timer. Also disconnects
     * the settings client if one was built.
     */
    public void stopLocationUpdates() {
        timer.cancel();
        locationManager.removeUpdates(networkListener);
        locationManager.removeUpdates(gpsListener);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Connection events are not used; the settings result arrives through the ResultCallback
     * instead.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
