/*
 * Reminder add request whose hours value Gson reads from and writes to the JSON key
 * ignition_hours, exposed through the overridden getIgnitionsHours.
 */
package app.reminder.service.request;

import com.ixlevio.reminder.service.model.service.ServiceReminderAddRequest;

import com.google.gson.annotations.SerializedName;

public class IgnitionHoursReminderRequest extends ServiceReminderAddRequest {
    @SerializedName("ignition_hours")
    private int ignitionHours;

    @Override
    public int getIgnitionsHours() {
        return ignitionHours;
    }
}
