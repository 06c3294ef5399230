/*
 * Exception built with a null message; its protected constructor limits creation to subclasses and
 * this package.
 */
package app.errors.base;

import app.error.AppException;

public class NoDataException extends AppException {
    protected NoDataException() {
        super(null);
    }
}
