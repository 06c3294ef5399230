/*
 * Raw Provider whose get() builds a new GpsApplier on each call, with apiService still unset.
 */
package app.taltazo.ui;

import javax.inject.Provider;

public final class GpsApplierProvider implements Provider {

    public static GpsApplier provideGpsApplier() {
        return new GpsApplier();
    }

    @Override
    public GpsApplier get() {
        return provideGpsApplier();
    }
}
