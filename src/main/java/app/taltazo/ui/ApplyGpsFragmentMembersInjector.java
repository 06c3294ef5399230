package app.taltazo.ui;

import com.ixlevio.fuel.ApplyGpsFragment;

import g.b_2;

/**
 * Assigns the GpsApplier directly onto ApplyGpsFragment.
 */
public final class ApplyGpsFragmentMembersInjector implements b_2<ApplyGpsFragment> {

    public static void injectApplier(ApplyGpsFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

}
