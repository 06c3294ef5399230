/*
 * Event carrying a message and an object, built on AppException's two-argument constructor.
 */
package app.vehicle.event;

import app.error.AppException;

public class SpinnerItemEvent extends AppException {
    public SpinnerItemEvent(String message, Object object) {
        super(message, object);
    }

}
