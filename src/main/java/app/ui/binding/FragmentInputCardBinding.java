/*
 * Binds a layout whose root is a LinearLayout and whose only required child is a RecyclerView.
 * inflate creates the tree and calls bind. bind finds the RecyclerView by id and returns a new
 * instance, or throws NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for fragment_mi_card_list.xml
 */
public final class FragmentInputCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found once in bind, so callers that configure the list do not search the tree again each time.
   */
  @NonNull
  public final RecyclerView movementReportRecycler;

  private FragmentInputCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView movementReportRecycler) {
    this.rootView = rootView;
    this.movementReportRecycler = movementReportRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; whoever uses it must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than parent; attaching,
    // when requested, is done next, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mi_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputCardBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.movement_report_recycler;
      // The single lookup; if it returns null, the block is left with this id and the method
      // throws.
      RecyclerView movementReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (movementReportRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentInputCardBinding((LinearLayout) rootView,
          movementReportRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
