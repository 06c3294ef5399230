/*
 * Abstract data-binding base for a form layout that has two text inputs, each inside its own input
 * layout, plus an action button and two containers. A subclass resolves these views, passes them
 * in together with its count of observed local fields, and the constructor forwards the count to
 * ViewDataBinding and keeps the views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final LocoButton actionButton;
    public final FrameLayout frameContainer;
    /**
     * Filled from the constructor parameter named container.
     */
    public final LinearLayout formContainer;
    public final LocoTextInputEditText firstInput;
    public final LocoTextInputEditText secondInput;
    public final LocoTextInputLayout firstInputLayout;
    public final LocoTextInputLayout secondInputLayout;

    public FormBaseBinding(Object _bindingComponent, View _root, int localFieldCount,
            LocoButton actionButton, FrameLayout frameContainer, LinearLayout container,
            LocoTextInputEditText firstInput, LocoTextInputEditText secondInput,
            LocoTextInputLayout firstInputlayout, LocoTextInputLayout secondInputlayout) {
        // localFieldCount sizes the superclass's table of observed local fields, so it must cover
        // every local field id that the subclass watches.
        super(_bindingComponent, _root, localFieldCount);
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.formContainer = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputLayout = firstInputlayout;
        this.secondInputLayout = secondInputlayout;
    }
}
