package f.k.n.d.performance;

import com.ixlevio.dashboard.performance.fragment.PerformanceController;

import app.map.marker.PickerState;
import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class PerformanceInjector implements MembersInjector<PerformanceController> {
    public PerformanceInjector() {
    }

    /**
     * Gives the controller the repository it loads data from.
     */
    public static void injectPresenter(PerformanceController controller, DashboardRepository repository) {
        controller.repository = repository;
    }

    /**
     * Despite the method name, this stores a PickerState on the controller.
     */
    public static void injectTracker(PerformanceController controller, PickerState pickerState) {
        controller.pickerState = pickerState;
    }
}
