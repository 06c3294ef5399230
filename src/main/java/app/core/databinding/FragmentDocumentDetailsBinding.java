/*
 * Binds the views of the fragment_document_details layout to typed fields, so callers do not
 * repeat id lookups. inflate builds the view tree and passes it to bind. bind finds each required
 * child by id in a fixed order, wraps the included view_loader view in its own ViewLoaderBinding,
 * and builds one holder whose fields all come from that same tree. If any required view is absent,
 * bind throws a NullPointerException that names the id of the first missing view.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewLoaderBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * View binding for fragment_document_details.xml
 */
public final class FragmentDocumentDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same object, and every child field below lives
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView entityHeading;

  @NonNull
  public final TextView entityValue;

  /**
   * bind assigns the looked-up view to a LocoButton variable, so a view of another type under
   * edit_button fails there with a ClassCastException.
   */
  @NonNull
  public final LocoButton editButton;

  @NonNull
  public final RecyclerView fieldsRecycler;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final TextView viewAllButton;

  /**
   * This is the binding of the included view_loader layout rather than a view, and that layout's
   * own views are reached through it.
   */
  @NonNull
  public final ViewLoaderBinding viewLoader;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentDocumentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView entityHeading,
      @NonNull TextView entityValue,
      @NonNull LocoButton editButton,
      @NonNull RecyclerView fieldsRecycler,
      @NonNull TextView attachmentsLabel,
      @NonNull TextView viewAllButton,
      @NonNull ViewLoaderBinding viewLoader) {
    this.rootView = rootView;
    this.entityHeading = entityHeading;
    this.entityValue = entityValue;
    this.editButton = editButton;
    this.fieldsRecycler = fieldsRecycler;
    this.attachmentsLabel = attachmentsLabel;
    this.viewAllButton = viewAllButton;
    this.viewLoader = viewLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the parent is only used to build
    // layout params. Attaching happens below, which makes the returned view the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_document_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Each step assigns id before its lookup, so after a break id holds exactly the failed id, and
    // later ids are never searched.
    missingId: {
      id = R.id.entity_heading;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none matches.
      TextView entityHeading = ViewBindings.findChildViewById(rootView, id);
      if (entityHeading == null) {
        break missingId;
      }

      id = R.id.entity_value;
      TextView entityValue = ViewBindings.findChildViewById(rootView, id);
      if (entityValue == null) {
        break missingId;
      }

      id = R.id.edit_button;
      LocoButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.fields_recycler;
      RecyclerView fieldsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fieldsRecycler == null) {
        break missingId;
      }

      id = R.id.attachments_label;
      TextView attachmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLabel == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      TextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.view_loader;
      // Kept as a plain View because it is passed to ViewLoaderBinding.bind rather than stored
      // directly.
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_viewLoader = ViewLoaderBinding.bind(viewLoader);

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentDocumentDetailsBinding((FrameLayout) rootView,
          entityHeading,
          entityValue,
          editButton,
          fieldsRecycler,
          attachmentsLabel,
          viewAllButton,
          binding_viewLoader);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
