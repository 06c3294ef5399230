/*
 * Abstract data-binding base for the fragment_taltazo_vehicle_class layout, holding a LocoButton,
 * a LinearLayout and a RecyclerView as final fields. Subclasses pass the views found in the layout
 * to the constructor. The static helpers ask the data binding library to inflate the layout and
 * return its binding cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public abstract class TaltazoVehicleClassBinding extends ViewDataBinding {
    @NonNull
    public final LocoButton button;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RecyclerView recyclerView;

    public TaltazoVehicleClassBinding(Object bindingComponent, View root, int localFieldCount
        , LocoButton button
        , LinearLayout layout
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TaltazoVehicleClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil, which is null unless one has
        // been set.
        return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaltazoVehicleClassBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library picks the binding class for this layout id, and the cast throws
        // ClassCastException if that class does not extend this one.
        return (TaltazoVehicleClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_taltazo_vehicle_class,
                root, attachToRoot, bindingComponent);
    }
}
