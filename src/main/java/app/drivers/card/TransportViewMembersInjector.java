package app.drivers.card;

import app.drivers.data.DriverRepository;

import g.b_2;

/**
 * Static setter that writes the driver repository into the list view holder.
 */
public final class TransportViewMembersInjector implements
        b_2<DriverListViewHolder> {
    public static void injectRouter(DriverListViewHolder instance,
                             DriverRepository driversApiService) {
        instance.driversHttpApiService = driversApiService;
    }
}
