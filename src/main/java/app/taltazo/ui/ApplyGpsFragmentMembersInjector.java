package app.taltazo.ui;

import com.ixlevio.fuel.ApplyGpsFragment;

import dagger.MembersInjector;

/**
 * Assigns the GpsApplier directly onto ApplyGpsFragment.
 */
public final class ApplyGpsFragmentMembersInjector implements MembersInjector<ApplyGpsFragment> {

    public static void injectApplier(ApplyGpsFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

}
