/*
 * Passes its message and an optional payload to AppException's constructor. The one-argument form
 * passes null, so subscribers that read the payload must handle null.
 */
package com.ixlevio.initlializer.notify;

import app.error.AppException;

/**
 * EventBus event for the prepaid card screens. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model). The cards tab takes it as an AppException, as it does the
 * app's other notifiers.
 */
public class PrepaidCardManagerNotifier extends AppException {

    public PrepaidCardManagerNotifier(String message) {
        super(message, null);
    }

    public PrepaidCardManagerNotifier(String message, Object object) {
        super(message, object);
    }
}
