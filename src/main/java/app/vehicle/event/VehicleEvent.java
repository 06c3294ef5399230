/*
 * Pairs a message with an arbitrary object via AppException's constructor.
 */
package app.vehicle.event;

import app.error.AppException;

public class VehicleEvent extends AppException {
    public VehicleEvent(String message, Object object) {
        super(message, object);
    }

}
