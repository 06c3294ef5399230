/*
 * Two calls keyed by numeric ids in the path: fetching one vehicle's reminders as a list, and
 * deleting a single reminder, whose response body is Void.
 */
package com.ixlevio.reminder.service;

import com.ixlevio.reminder.service.model.ServiceReminder;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for the service reminders of a vehicle (built by app.di.ApiModule).
 */
public interface ReminderHttpService {
    @GET("api/v1/vehicles/{vehicle_id}/reminders")
    Call<List<ServiceReminder>> getReminders(@Path("vehicle_id") long vehicleId);

    @DELETE("api/v1/reminders/{reminder_id}")
    Call<Void> deleteReminder(@Path("reminder_id") long reminderId);
}
