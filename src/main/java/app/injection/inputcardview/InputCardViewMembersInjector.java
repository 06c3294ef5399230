/*
 * Supplies a MovementReportFragment with a MapUtils and a TimeUtils, stored in its mapUtils and
 * reportUtil fields. injectMembers takes one value from each of its two providers per call and
 * writes them through the static setters.
 */
package app.injection.inputcardview;

import com.ixlevio.common.util.MapUtils;
import app.clock.TimeUtils;

import dagger.MembersInjector;

public final class InputCardViewMembersInjector implements MembersInjector<MovementReportFragment> {
  /**
   * Yields the MapUtils for mapUtils.
   */
  private final javax.inject.Provider<MapUtils> presenterProvider;
  /**
   * Yields the TimeUtils for reportUtil.
   */
  private final javax.inject.Provider<TimeUtils> repositoryProvider;

  public InputCardViewMembersInjector(javax.inject.Provider<MapUtils> presenterProvider, javax.inject.Provider<TimeUtils> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectMapUtils(MovementReportFragment instance,
                                MapUtils mapUtils) {
        instance.mapUtils = mapUtils;
    }

    public static void injectReportUtil(MovementReportFragment instance, TimeUtils reportUtil) {
        instance.reportUtil = reportUtil;
    }

  @Override
  public void injectMembers(MovementReportFragment instance) {
    injectMapUtils(instance, presenterProvider.get());
    injectReportUtil(instance, repositoryProvider.get());
  }
}
