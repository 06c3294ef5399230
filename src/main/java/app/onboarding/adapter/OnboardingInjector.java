package app.onboarding.adapter;

import android.content.Context;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Sets the navigator into session and the context on VehicleTypeAdapter.
 */
public final class OnboardingInjector implements MembersInjector<VehicleTypeAdapter> {
    public static void injectTracker(VehicleTypeAdapter instance, Navigator sessionManager) {
        instance.session = sessionManager;
    }
    public static void injectContext(VehicleTypeAdapter instance, Context context) {
        instance.context = context;
    }
}
