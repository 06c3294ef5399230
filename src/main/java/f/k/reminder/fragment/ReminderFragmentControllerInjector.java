/*
 * Gives a ReminderFragmentController its ReminderHttpService: injectMembers takes one service from
 * the Provider per call and stores it through the static injectService, which can be used without
 * an injector instance.
 */
package f.k.reminder.fragment;

import com.ixlevio.reminder.fragment.ReminderFragmentController;
import com.ixlevio.reminder.service.ReminderHttpService;

import dagger.MembersInjector;

public final class ReminderFragmentControllerInjector implements MembersInjector<ReminderFragmentController> {
  private javax.inject.Provider<ReminderHttpService> serviceProvider;

  public ReminderFragmentControllerInjector(javax.inject.Provider<ReminderHttpService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

    public ReminderFragmentControllerInjector() {
    }

    /**
     * Overwrites any service already set on the controller.
     */
    public static void injectService(ReminderFragmentController controller, ReminderHttpService service) {
        controller.service = service;
    }

  @Override
  public void injectMembers(ReminderFragmentController instance) {
    injectService(instance, serviceProvider.get());
  }
}
