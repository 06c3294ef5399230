/*
 * Holds the views of the country-code dialog: a list of codes, a title, a cancel text and a
 * divider under a LinearLayout root. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the four views by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class CountryCodeDialogBinding {
  public final RecyclerView countryCodesList;

  public final LocoBrandColorTextView cancelText;

  public final TextView titleText;

  public final View dividerView;

  public final LinearLayout root;

  public CountryCodeDialogBinding(final LinearLayout root, final RecyclerView countryCodesList,
      final LocoBrandColorTextView cancelText, final TextView titleText,
      final View dividerView) {
    this.root = root;
    this.countryCodesList = countryCodesList;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CountryCodeDialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CountryCodeDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by hand after inflation. A true attachToParent with a null parent,
    // including any call through the one-argument overload's path, fails on addView.
    View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountryCodeDialogBinding bind(final View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.rv_country_codes;
      RecyclerView countryCodesList = rootView.findViewById(id);
      if (countryCodesList == null) {
        break missingId;
      }

      // The cancel and title IDs come from another generated R class, but they are searched for in
      // this same tree like the rest.
      id = com.simplytracking1.R.id.tv_cancel;
      LocoBrandColorTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new CountryCodeDialogBinding((LinearLayout) rootView, countryCodesList, cancelText,
          titleText, dividerView);
    }
    // The numeric ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
