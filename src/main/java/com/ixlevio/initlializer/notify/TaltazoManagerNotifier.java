/*
 * Passes its message and an optional payload to AppException's constructor, with null when only a
 * message is given. TransactionController matches the message against
 * taltazo_transaction_fetch_success and taltazo_transaction_fetch_failure.
 */
package com.ixlevio.initlializer.notify;

import app.error.AppException;

/**
 * EventBus event for the taltazo (toll tag) screens: a request finished, or a screen should open or close. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model). The landing screen and the cards tab take it
 * as an AppException.
 */
public class TaltazoManagerNotifier extends AppException {

    public TaltazoManagerNotifier(String message) {
        super(message, null);
    }

    public TaltazoManagerNotifier(String message, Object object) {
        super(message, object);
    }
}
