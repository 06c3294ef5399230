/*
 * EventBus message with an optional payload; DataFetcher's onAppInitReceived switches on the
 * message.
 */
package app.core.manager;

import app.error.AppException;

public class DataEvent extends AppException {
    public DataEvent(String message) {
        super(message);
    }

    public DataEvent(String message, Object object) {
        super(message, object);
    }
}
