package app.vehicle.filter;

import android.content.Context;

import dagger.MembersInjector;

public final class IdlingFilterInjector implements MembersInjector<IdlingVehicleFilter> {


    /**
     * Sets the context on the idling filter during injection.
     */
    public static void injectContext(IdlingVehicleFilter android, Context context) {
        android.context = context;
    }
}
