/*
 * Owns the reminder list's adapter and the empty-state text inside the given container view, and
 * loads data only between start() and stop(). start() takes the vehicle id from the
 * activity-scoped VehicleDetailViewModel, requests that vehicle's reminders and keeps the call so
 * that stop() can cancel it. The empty text is recomputed after every load, failure and local
 * removal.
 */
package com.ixlevio.reminder.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.reminder.adapter.ReminderFragmentAdapter;
import com.ixlevio.reminder.service.ReminderHttpService;
import com.ixlevio.reminder.service.model.ServiceReminder;

import java.util.List;

import app.di2.ServiceLocator;
import app.network.callback.RetryingCallback;
import app.vehicle.icon.injection.VehicleDetailViewModel;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Drives the reminder screen: loads the reminders of the vehicle shown by the hosting vehicle
 * screen while started, and lists them; an empty list shows the empty text.
 */
public class ReminderFragmentController {

    public ReminderHttpService service;
    private final Context context;
    private final FragmentManager fragmentManager;
    private final ReminderFragmentAdapter adapter = new ReminderFragmentAdapter();
    private final TextView emptyText;
    private Call<List<ServiceReminder>> pending;

    public ReminderFragmentController(Context context, View containerView, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        ServiceLocator.getInstance().buildNetworkComponent().injectReminderFragment(this);
        RecyclerView list = containerView.findViewById(R.id.reminder_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        emptyText = containerView.findViewById(R.id.reminder_empty);
    }

    /**
     * The ViewModel is scoped to the activity, so this reads the same instance the vehicle screen
     * feeds; any other kind of context yields no id.
     */
    private Long currentVehicleId() {
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        return new ViewModelProvider((FragmentActivity) context).get(VehicleDetailViewModel.class)
                .getVehicleIdUpdates().getValue();
    }

    public void start() {
        Long vehicleId = currentVehicleId();
        // Without a vehicle, no request is made and the empty text shows.
        if (vehicleId == null) {
            showEmpty(true);
            return;
        }
        pending = service.getReminders(vehicleId);
        pending.enqueue(new RetryingCallback<List<ServiceReminder>>() {
            @Override
            public void handleSuccess(Call<List<ServiceReminder>> call, Response<List<ServiceReminder>> response) {
                List<ServiceReminder> reminders = response.body();
                adapter.setReminders(reminders);
                // A null body counts as empty, matching setReminders, which clears the list for
                // null.
                showEmpty(reminders == null || reminders.isEmpty());
            }

            @Override
            public void handleFailure(Call<List<ServiceReminder>> call, Throwable t) {
                // On failure the rows already listed stay; the empty text shows only when there
                // are none.
                showEmpty(adapter.getItemCount() == 0);
            }
        });
    }

    public void stop() {
        // Cancelling and then clearing pending makes repeated stop() calls harmless.
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
    }

    public void removeReminder(long id) {
        // Keeps the empty text in step with the rows after a local removal.
        adapter.removeReminder(id);
        showEmpty(adapter.getItemCount() == 0);
    }

    private void showEmpty(boolean empty) {
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
