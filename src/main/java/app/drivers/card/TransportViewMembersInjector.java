package app.drivers.card;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the driver repository into the list view holder.
 */
public final class TransportViewMembersInjector implements
        MembersInjector<DriverListViewHolder> {
    public static void injectRouter(DriverListViewHolder instance,
                             DriverRepository driversApiService) {
        instance.driversHttpApiService = driversApiService;
    }
}
