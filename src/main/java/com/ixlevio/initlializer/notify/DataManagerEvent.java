/*
 * Immutable pair of a message string and an optional payload, both fixed at construction.
 */
package com.ixlevio.initlializer.notify;

/**
 * EventBus event for a data manager (vehicles, drivers, sensors, cards ...) finished loading or updating. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model).
 */
public class DataManagerEvent {

    private final String message;
    private final Object object;

    public DataManagerEvent(String message) {
        // The one-argument form is the same event with a null payload, so subscribers must expect
        // getObject to return null.
        this(message, null);
    }

    public DataManagerEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
