package app.card.dialog;

import dagger.MembersInjector;

public final class CardTimestampInjector implements MembersInjector<ChangeVehicleDialog> {
    public static void injectTimestamp(ChangeVehicleDialog instance, Long timestamp) {
        // The Long is stored in selectedId. Null is kept.
        instance.selectedId = timestamp;
    }
}
