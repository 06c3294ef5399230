/*
 * Gives typed access to the bottom bar's button row, its reset text and its apply button. Both
 * inflate overloads create the layout through inflateInternal with the default binding component,
 * bind attaches to a view already inflated from bottom_bar, and the constructor only stores the
 * views the subclass passes in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

/**
 * Data-binding base for bottom_bar: a reset text button and an apply button.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LocoBrandColorTextView resetText;

  @NonNull
  public final LocoButton applyButton;

  /**
   * The three views are stored as passed and never replaced, so a binding always refers to the one
   * view tree it was made for.
   */
  public BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout,
      LocoBrandColorTextView resetText,
      LocoButton applyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.resetText = resetText;
    this.applyButton = applyButton;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.bottom_bar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attaching, the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.bottom_bar, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View view) {
    return (BottomBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_bar);
  }
}
