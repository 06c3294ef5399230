/*
 * Gives typed access to fragment_file_selector, whose only looked-up child is the attachments
 * RecyclerView. inflate builds the view and hands it to bind, which throws naming rv_attachments
 * if that list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

/**
 * This class holds a convenient reference to each of the given views, making it easy to collect
 * references to them.
 */
public final class FragmentFileSelectorBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView attachmentsList;

  public FragmentFileSelectorBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView attachmentsList) {
    this.root = root;
    this.attachmentsList = attachmentsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload. When attachToParent is true the parent must be non-null,
   * because the root is added to it through addView after inflating with attachToRoot false.
   */
  @NonNull
  public static FragmentFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a failure here always reports rv_attachments.
      id = R.id.rv_attachments;
      RecyclerView attachmentsList = rootView.findViewById(id);
      if (attachmentsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new FragmentFileSelectorBinding((ConstraintLayout) rootView, attachmentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
