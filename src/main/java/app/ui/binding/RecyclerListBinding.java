/*
 * Holds the RecyclerView of a list layout with a LinearLayout root. bind finds it by the
 * recycler_view id and throws a NullPointerException naming that id when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.simplytracking1.R;

public final class RecyclerListBinding {
  public final LinearLayout root;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(LinearLayout root, RecyclerView list) {
    this.root = root;
    this.recyclerView = list;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static RecyclerListBinding bind(View rootView) {
    // Breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a LinearLayout.
      return new RecyclerListBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
