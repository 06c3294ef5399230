package app.vehicle.list.ui;

import android.content.Context;

import dagger.MembersInjector;

public final class VehiclePresenterInjector implements MembersInjector<VehicleStatePresenter> {

    /**
     * Supplies the context later used to build the spinner adapter.
     */
    public static void injectContext(VehicleStatePresenter android, Context context) {
        android.context2 = context;
    }
}
