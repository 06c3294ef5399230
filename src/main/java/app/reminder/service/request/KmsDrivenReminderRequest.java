/*
 * Reminder add request whose distance value Gson maps to and from the JSON key kms_driven,
 * returned through the overridden getKmsDriven.
 */
package app.reminder.service.request;

import com.ixlevio.reminder.service.model.service.ServiceReminderAddRequest;

import com.google.gson.annotations.SerializedName;

public class KmsDrivenReminderRequest extends ServiceReminderAddRequest {
    @SerializedName("kms_driven")
    private int kmsDriven;

    @Override
    public int getKmsDriven() {
        return kmsDriven;
    }
}
