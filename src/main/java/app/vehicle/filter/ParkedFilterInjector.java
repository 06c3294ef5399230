package app.vehicle.filter;

import android.content.Context;

import dagger.MembersInjector;

public final class ParkedFilterInjector implements MembersInjector<ParkedVehicleFilter> {


    /**
     * Sets the context on the parked filter during injection.
     */
    public static void injectContext(ParkedVehicleFilter android, Context context) {
        android.context = context;
    }
}
