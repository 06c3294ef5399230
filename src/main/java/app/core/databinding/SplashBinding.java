/*
 * Binds the splash layout, a FrameLayout root holding the splash image and an internet_bar_parent
 * view. bind finds both, then hands internet_bar_parent to InternetBarBinding.bind. That call
 * casts it to FrameLayout and looks for internet_bar inside it. Any lookup that fails ends with a
 * NullPointerException naming the missing id.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the views of splash: the splash image and the bar shown while there is no internet.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView splashImage;

  /**
   * Nested binding, so the internet bar's TextView is reached as internetBarParent.internetBar.
   */
  @NonNull
  public final InternetBarBinding internetBarParent;

  public SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView splashImage,
      @NonNull InternetBarBinding internetBarParent) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.internetBarParent = internetBarParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; attaching, if asked, is done below so that bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.splash_image;
      ImageView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.internet_bar_parent;
      // Kept as a plain View because InternetBarBinding.bind casts it to FrameLayout itself.
      View internetBarParentView = rootView.findViewById(id);
      if (internetBarParentView == null) {
        break missingId;
      }
      // If internet_bar is absent here, the exception comes from InternetBarBinding.bind and names
      // internet_bar, not internet_bar_parent.
      InternetBarBinding internetBarParent = InternetBarBinding.bind(internetBarParentView);
      return new SplashBinding((FrameLayout) rootView, splashImage, internetBarParent);
    }
    // Reached only by a break in this method, so the name is that of splash_image or
    // internet_bar_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
