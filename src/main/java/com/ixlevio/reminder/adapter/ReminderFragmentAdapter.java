/*
 * Keeps its own copy of the reminders and builds rows from it: setReminders swaps the whole set,
 * and removeReminder drops one row by id. A long press sends a delete request through the
 * ReminderHttpService field and removes the row only once the server reports success. The
 * constructor calls injectReminderAdapter on itself. The public context and service fields are
 * read when rows bind and when a delete fails.
 */
package com.ixlevio.reminder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.reminder.service.ReminderHttpService;
import com.ixlevio.reminder.service.model.ServiceReminder;

import java.util.ArrayList;
import java.util.List;

import app.di2.ServiceLocator;
import app.map.marker.ToastHelper;
import app.network.callback.RetryingCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the service reminders of a vehicle, one row each with its due distance or ignition hours;
 * a long press deletes the reminder through the reminder service.
 */
public class ReminderFragmentAdapter extends RecyclerView.Adapter<ReminderFragmentAdapter.ReminderViewHolder> {

    public Context context;
    public ReminderHttpService reminderService;
    private final List<ServiceReminder> reminders = new ArrayList<>();

    public ReminderFragmentAdapter() {
        ServiceLocator.getInstance().buildNetworkComponent().injectReminderAdapter(this);
    }

    public void setReminders(List<ServiceReminder> items) {
        reminders.clear();
        // A null list leaves the adapter empty rather than failing.
        if (items != null) {
            reminders.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeReminder(long id) {
        // Linear search by id: only the first match is removed, and an unknown id changes nothing.
        for (int i = 0; i < reminders.size(); i++) {
            if (reminders.get(i).id == id) {
                reminders.remove(i);
                // Notifying just this index lets the list animate the removal instead of redrawing
                // everything.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    private void deleteReminder(final ServiceReminder reminder) {
        reminderService.deleteReminder(reminder.id).enqueue(new RetryingCallback<Void>() {
            @Override
            public void handleSuccess(Call<Void> call, Response<Void> response) {
                // Removed by id, not by the bound position, because rows may have moved while the
                // request was in flight.
                removeReminder(reminder.id);
            }

            @Override
            public void handleFailure(Call<Void> call, Throwable t) {
                ToastHelper.showShortToast(context.getString(R.string.some_err_occ));
            }
        });
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        final ServiceReminder reminder = reminders.get(position);
        holder.title.setText(reminder.name);
        // A positive kmsDriven picks the distance text; otherwise the hours text is used, even
        // when both are 0. For example, kmsDriven 0 and ignitionHours 250 show the hours string
        // with 250.
        holder.subtitle.setText(reminder.kmsDriven > 0
                ? context.getString(R.string.reminder_due_kms, reminder.kmsDriven)
                : context.getString(R.string.reminder_due_hours, reminder.ignitionHours));
        holder.itemView.setOnLongClickListener(v -> {
            deleteReminder(reminder);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    static class ReminderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ReminderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }
    }
}
