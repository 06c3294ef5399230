package app.taltazo.ui;

import i.a.a;

/**
 * Returns a new GpsApplier on each call, with apiService still unset.
 */
public final class GpsApplierProvider implements a {

    public static GpsApplier provideGpsApplier() {
        return new GpsApplier();
    }
}
