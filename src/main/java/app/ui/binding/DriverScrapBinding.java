/*
 * Binds the web_view_driver_scrap layout: a CoordinatorLayout root holding a post-scrap panel, a
 * nested driver-verification layout, a loading indicator and a WebView. bind looks up each child
 * in a fixed order and wraps the nested layout in its own binding. It stops at the first missing
 * id with a NullPointerException naming it. The root appears twice, as rootView and
 * coordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class DriverScrapBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayout afterScrapView;

  public final DriverVerificationBinding driverVerificationLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LoadingIndicatorView progressBar;

  public final WebView webTnc;

  public DriverScrapBinding(CoordinatorLayout rootView,
      LinearLayout afterScrapView,
      DriverVerificationBinding driverVerificationLayout,
      CoordinatorLayout coordinatorLayout, LoadingIndicatorView progressBar,
      WebView webTnc) {
    this.rootView = rootView;
    this.afterScrapView = afterScrapView;
    this.driverVerificationLayout = driverVerificationLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.webTnc = webTnc;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DriverScrapBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  public static DriverScrapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.web_view_driver_scrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DriverScrapBinding bind(View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.after_scrap_view;
      LinearLayout afterScrapView = rootView.findViewById(id);
      if (afterScrapView == null) {
        break missingId;
      }

      id = R.id.driver_verification_layout;
      View driverVerificationLayout = rootView.findViewById(id);
      if (driverVerificationLayout == null) {
        break missingId;
      }
      // The nested layout gets its own binding from DriverVerificationBinding.bind; if that call
      // throws, the exception leaves this method directly and skips the missing-id message below.
      DriverVerificationBinding _driverVerificationView = DriverVerificationBinding.bind(driverVerificationLayout);

      // Cast before the remaining lookups, so a root of another type fails with ClassCastException
      // even if the later views exist.
      CoordinatorLayout _coordinatorLayout = (CoordinatorLayout) rootView;

      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.web_tnc;
      WebView webTnc = rootView.findViewById(id);
      if (webTnc == null) {
        break missingId;
      }

      // The same root object is passed for both the rootView and coordinatorLayout parameters.
      return new DriverScrapBinding(_coordinatorLayout, afterScrapView,
          _driverVerificationView, _coordinatorLayout, progressBar, webTnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
