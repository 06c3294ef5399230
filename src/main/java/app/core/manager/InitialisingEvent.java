/*
 * Posted when an Initialisable becomes initialised; the payload is that object.
 */
package app.core.manager;

import app.error.AppException;

public class InitialisingEvent extends AppException {

    public InitialisingEvent(String message, Object object) {
        super(message, object);
    }

}
