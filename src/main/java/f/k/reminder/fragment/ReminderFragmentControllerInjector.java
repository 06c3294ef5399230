package f.k.reminder.fragment;

import com.ixlevio.reminder.fragment.ReminderFragmentController;
import com.ixlevio.reminder.service.ReminderHttpService;

import g.b_2;

public final class ReminderFragmentControllerInjector implements b_2<ReminderFragmentController> {
    public ReminderFragmentControllerInjector() {
    }

    public static void injectService(ReminderFragmentController controller, ReminderHttpService service) {
        controller.service = service;
    }

}
