/*
 * Wraps the prepaid_card layout's CardView root so it can be inflated and attached like the other
 * view bindings. bind only casts the root and does no child lookups, so it has no missing-view
 * error path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the root of prepaid_card; the code looks up no view inside it.
 */
public final class PrepaidCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public PrepaidCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the card itself, then attached by hand when asked.
    View root = inflater.inflate(R.layout.prepaid_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a CardView.
    return new PrepaidCardBinding((CardView) rootView);
  }
}
