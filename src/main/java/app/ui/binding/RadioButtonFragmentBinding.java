/*
 * Binds the fragment_radio_button layout, a CoordinatorLayout root around one LinearLayout for
 * language choices; bind throws NullPointerException naming content_select_language_ll when that
 * view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;

public final class RadioButtonFragmentBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayout contentSelectLanguageLl;

  public RadioButtonFragmentBinding(CoordinatorLayout rootView,
      LinearLayout contentSelectLanguageLl) {
    this.rootView = rootView;
    this.contentSelectLanguageLl = contentSelectLanguageLl;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RadioButtonFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached but with parent's layout params; a true attachToParent then adds the root
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioButtonFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.content_select_language_ll;
      LinearLayout contentSelectLanguageLl = rootView.findViewById(id);
      if (contentSelectLanguageLl == null) {
        break missingId;
      }

      // The cast happens only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new RadioButtonFragmentBinding((CoordinatorLayout) rootView, contentSelectLanguageLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
