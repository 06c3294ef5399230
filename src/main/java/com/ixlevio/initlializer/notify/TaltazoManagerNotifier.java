package com.ixlevio.initlializer.notify;

/**
 * EventBus event for the taltazo (toll tag) screens: a request finished, or a screen should open or close. The message names what happened; the object, when given, carries the
 * result (a response body, an error message, a model).
 */
public class TaltazoManagerNotifier {

    private final String message;
    private final Object object;

    public TaltazoManagerNotifier(String message) {
        this(message, null);
    }

    public TaltazoManagerNotifier(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
