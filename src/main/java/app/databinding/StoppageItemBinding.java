/*
 * Gives one stoppage row's six text views as typed fields, found once instead of on every update.
 * inflate adds the root to the parent only when asked and passes it to bind. bind looks up
 * start_clock, start_date, end_clock, end_date, duration and address in that order. The first one
 * not found ends the search with a NullPointerException, so a returned binding never holds a null
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds one stoppage row: start and end times and dates, duration and address.
 */
public final class StoppageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startClock;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView endClock;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView address;

  /**
   * Public and unchecked: whoever calls it directly vouches that all seven views are present and
   * belong together.
   */
  public StoppageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startClock,
      @NonNull TextView startDate, @NonNull TextView endClock, @NonNull TextView endDate,
      @NonNull TextView duration, @NonNull TextView address) {
    this.rootView = rootView;
    this.startClock = startClock;
    this.startDate = startDate;
    this.endClock = endClock;
    this.endDate = endDate;
    this.duration = duration;
    this.address = address;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent produce layout params without adding the
    // view yet; the addView below attaches it.
    View root = inflater.inflate(R.layout.stoppage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters for the message: with end_date and address both absent, only end_date is
      // reported.
      id = R.id.start_clock;
      TextView startClock = rootView.findViewById(id);
      if (startClock == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.end_clock;
      TextView endClock = rootView.findViewById(id);
      if (endClock == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }
      // A row whose root is not a ConstraintLayout throws ClassCastException at this cast.
      return new StoppageItemBinding((ConstraintLayout) rootView, startClock, startDate, endClock, endDate, duration, address);
    }
    // The message carries the package-qualified name, for example one ending in :id/address, not
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
