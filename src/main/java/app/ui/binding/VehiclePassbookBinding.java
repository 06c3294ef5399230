/*
 * Binds a vehicle passbook layout whose FrameLayout root holds a collapsible section, six included
 * card layouts, an inner RelativeLayout and a small card view. bind checks each required view by
 * id in a fixed order and throws NullPointerException with the resource name of the first one
 * missing. Each included card is bound by its own binding class right after it is found, so a card
 * missing its own children fails before later ids are checked. No inflate helper is defined, so
 * the caller inflates the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.simplytracking1.R;

public final class VehiclePassbookBinding {
    /**
     * The bound root view itself, cast in bind rather than looked up by id.
     */
    public final FrameLayout collapsableLayout;
    public final LinearLayout collapsableView;
    public final DriverInfoBinding driverBar;
    public final FuelCardBinding fuelCard;
    public final ShortCardBinding inShortCard;
    public final PrepaidCardBinding prepaidCard;
    public final ShortcutOpenBinding shortcutOpen;
    public final TravelSummaryBinding speedDistanceCard;
    public final RelativeLayout passbookLayout;
    public final CardView viewSmall;

    public VehiclePassbookBinding(
            FrameLayout collapsableLayout,
            LinearLayout collapsableView,
            DriverInfoBinding driverBar,
            FuelCardBinding fuelCard,
            ShortCardBinding inShortCard,
            PrepaidCardBinding prepaidCard,
            ShortcutOpenBinding shortcutOpen,
            TravelSummaryBinding speedDistanceCard,
            RelativeLayout passbookLayout,
            CardView viewSmall
    ) {
        this.collapsableLayout = collapsableLayout;
        this.collapsableView = collapsableView;
        this.driverBar = driverBar;
        this.fuelCard = fuelCard;
        this.inShortCard = inShortCard;
        this.prepaidCard = prepaidCard;
        this.shortcutOpen = shortcutOpen;
        this.speedDistanceCard = speedDistanceCard;
        this.passbookLayout = passbookLayout;
        this.viewSmall = viewSmall;
    }

    public static VehiclePassbookBinding bind(View view) {
        // Only this id comes from the imported resource class. The rest use the fully qualified
        // one, and both must match ids in the inflated layout.
        int collapsableViewId = R.id.collapsable_view;
        LinearLayout collapsableView = (LinearLayout) view.findViewById(collapsableViewId);
        if (collapsableView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(collapsableViewId));
        }

        // Each included card is fetched as a plain View, null-checked, then handed to its binding
        // class, which looks up the card's own children and may throw for them.
        View driverBarContainer = view.findViewById(com.ixlevio.R.id.driver_bar);
        if (driverBarContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.driver_bar));
        }
        DriverInfoBinding driverBar = DriverInfoBinding.bind(driverBarContainer);

        View fuelCardContainer = view.findViewById(com.ixlevio.R.id.fuel_card);
        if (fuelCardContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.fuel_card));
        }
        FuelCardBinding fuelCard = FuelCardBinding.bind(fuelCardContainer);

        View inShortCardContainer = view.findViewById(com.ixlevio.R.id.in_short_card);
        if (inShortCardContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.in_short_card));
        }
        ShortCardBinding inShortCard = ShortCardBinding.bind(inShortCardContainer);

        View prepaidCardContainer = view.findViewById(com.ixlevio.R.id.prepaid_card);
        if (prepaidCardContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.prepaid_card));
        }
        PrepaidCardBinding prepaidCard = PrepaidCardBinding.bind(prepaidCardContainer);

        View shortcutOpenContainer = view.findViewById(com.ixlevio.R.id.shortcut_open_frag);
        if (shortcutOpenContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.shortcut_open_frag));
        }
        ShortcutOpenBinding shortcutOpen = ShortcutOpenBinding.bind(shortcutOpenContainer);

        View speedDistanceCardContainer = view.findViewById(com.ixlevio.R.id.speed_distance_card);
        if (speedDistanceCardContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.speed_distance_card));
        }
        TravelSummaryBinding speedDistanceCard = TravelSummaryBinding.bind(speedDistanceCardContainer);

        // A RelativeLayout inside the root, separate from the root FrameLayout held in
        // collapsableLayout.
        RelativeLayout passbookLayout = (RelativeLayout) view.findViewById(com.ixlevio.R.id.vehicle_passbook_ll);
        if (passbookLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.vehicle_passbook_ll));
        }

        CardView viewSmall = (CardView) view.findViewById(com.ixlevio.R.id.view_small);
        if (viewSmall == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(com.ixlevio.R.id.view_small));
        }

        // The root cast happens only here, after every lookup succeeds, so a root of the wrong
        // type throws ClassCastException last.
        return new VehiclePassbookBinding(
                (FrameLayout) view,
                collapsableView,
                driverBar,
                fuelCard,
                inShortCard,
                prepaidCard,
                shortcutOpen,
                speedDistanceCard,
                passbookLayout,
                viewSmall
        );
    }
}
