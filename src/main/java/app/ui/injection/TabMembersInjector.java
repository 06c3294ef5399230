package app.ui.injection;

import app.core.manager.RatingManager;
import com.app.common.feedback.RatingViewModel;

import dagger.MembersInjector;

/**
 * Dependency Injector for {@link RatingViewModel}
 */
public final class TabMembersInjector implements MembersInjector<RatingViewModel> {
  private final javax.inject.Provider<RatingManager> fieldsProvider;

  public TabMembersInjector(javax.inject.Provider<RatingManager> fieldsProvider) {
    this.fieldsProvider = fieldsProvider;
  }

    /**
     * Injects the required members {@link RatingManager} to
     * {@link RatingViewModel}
     *
     * @param ratingViewModel {@link RatingViewModel}
     * @param ratingManager   {@link RatingManager}
     */
    public static void injectRatingManager(RatingViewModel ratingViewModel,
                                    RatingManager ratingManager) {
        // Writes the field directly, so RatingViewModel must keep ratingManager non-private and
        // visible in this package.
        ratingViewModel.ratingManager = ratingManager;
    }

  @Override
  public void injectMembers(RatingViewModel instance) {
    injectRatingManager(instance, fieldsProvider.get());
  }
}
