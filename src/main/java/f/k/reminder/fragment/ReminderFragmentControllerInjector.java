package f.k.reminder.fragment;

import com.ixlevio.reminder.fragment.ReminderFragmentController;
import com.ixlevio.reminder.service.ReminderHttpService;

import dagger.MembersInjector;

public final class ReminderFragmentControllerInjector implements MembersInjector<ReminderFragmentController> {
    public ReminderFragmentControllerInjector() {
    }

    public static void injectService(ReminderFragmentController controller, ReminderHttpService service) {
        controller.service = service;
    }

}
