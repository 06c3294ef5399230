/*
 * Holds the root layout of dialog_button_layout, its two button layouts and their labels. The
 * constructor receives five views and fills twelve fields from them, so every extra name is the
 * same object as its source: a click listener set through confirmButton is the one positiveButton
 * and btnDoubleButtonPrimary have, and text set through tvDoubleButtonSecondary is what
 * negativeButtonText shows. The layout is created through inflateInternal with the default
 * component, or an inflated view is wrapped with bind.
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

/**
 * Data-binding base for dialog_button_layout: a positive and a negative button, each a layout holding
 * its label. The dialogs that include it name the two buttons differently, so each button and label
 * is also exposed under those names (the same view objects).
 */
public abstract class DialogButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout positiveButton;

  @NonNull
  public final LocoBrandColorTextView positiveButtonText;

  @NonNull
  public final LinearLayout negativeButton;

  @NonNull
  public final LocoBrandColorTextView negativeButtonText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same object as positiveButton.
   */
  @NonNull
  public final LinearLayout confirmButton;

  @NonNull
  public final LocoBrandColorTextView confirmButtonText;

  /**
   * Same object as negativeButton; the negative label has no cancel-named alias, so reach it
   * through negativeButtonText or tvDoubleButtonSecondary.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout btnDoubleButtonPrimary;

  @NonNull
  public final LocoBrandColorTextView tvDoubleButtonPrimary;

  @NonNull
  public final LinearLayout btnDoubleButtonSecondary;

  @NonNull
  public final LocoBrandColorTextView tvDoubleButtonSecondary;

  /**
   * Only five views are passed in; everything after rootLayout in the field list is derived from
   * them.
   */
  public DialogButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout positiveButton,
      LocoBrandColorTextView positiveButtonText,
      LinearLayout negativeButton,
      LocoBrandColorTextView negativeButtonText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.positiveButtonText = positiveButtonText;
    this.negativeButton = negativeButton;
    this.negativeButtonText = negativeButtonText;
    this.rootLayout = rootLayout;
    // From here on the fields only alias the five arguments; no further views are looked up.
    this.confirmButton = positiveButton;
    this.confirmButtonText = positiveButtonText;
    this.cancelButton = negativeButton;
    this.btnDoubleButtonPrimary = positiveButton;
    this.tvDoubleButtonPrimary = positiveButtonText;
    this.btnDoubleButtonSecondary = negativeButton;
    this.tvDoubleButtonSecondary = negativeButtonText;
  }

  @NonNull
  public static DialogButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_button_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_button_layout, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogButtonLayoutBinding bind(@NonNull View view) {
    return (DialogButtonLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_button_layout);
  }
}
