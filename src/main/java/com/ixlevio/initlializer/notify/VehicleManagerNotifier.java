package com.ixlevio.initlializer.notify;

/**
 * EventBus event for the vehicle screens. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model).
 */
public class VehicleManagerNotifier {

    private final String message;
    private final Object object;

    public VehicleManagerNotifier(String message) {
        this(message, null);
    }

    public VehicleManagerNotifier(String message, Object object) {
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
