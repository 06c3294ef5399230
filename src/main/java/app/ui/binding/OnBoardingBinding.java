/*
 * Collects a screen's ViewPager, TabLayout, TextView and an included layout. inflate builds the
 * layout detached and passes the root to bind. bind first checks the include and wraps it with
 * ContinueButtonBinding.bind, then finds the pager, the tabs and the text. It stops with a
 * NullPointerException at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

public final class OnBoardingBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the object that ContinueButtonBinding.bind returned for the included layout, not the
   * included view.
   */
  @NonNull
  public final ContinueButtonBinding nextButtonLayout;

  @NonNull
  public final ViewPager photosViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView skipText;

  public OnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContinueButtonBinding nextButtonLayout, @NonNull ViewPager photosViewPager,
      @NonNull TabLayout tabLayout, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.nextButtonLayout = nextButtonLayout;
    this.photosViewPager = photosViewPager;
    this.tabLayout = tabLayout;
    this.skipText = skipText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.next_button_layout;
      View nextButtonLayout = rootView.findViewById(id);
      if (nextButtonLayout == null) {
        break missingId;
      }
      // Called as soon as the include is found, before the later lookups, so anything it throws
      // comes first.
      ContinueButtonBinding binding_nextButtonLayout = ContinueButtonBinding.bind(nextButtonLayout);

      id = R.id.photos_viewpager;
      ViewPager photosViewPager = rootView.findViewById(id);
      if (photosViewPager == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all four lookups have passed.
      return new OnBoardingBinding((ConstraintLayout) rootView, binding_nextButtonLayout,
          photosViewPager, tabLayout, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
