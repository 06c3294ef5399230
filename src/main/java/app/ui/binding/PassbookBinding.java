/*
 * Binds the views of a passbook screen from a root that is already inflated: an included no-data
 * layout wrapped in its own nested binding, a tab strip, a title, a loader, a RecyclerView and
 * their containers. bind resolves them in a fixed order and throws on the first one it cannot
 * find, so every field of a returned instance is non-null. Unlike the other bindings here, the
 * root is kept as a plain View, so no cast constrains the root's type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;
import com.simplytracking1.R;

public final class PassbookBinding {
    @NonNull
    public final View root;
    @NonNull
    public final PassbookNoDataBinding noDataView;
    @NonNull
    public final LocoTabLayoutPrimaryIndicator tabLayout;
    @NonNull
    public final TextView passbookTitle;
    @NonNull
    public final RelativeLayout passbookLayout;
    @NonNull
    public final LinearLayout loaderLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout vehicleTabLayout;

    public PassbookBinding(
        @NonNull View root,
        @NonNull PassbookNoDataBinding noDataView,
        @NonNull LocoTabLayoutPrimaryIndicator tabLayout,
        @NonNull TextView passbookTitle,
        @NonNull RelativeLayout passbookLayout,
        @NonNull LinearLayout loaderLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull LinearLayout vehicleTabLayout
    ) {
        this.root = root;
        this.noDataView = noDataView;
        this.tabLayout = tabLayout;
        this.passbookTitle = passbookTitle;
        this.passbookLayout = passbookLayout;
        this.loaderLayout = loaderLayout;
        this.recyclerView = recyclerView;
        this.vehicleTabLayout = vehicleTabLayout;
    }

    @NonNull
    public static PassbookBinding bind(@NonNull View rootView) {
        // missingId holds the id being looked up, not a name; when a check breaks out of the block
        // it still holds the failing id, which is turned into a name after the block.
        int missingId;
        missing: {
            missingId = R.id.passbook_event_no_data_view;
            View noDataView = rootView.findViewById(missingId);
            if (noDataView == null) {
                break missing;
            }
            // The no-data child is wrapped right after its own null check, before the later
            // lookups; if a later view is missing, this nested binding is dropped and the
            // exception path runs.
            PassbookNoDataBinding noDataBinding = PassbookNoDataBinding.bind(noDataView);

            missingId = R.id.passbook_tab_layout;
            LocoTabLayoutPrimaryIndicator tabLayout = rootView.findViewById(missingId);
            if (tabLayout == null) {
                break missing;
            }
            // This id and vehicle_tab_ll come from another generated resource class, yet are
            // searched for in the same tree; whichever class an id belongs to, a view with it must
            // exist under rootView.
            missingId = com.ixlevio.R.id.passbook_title;
            TextView passbookTitle = rootView.findViewById(missingId);
            if (passbookTitle == null) {
                break missing;
            }
            missingId = R.id.rl_passbook;
            RelativeLayout passbookLayout = rootView.findViewById(missingId);
            if (passbookLayout == null) {
                break missing;
            }
            missingId = R.id.vehicle_passbook_loader_ll;
            LinearLayout loaderLayout = rootView.findViewById(missingId);
            if (loaderLayout == null) {
                break missing;
            }
            missingId = R.id.vehicle_passbook_recycler;
            RecyclerView recyclerView = rootView.findViewById(missingId);
            if (recyclerView == null) {
                break missing;
            }
            missingId = com.ixlevio.R.id.vehicle_tab_ll;
            LinearLayout vehicleTabLayout = rootView.findViewById(missingId);
            if (vehicleTabLayout == null) {
                break missing;
            }

            // Arguments follow the constructor's parameter order; reaching here means all seven
            // lookups found a view.
            return new PassbookBinding(
                rootView,
                noDataBinding,
                tabLayout,
                passbookTitle,
                passbookLayout,
                loaderLayout,
                recyclerView,
                vehicleTabLayout
            );
        }
        // getResourceName gives the package:type/name form of the failing id for the message, and
        // throws Resources.NotFoundException if the id is unknown.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
