/*
 * EventBus message carrying a type tag and an arbitrary payload through AppException's
 * two-argument constructor.
 */
package app.eta;

import app.error.AppException;

public class ResponseEvent extends AppException {


    public ResponseEvent(String type, Object message) {
        super(type, message);
    }
}
