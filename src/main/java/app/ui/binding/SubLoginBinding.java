/*
 * Binds the sub-login activity layout: a RelativeLayout root holding a frame container and two
 * child views. inflate creates the tree, and bind looks up the children, wrapping those two views
 * in PartialAppBarBinding and ViewLoaderBinding. The constructor then stores all of them in final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class SubLoginBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final PartialAppBarBinding tool;

  @NonNull
  public final ViewLoaderBinding viewLoader;

  public SubLoginBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout parentLayout, @NonNull PartialAppBarBinding tool,
      @NonNull ViewLoaderBinding viewLoader) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.parentLayout = parentLayout;
    this.tool = tool;
    this.viewLoader = viewLoader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // parentLayout is the root itself, so parentLayout and rootView are the same object. This
      // cast runs after frame_container is found, so a missing frame_container is reported before
      // any ClassCastException can occur.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // Built only after the null check, so PartialAppBarBinding.bind always receives the found
      // view.
      PartialAppBarBinding toolBinding = PartialAppBarBinding.bind(tool);

      id = R.id.view_loader;
      View viewLoader = rootView.findViewById(id);
      if (viewLoader == null) {
        break missingId;
      }
      // The loader is stored as a nested binding, so its children are reached through viewLoader
      // rather than through this class.
      ViewLoaderBinding viewLoaderBinding = ViewLoaderBinding.bind(viewLoader);

      return new SubLoginBinding((RelativeLayout) rootView, frameContainer, parentLayout,
          toolBinding, viewLoaderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
