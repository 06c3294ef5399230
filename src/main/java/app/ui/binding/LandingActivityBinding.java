/*
 * Holds the landing screen's single required view, buyTaltazoButton, under a LinearLayout root.
 * inflate builds the screen, and bind looks the button up by id, throwing a NullPointerException
 * with its resource name if it is absent. A returned binding therefore always has the button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for landing_activity.xml
 */
public final class LandingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buyTaltazoButton;

  private LandingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button buyTaltazoButton) {
    this.rootView = rootView;
    this.buyTaltazoButton = buyTaltazoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the screen root, which bind expects to
    // be a LinearLayout.
    View root = inflater.inflate(R.layout.landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingActivityBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.buy_taltazo_button;
      Button buyTaltazoButton = ViewBindings.findChildViewById(rootView, id);
      if (buyTaltazoButton == null) {
        break missingId;
      }

      // The cast assumes landing_activity's top-level view is a LinearLayout.
      return new LandingActivityBinding((LinearLayout) rootView,
          buyTaltazoButton);
    }
    // With only one lookup, id here is always R.id.buy_taltazo_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
