/*
 * A threshold comes only from an overriding getter; the base class stores no fields to hold one.
 */
package com.ixlevio.reminder.service.model.service;

/**
 * Base of the service reminder requests. Subclasses carry the threshold that triggers the
 * reminder (distance driven or ignition hours); both read 0 here.
 */
public class ServiceReminderAddRequest {
    public int getKmsDriven() {
        return 0;
    }

    public int getIgnitionsHours() {
        return 0;
    }
}
