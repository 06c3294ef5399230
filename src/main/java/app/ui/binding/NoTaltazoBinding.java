/*
 * Binds no_taltazo, whose root holds an included banner layout and a scroll container. bind first
 * finds the included layout's root by id and hands it to BannerImageBinding.bind to get a nested
 * binding. It then looks up the scroll view. If either id is missing, it throws with that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the views of no_taltazo: the taltazo banner card above a scrolling promotion.
 */
public final class NoTaltazoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its getRoot gives the included layout's root.
   */
  @NonNull
  public final BannerImageBinding taltazoBannerLayout;

  @NonNull
  public final NestedScrollView scrollableLayout;

  /**
   * Stores the arguments as given; only bind checks that they were found.
   */
  public NoTaltazoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerImageBinding taltazoBannerLayout,
      @NonNull NestedScrollView scrollableLayout) {
    this.rootView = rootView;
    this.taltazoBannerLayout = taltazoBannerLayout;
    this.scrollableLayout = scrollableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTaltazoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTaltazoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the ConstraintLayout root; attaching happens by hand
    // afterwards.
    View root = inflater.inflate(R.layout.no_taltazo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTaltazoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.taltazo_banner_layout;
      View taltazoBannerLayoutView = rootView.findViewById(id);
      if (taltazoBannerLayoutView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the scroll view is looked
      // up.
      BannerImageBinding taltazoBannerLayout = BannerImageBinding.bind(taltazoBannerLayoutView);

      id = R.id.scrollable_layout;
      NestedScrollView scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root.
      return new NoTaltazoBinding((ConstraintLayout) rootView, taltazoBannerLayout, scrollableLayout);
    }
    // id is taltazo_banner_layout or scrollable_layout, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
