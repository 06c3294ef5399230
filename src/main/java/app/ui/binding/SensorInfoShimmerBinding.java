/*
 * Declares an abstract data-binding base for a shimmer placeholder row with an icon and two text
 * views, which it stores after handing the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SensorInfoShimmerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    public SensorInfoShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

}
