/*
 * Abstract data-binding base that keeps direct references to seven views of a content layout, so
 * callers reach them as fields instead of looking them up. A subclass passes the located views to
 * the constructor, which forwards the binding component, root view and observed-field count to
 * ViewDataBinding and stores the rest.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final ConstraintLayout rootLayout;
    public final TextView footerText;
    public final TextView actionText;

    public ContentBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            ConstraintLayout rootLayout,
            TextView footerText,
            TextView actionText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
