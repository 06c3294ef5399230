/*
 * Wraps a message and an optional payload in AppException's two-argument constructor; the
 * one-argument form sends null as the payload.
 */
package com.ixlevio.initlializer.notify;

import app.error.AppException;

/**
 * EventBus event for the vehicle screens. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model).
 */
public class VehicleManagerNotifier extends AppException {

    public VehicleManagerNotifier(String message) {
        super(message, null);
    }

    public VehicleManagerNotifier(String message, Object object) {
        super(message, object);
    }
}
