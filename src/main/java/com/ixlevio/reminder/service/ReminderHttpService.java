package com.ixlevio.reminder.service;

/**
 * Retrofit service for the reminder screens (built by app.di.ApiModule). No code in the tree calls
 * a method on it yet, so it declares none.
 */
public interface ReminderHttpService {
}
