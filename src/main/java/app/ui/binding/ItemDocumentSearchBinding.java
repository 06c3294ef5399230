/*
 * Holds the two value TextViews of a document search row under its LinearLayout root. inflate
 * creates the row unattached, adds it to the parent if asked, and hands it to bind. bind looks the
 * two views up by id in order and throws a NullPointerException with the resource name of the
 * first one not found.
 */
package app.ui.binding;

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
 * View binding for item_document_search.xml
 */
public final class ItemDocumentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView valuePoint1Text;

  @NonNull
  public final TextView valuePoint2Text;

  private ItemDocumentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView valuePoint1Text,
      @NonNull TextView valuePoint2Text) {
    this.rootView = rootView;
    this.valuePoint1Text = valuePoint1Text;
    this.valuePoint2Text = valuePoint2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, the inflater uses the parent's layout params but returns the row itself,
    // which bind needs as its root.
    View root = inflater.inflate(R.layout.item_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSearchBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.value_point_1_text;
      // The lookup searches the root's children and their descendants, not the root view itself.
      TextView valuePoint1Text = ViewBindings.findChildViewById(rootView, id);
      if (valuePoint1Text == null) {
        break missingId;
      }

      id = R.id.value_point_2_text;
      TextView valuePoint2Text = ViewBindings.findChildViewById(rootView, id);
      if (valuePoint2Text == null) {
        break missingId;
      }

      return new ItemDocumentSearchBinding((LinearLayout) rootView,
          valuePoint1Text,
          valuePoint2Text);
    }
    // Reached only through a break, with id naming the absent view, e.g. value_point_2_text when
    // only the first view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
