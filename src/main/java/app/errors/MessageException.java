/*
 * Exception type that forwards a message, and optionally an attached data object, to AppException
 * unchanged.
 */
package app.errors;

import app.error.AppException;

public class MessageException extends AppException {
    public MessageException(String message) {
        super(message);
    }

    public MessageException(String message, Object data) {
        super(message, data);
    }
}
