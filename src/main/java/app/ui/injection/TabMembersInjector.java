package app.ui.injection;

import app.core.manager.RatingManager;

import g.b_2;

/**
 * Dependency Injector for {@link RatingViewModel}
 */
public final class TabMembersInjector implements b_2<RatingViewModel> {
    /**
     * Injects the required members {@link RatingManager} to
     * {@link RatingViewModel}
     *
     * @param ratingViewModel {@link RatingViewModel}
     * @param ratingManager   {@link RatingManager}
     */
    public static void injectFields(RatingViewModel ratingViewModel,
                                    RatingManager ratingManager) {
        // Writes the field directly, so RatingViewModel must keep ratingManager non-private and
        // visible in this package.
        ratingViewModel.ratingManager = ratingManager;
    }
}
