/*
 * Assigns a PerformanceController's repository and pickerState fields from two Providers.
 * injectMembers fetches the repository first and the picker state second, one get() each per
 * instance, and each assignment is also exposed as a static method for direct use.
 */
package f.k.n.d.performance;

import com.ixlevio.dashboard.performance.fragment.PerformanceController;

import app.map.marker.PickerState;
import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class PerformanceInjector implements MembersInjector<PerformanceController> {
  /**
   * Source of the DashboardRepository written to the controller's repository field.
   */
  private javax.inject.Provider<DashboardRepository> presenterProvider;
  /**
   * Source of the PickerState written to the controller's pickerState field.
   */
  private javax.inject.Provider<PickerState> trackerProvider;

  public PerformanceInjector(javax.inject.Provider<DashboardRepository> presenterProvider, javax.inject.Provider<PickerState> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

    public PerformanceInjector() {
    }

    public static void injectRepository(PerformanceController controller, DashboardRepository repository) {
        controller.repository = repository;
    }

    public static void injectPickerState(PerformanceController controller, PickerState pickerState) {
        controller.pickerState = pickerState;
    }

  @Override
  public void injectMembers(PerformanceController instance) {
    injectRepository(instance, presenterProvider.get());
    injectPickerState(instance, trackerProvider.get());
  }
}
