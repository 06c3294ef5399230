/*
 * Fills a ReminderFragmentAdapter's context and reminderService fields from two Providers.
 * injectMembers sets the context first and the service second, calling get() once on each per
 * adapter; the static setters allow the same assignments without an injector.
 */
package f.k.reminder.inject;

import android.content.Context;

import com.ixlevio.reminder.adapter.ReminderFragmentAdapter;
import com.ixlevio.reminder.service.ReminderHttpService;

import dagger.MembersInjector;

public final class ReminderFragmentAdapterInjector implements MembersInjector<ReminderFragmentAdapter> {
  /**
   * Supplies the Context stored on the adapter, which the adapter then holds until it is assigned
   * again.
   */
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<ReminderHttpService> serviceProvider;

  public ReminderFragmentAdapterInjector(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ReminderHttpService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

    public ReminderFragmentAdapterInjector() {
    }

    public static void injectContext(ReminderFragmentAdapter adapter, Context context) {
        adapter.context = context;
    }

    public static void injectReminderService(ReminderFragmentAdapter adapter, ReminderHttpService service) {
        adapter.reminderService = service;
    }

  @Override
  public void injectMembers(ReminderFragmentAdapter instance) {
    injectContext(instance, contextProvider.get());
    injectReminderService(instance, serviceProvider.get());
  }
}
