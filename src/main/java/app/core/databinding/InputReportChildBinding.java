/*
 * Binds the three TextViews of the input_report_child layout, start time, end time and duration,
 * under a LinearLayout root. inflate creates the view and bind looks up the three children in that
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package app.core.databinding;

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
 * View binding for input_report_child.xml
 */
public final class InputReportChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView duration;

  private InputReportChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView startTime,
      @NonNull TextView endTime,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputReportChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputReportChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; attaching to the parent is done separately so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.input_report_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputReportChildBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // The labelled block gives a single exit for every failed lookup, so the error path below is
    // written once.
    missingId: {
      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here, not
      // at a lookup.
      return new InputReportChildBinding((LinearLayout) rootView,
          startTime,
          endTime,
          duration);
    }
    // The message uses the resource name of the failed id, for example the name of end_time when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
