/*
 * Binds the report screen layout under a FrameLayout root: a cancel row, a card, a text input, a
 * placeholder, a tab layout with a view pager, and a swipe container. Callers use inflate,
 * optionally with a parent, or call bind on an existing root. bind checks the ids one by one and
 * throws a NullPointerException naming the first one that is absent. frame is not looked up,
 * because it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;
import com.ixlevio.common.widget.NonSwipableViewPager;

public final class ReportBinding {
  public final FrameLayout root;

  public final LinearLayout cancelButton;

  public final CardView cardView;

  public final FrameLayout frame;

  public final LocoAutoCompleteTextView inputTxt;

  public final LinearLayout placeholder;

  public final LocoTabLayoutPrimaryIndicator reportTab;

  public final NonSwipableViewPager reportViewpager;

  public final LinearLayout swipeContainer;

  public ReportBinding(FrameLayout root, LinearLayout cancelButton, CardView cardView,
      FrameLayout frame, LocoAutoCompleteTextView inputTxt, LinearLayout placeholder,
      LocoTabLayoutPrimaryIndicator reportTab, NonSwipableViewPager reportViewpager,
      LinearLayout swipeContainer) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.frame = frame;
    this.inputTxt = inputTxt;
    this.placeholder = placeholder;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
    this.swipeContainer = swipeContainer;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static ReportBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReportBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The cast happens between lookups, so a wrong root type fails with ClassCastException only
      // after cancel_button and card_view were found.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.input_txt;
      LocoAutoCompleteTextView inputTxt = rootView.findViewById(id);
      if (inputTxt == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.report_tab;
      LocoTabLayoutPrimaryIndicator reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      NonSwipableViewPager reportViewpager = rootView.findViewById(id);
      if (reportViewpager == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.swipeContainer;
      LinearLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // root and frame are the same FrameLayout object.
      return new ReportBinding((FrameLayout) rootView, cancelButton, cardView, frame, inputTxt,
          placeholder, reportTab, reportViewpager, swipeContainer);
    }
    // Example: if report_viewpager is missing, id holds it and the message names it.
    // swipeContainer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
