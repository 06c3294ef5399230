package app.onboarding.adapter;

import android.content.Context;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Sets the navigator into session and the context on VehicleTypeAdapter.
 */
public final class OnboardingInjector implements b_2<VehicleTypeAdapter> {
    public static void injectTracker(VehicleTypeAdapter instance, Navigator sessionManager) {
        instance.session = sessionManager;
    }
    public static void injectContext(VehicleTypeAdapter instance, Context context) {
        instance.context = context;
    }
}
