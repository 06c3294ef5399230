/*
 * Looks up the seven views of the item_asset_report layout once and keeps them in final fields, so
 * callers reach each view without searching again. inflate creates the layout and passes it to
 * bind. bind checks the views one by one and either builds the binding or throws, naming the first
 * view it could not find. The root is kept as the RelativeLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class AssetReportItemBinding {
  public final RelativeLayout rootView;

  public final TextView dateText;

  public final LinearLayout layoutList;

  public final TextView locationText;

  public final View lowerBondView;

  public final TextView timeText;

  public final TextView valueText;

  public AssetReportItemBinding(RelativeLayout rootView, TextView dateText,
      LinearLayout layoutList, TextView locationText,
      View lowerBondView, TextView timeText, TextView valueText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.layoutList = layoutList;
    this.locationText = locationText;
    this.lowerBondView = lowerBondView;
    this.timeText = timeText;
    this.valueText = valueText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AssetReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root layout params from
    // parent; attaching is done separately below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_asset_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetReportItemBinding bind(View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all six child views were found.
    missingId: {
      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.layout_ll;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBondView = rootView.findViewById(id);
      if (lowerBondView == null) {
        break missingId;
      }

      id = butterknife.R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new AssetReportItemBinding((RelativeLayout) rootView, dateText, layoutList,
          locationText, lowerBondView, timeText, valueText);
    }
    // getResourceName gives the full "package:type/name" form, e.g. "<package>:id/layout_ll" when
    // the list container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
