/*
 * Holds a template list row: document name, document count and an arrow icon under a LinearLayout
 * root. bind resolves the views in name, count, arrow order, and each failed lookup jumps past the
 * constructor, so a partly filled holder is never created. inflate only creates the row and
 * delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for item_template.xml
 */
public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView documentCount;

  @NonNull
  public final ImageView arrowIv;

  private ItemTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView documentName,
      @NonNull TextView documentCount,
      @NonNull ImageView arrowIv) {
    this.rootView = rootView;
    this.documentName = documentName;
    this.documentCount = documentCount;
    this.arrowIv = arrowIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false because the inflater would then return the parent; the row is added by
    // hand so bind still receives the row.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.document_name;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.document_count;
      TextView documentCount = ViewBindings.findChildViewById(rootView, id);
      if (documentCount == null) {
        break missingId;
      }

      // Checked last, so when both text views exist but the arrow is missing, the message names
      // arrow_iv.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      return new ItemTemplateBinding((LinearLayout) rootView,
          documentName,
          documentCount,
          arrowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
