/*
 * Gives typed access to the fourteen child views of one item_mov_list row, covering start and end
 * times, locations and icons, distance, duration and three plain View elements. inflate creates
 * the row and passes it to bind, or bind can be called on a row view that has already been
 * inflated. bind looks up every id in a fixed order and throws on the first missing one, so a
 * binding it returns has all fourteen references filled. The root is typed as the layout's own
 * LocoConstraintLayout, so getRoot returns that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoConstraintLayout;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class ItemMovListBinding {
  @NonNull
  public final LocoConstraintLayout root;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout endInfo;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView endTime;

  /**
   * Typed only as View, so the layout is free to use any view class for it.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View upperBond;

  /**
   * The parameters follow the same order as the lookups in bind, and bind passes its results
   * positionally in that order.
   */
  public ItemMovListBinding(@NonNull LocoConstraintLayout root, @NonNull TextView distance,
      @NonNull TextView duration, @NonNull ImageView endIcon, @NonNull LinearLayout endInfo,
      @NonNull TextView endLocation, @NonNull TextView endTime, @NonNull View lowerBond,
      @NonNull LinearLayout relativeLayout, @NonNull View separator, @NonNull ImageView startIcon,
      @NonNull LinearLayout startLayout, @NonNull TextView startLocation,
      @NonNull TextView startTime, @NonNull View upperBond) {
    this.root = root;
    this.distance = distance;
    this.duration = duration;
    this.endIcon = endIcon;
    this.endInfo = endInfo;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.lowerBond = lowerBond;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.startIcon = startIcon;
    this.startLayout = startLayout;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.upperBond = upperBond;
  }

  @NonNull
  public LocoConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMovListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only contributes layout params, and attaching
    // is done by addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mov_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from distance through upper_bond, and each break keeps id pointing at the
    // lookup that failed. For example, if only upper_bond is missing, the first thirteen lookups
    // succeed, id ends as R.id.upper_bond, and the message names that resource.
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_info;
      LinearLayout endInfo = rootView.findViewById(id);
      if (endInfo == null) {
        break missingId;
      }

      id = R.id.end_location;
      TextView endLocation = rootView.findViewById(id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // lower_bond, separator and upper_bond are looked up as plain View, so no cast can fail for
      // these three.
      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      // The id start_ll fills the startLayout field, so a rename on either side has to keep this
      // pairing.
      id = R.id.start_ll;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextView startLocation = rootView.findViewById(id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.upper_bond;
      View upperBond = rootView.findViewById(id);
      if (upperBond == null) {
        break missingId;
      }

      // The root must be a LocoConstraintLayout or the cast throws ClassCastException. The
      // fourteen child arguments must stay in the constructor's order.
      return new ItemMovListBinding((LocoConstraintLayout) rootView, distance, duration, endIcon,
          endInfo, endLocation, endTime, lowerBond, relativeLayout, separator, startIcon,
          startLayout, startLocation, startTime, upperBond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
