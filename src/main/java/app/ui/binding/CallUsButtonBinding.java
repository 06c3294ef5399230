/*
 * Plain view binding for a layout whose LinearLayout root holds one call-us TextView. inflate
 * always inflates without attaching and then, when asked, adds the root to the parent itself, so
 * bind always runs on the finished tree; bind finds the text view by id and throws with the id's
 * resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for call_us_button.xml
 */
public final class CallUsButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView callUsButton;

  private CallUsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callUsButton) {
    this.rootView = rootView;
    this.callUsButton = callUsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallUsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // later casts to LinearLayout.
    View root = inflater.inflate(R.layout.call_us_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallUsButtonBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // On break, id still holds the id whose lookup failed, because each step assigns id before
    // searching.
    missingId: {
      id = R.id.call_us_button;
      TextView callUsButton = ViewBindings.findChildViewById(rootView, id);
      if (callUsButton == null) {
        break missingId;
      }

      return new CallUsButtonBinding((LinearLayout) rootView,
          callUsButton);
    }
    // Turns the numeric id into its resource name so the exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
