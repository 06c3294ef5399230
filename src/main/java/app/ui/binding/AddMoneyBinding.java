/*
 * Base binding that stores three views of the add-money layout, a button, a text view and a
 * divider, in final fields set once by the subclass constructor after the data-binding base is
 * initialised.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

public abstract class AddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final LocoButton addMoneyButton;

  @NonNull
  public final TextView mabTv;

  @NonNull
  public final View rightDivider;

  public AddMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButton addMoneyButton, TextView mabTv, View rightDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneyButton = addMoneyButton;
    this.mabTv = mabTv;
    this.rightDivider = rightDivider;
  }
}
