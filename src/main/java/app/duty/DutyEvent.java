/*
 * Carries a message key and a payload object through AppException's constructor, so they can be
 * posted over EventBus.
 */
package app.duty;

import app.error.AppException;

public class DutyEvent extends AppException {
    public DutyEvent(String message, Object object) {
        super(message, object);
    }
}
