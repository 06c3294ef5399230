/*
 * EventBus message with a type tag, carrying a payload or, through the one-argument constructor,
 * none.
 */
package app.obbelor;

import app.error.AppException;

public class MobilizerEvent extends AppException {

    public MobilizerEvent(String type, Object message) {
        super(type, message);
    }

    public MobilizerEvent(String type) {
        super(type);
    }
}
