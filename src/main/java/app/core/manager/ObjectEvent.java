/*
 * Pairs a message with an arbitrary payload, built on AppException.
 */
package app.core.manager;

import app.error.AppException;

public class ObjectEvent extends AppException {
    public ObjectEvent(String message, Object object) {
        super(message, object);
    }
}
