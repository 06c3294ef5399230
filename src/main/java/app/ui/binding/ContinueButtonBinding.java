/*
 * Wraps a LinearLayout root and the continue button inside it; bind throws NullPointerException
 * naming the button's id when the button is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class ContinueButtonBinding {
  public final LinearLayout rootView;

  public final LocoButton continueButton;

  public final LinearLayout container;

  public ContinueButtonBinding(LinearLayout rootView,
      LocoButton continueButton, LinearLayout container) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.container = container;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ContinueButtonBinding bind(View rootView) {
    LocoButton continueButton = rootView.findViewById(R.id.continue_button);
    if (continueButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.continue_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the button check passes, and it fills both rootView and
    // container, so the two fields hold the same object.
    LinearLayout container = (LinearLayout) rootView;

    return new ContinueButtonBinding(container, continueButton, container);
  }
}
