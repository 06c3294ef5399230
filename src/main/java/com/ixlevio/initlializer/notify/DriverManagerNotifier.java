/*
 * Carries a message and an optional payload through AppException's two-argument constructor; the
 * one-argument form passes null as the payload.
 */
package com.ixlevio.initlializer.notify;

import app.error.AppException;

/**
 * EventBus event for the driver screens. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model).
 */
public class DriverManagerNotifier extends AppException {

    public DriverManagerNotifier(String message) {
        super(message, null);
    }

    public DriverManagerNotifier(String message, Object object) {
        super(message, object);
    }
}
