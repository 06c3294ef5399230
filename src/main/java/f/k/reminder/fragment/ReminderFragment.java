/*
 * Lists reminders for one vehicle id taken from its arguments. Before inflating, loadReminders
 * asks the ServiceLocator for an alert repository keyed by that id and context and has it inject
 * this fragment; onDestroyView clears that repository again. setupController builds a
 * ReminderFragmentController that onStart starts, onStop stops, and onResult tells to remove a
 * reminder by id.
 */
package f.k.reminder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.ixlevio.R;
import com.ixlevio.reminder.fragment.ReminderFragmentController;

import ui.base.EventAwareFragment;
import app.di2.ServiceLocator;
import app.core.search.inject.InAppNotifState;

public class ReminderFragment extends EventAwareFragment {

    /**
     * The vehicle id is stored in arguments under vehicle_id so it survives fragment recreation
     * and loadReminders can read it back.
     */
    public static Fragment newInstance(long vehicleId) {
        final Bundle arguments = new Bundle();
        arguments.putLong("vehicle_id", vehicleId);
        final Fragment fragment = new ReminderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "Reminder";
    }

    @Override
    public void onResult(long id,boolean deleteSuccessful) {
        controller.removeReminder(id);
    }

    public ReminderFragmentController controller;

    public final void loadReminders() {
        // A missing key reads as 0 rather than failing, because Bundle.getLong defaults to zero.
        final Long vehicleId = getArguments().getLong("vehicle_id");
        ServiceLocator.getInstance().provideAlertRepository(vehicleId, getContext()).inject(this);
    }

    @Override
    public void initSearch(SearchView searchView) {

    }

    @Override
    public void onMenuItemActionCollapse() {

    }

    @Override
    public void onMenuItemActionExpand() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens before the layout is inflated.
        loadReminders();
        setHasOptionsMenu(true);
        return setupUI(inflater, container, R.layout.fragment_reminder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceLocator.getInstance().clearAlertRepository();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        controller.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        controller.stop();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the in-app notification when this screen is eligible; otherwise any pending
        // notification is removed.
        if(InAppNotifState.INSTANCE.isEligibleForScreen(7)){
            showInAppNotif(R.id.inAppNotifContainer, "Reminder");
        }else if(InAppNotifState.INSTANCE.isNotifPending()){
            removeInAppNotif();
        }
    }

    @Override
    public void setupController(View containerView) {
        super.setupController(containerView);
        controller = new ReminderFragmentController(getContext(), containerView,
                getFragmentManager());
    }

    /**
     * Returns the same fixed string as getScreenName.
     */
    @Override
    public String getQuery() {
        return "Reminder";
    }
}
