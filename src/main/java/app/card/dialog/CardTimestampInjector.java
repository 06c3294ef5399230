package app.card.dialog;

import g.b_2;

public final class CardTimestampInjector implements b_2<ChangeVehicleDialog> {
    public static void injectTimestamp(ChangeVehicleDialog instance, Long timestamp) {
        // The Long is stored in selectedId. Null is kept.
        instance.selectedId = timestamp;
    }
}
