/*
 * Abstract data-binding base for one radio option row, holding its divider, container, title,
 * subtitle and radio button as passed in by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoTextViewRadioButton;

public abstract class RadioOptionBindingBase extends ViewDataBinding {
    public final View divider;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LocoTextViewRadioButton radioButton;

    public RadioOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , LinearLayout container
        , TextView titleText
        , TextView subtitleText
        , LocoTextViewRadioButton radioButton
    ) {
        // The superclass is built first with the observed local field count; the five views are
        // then stored as passed, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radioButton = radioButton;
    }

}
