/*
 * Typed holder for the checkbox dialog layout: a title, one checkbox, and negative and positive
 * text buttons under a LinearLayout root. inflate creates the tree detached and passes it to bind.
 * bind resolves each child by id and fails at once with a NullPointerException that names the
 * first missing view. Callers wire listeners and read state through the public fields; the binding
 * adds no behaviour of its own.
 */
package app.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for dialog_with_checkbox.xml
 */
public final class DialogWithCheckboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final TextView dialogNegativeTv;

  @NonNull
  public final TextView dialogPositiveTv;

  /**
   * Reached only through bind, after all four lookups have succeeded.
   */
  private DialogWithCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv,
      @NonNull CheckBox dialogCheckbox,
      @NonNull TextView dialogNegativeTv,
      @NonNull TextView dialogPositiveTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.dialogCheckbox = dialogCheckbox;
    this.dialogNegativeTv = dialogNegativeTv;
    this.dialogPositiveTv = dialogPositiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens as a separate
    // step, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithCheckboxBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // The order of the checks decides which id is reported. If both title_tv and dialog_checkbox
    // are absent, the error names title_tv because it is checked first.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_negative_tv;
      TextView dialogNegativeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeTv == null) {
        break missingId;
      }

      id = R.id.dialog_positive_tv;
      TextView dialogPositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogWithCheckboxBinding((LinearLayout) rootView,
          titleTv,
          dialogCheckbox,
          dialogNegativeTv,
          dialogPositiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
