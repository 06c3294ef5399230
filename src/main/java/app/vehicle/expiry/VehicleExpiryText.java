/*
 * Builds user-facing texts from string resources about a vehicle's subscription expiry and about
 * renewal counts. It also looks up a vehicle's location or movement status in the current
 * VehicleFragmentDataManager. getExpiryText names the day when the expiry falls yesterday, today
 * or tomorrow, and otherwise falls back to a short-month date. getRenewalText picks one of several
 * messages from two counts. Every method is static and keeps no state.
 */
package app.vehicle.expiry;

import android.content.res.Resources;

import com.ixlevio.R;
import com.ixlevio.landing.vehiclefragment.model.Location;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import app.core.search.inject.FeatureGate;
import app.format.DateFormats;
import app.map.marker.DateFormatter;
import app.vehicle.manager.VehicleFragmentDataManager;

public class VehicleExpiryText {

    /**
     * Only a vehicle with GPS installed that is flagged as expired or expiring gets text, and any
     * other vehicle gets an empty string. Those flags come from the vehicle itself, not from
     * comparing the timestamp with now.
     */
    public static String getExpiryText(Vehicle vehicle, Resources resources) {
        long currentTime = System.currentTimeMillis();
        // The expiry time itself; every day-window comparison below uses it.
        long expiredTime = vehicle.getExpires_at();

        // Today's bounds are used by both branches, while yesterday's and tomorrow's bounds are
        // computed only in the branch that needs them.
        long startOfToday = DateFormatter.getDayStart(currentTime, 0);
        long endOfToday = DateFormatter.getDayEnd(currentTime, 0);

        long startOfTomorrow;
        long endOfTomorrow;
        long startOfYesterday;
        long endOfYesterday;

        if (vehicle.isGpsInstalled()) {
            if (vehicle.isExpired()) {
                startOfYesterday = DateFormatter.getDayStart(currentTime, -1);
                endOfYesterday = DateFormatter.getDayEnd(currentTime, -1);
                // The comparisons are strict, so an expiry exactly equal to a bound fails that
                // window and falls through to the next test, and finally to the dated message.
                if (expiredTime > startOfToday && expiredTime < endOfToday) {
                    return resources.getString(R.string.subs_expired_today);
                } else if (expiredTime > startOfYesterday && expiredTime < endOfYesterday) {
                    return resources.getString(R.string.subs_expired_yesterday);
                } else {
                    return String.format(resources.getString(R.string.subs_expired_since), DateFormats
                            .instance.formatDateShortMonth()
                            .format(expiredTime));
                }
            } else if (vehicle.isExpiring()) {
                startOfTomorrow = DateFormatter.getDayStart(currentTime, 1);
                endOfTomorrow = DateFormatter.getDayEnd(currentTime, 1);
                if (expiredTime > startOfToday && expiredTime < endOfToday) {
                    return resources.getString(R.string.subs_expiring_today);
                } else if (expiredTime > startOfTomorrow && expiredTime < endOfTomorrow) {
                    return resources.getString(R.string.subs_expiring_tomorrow);
                } else {
                    return String.format(resources.getString(R.string.subs_expiring_on),
                            DateFormats.instance.formatDateShortMonth()
                                    .format(expiredTime));
                }
            }
        }

        return "";
    }

    /**
     * For example, 0 expired and 3 expiring gives veh_not_expired_and_expiring filled with 3. 2
     * expired and 0 expiring gives veh_expired_and_no_expiring filled with 2. 0 and 0 gives an
     * empty string.
     */
    public static String getRenewalText(int expiredCount, int expiringCount, Resources resources) {
        if (expiredCount == 0 && expiringCount == 0) {
            return "";
        } else if (expiredCount == 0) {
            String text = String
                    .format(resources.getString(R.string.veh_not_expired_and_expiring), expiringCount);
            return text;
        } else if (expiringCount == 0) {
            String text = String
                    .format(resources.getString(R.string.veh_expired_and_no_expiring), expiredCount);
            return text;
        } else {
            // When both counts are nonzero, the combined message is used. The
            // raise_renewal_request sentence is appended after a space only when the
            // general_vehicle_renewal feature is enabled.
            if (FeatureGate.Companion.getInstance()
                    .isFeatureEnabled("general_vehicle_renewal")) {
                String text = String
                        .format(resources.getString(R.string.veh_expired_and_expiring), expiredCount, expiringCount);

                text = String.format("%s %s", text, resources.getString(R.string.raise_renewal_request));

                return text;
            } else {
                String text = String
                        .format(resources.getString(R.string.veh_expired_and_expiring), expiredCount, expiringCount);

                return text;
            }
        }
    }

    /**
     * Returns null when no vehicle with that id is found, and otherwise returns whatever location
     * the vehicle holds.
     */
    public static Location getVehicleLocation(long id){
        Vehicle vehicle = VehicleFragmentDataManager.Companion.getCurrentInstance().getVehicleById(id);

        if(vehicle!=null){
            return vehicle.getLocation();
        }
        return null;
    }

    /**
     * Looks up the vehicle the same way getVehicleLocation does.
     */
    public static int getMovementStatus(long id){
        Vehicle vehicle = VehicleFragmentDataManager.Companion.getCurrentInstance().getVehicleById(id);

        // status returned for an unknown vehicle
        if(vehicle==null) return 6;

        return vehicle.getMovementStatus();

    }
}
