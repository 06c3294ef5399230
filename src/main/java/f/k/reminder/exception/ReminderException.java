/*
 * Reminder-specific AppException carrying a reason and, optionally, the failed response object
 * handed to the parent.
 */
package f.k.reminder.exception;

import app.error.AppException;

public class ReminderException extends AppException {
    public ReminderException(final String reason) {
        super(reason);
    }

    public ReminderException(final String reason, final Object failedResponseObject) {
        super(reason, failedResponseObject);
    }
}
