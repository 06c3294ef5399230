/*
 * Event payload holding a message key and an optional object; GpsApplier posts these on EventBus.
 */
package app.taltazo.ui;

import app.error.AppException;

public class EventMessage extends AppException {
    public EventMessage(String message) {
        super(message);
    }

    public EventMessage(String message, Object object) {
        super(message, object);
    }
}
