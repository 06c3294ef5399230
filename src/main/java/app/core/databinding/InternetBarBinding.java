/*
 * Holds the single TextView of the internet bar, found under a FrameLayout root; bind finds it or
 * throws a NullPointerException naming internet_bar.
 */
package app.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the internet bar inside the splash screen's internet_bar_parent frame.
 */
public final class InternetBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView internetBar;

  /**
   * Public, and there is no inflate method, so a holder is built either here or by bind on a view
   * that is already inflated.
   */
  public InternetBarBinding(@NonNull FrameLayout rootView, @NonNull TextView internetBar) {
    this.rootView = rootView;
    this.internetBar = internetBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.internet_bar;
      // findViewById checks the root itself as well as its descendants, and returns null when no
      // view has the id.
      TextView internetBar = rootView.findViewById(id);
      if (internetBar == null) {
        break missingId;
      }
      return new InternetBarBinding((FrameLayout) rootView, internetBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
