/*
 * Wraps the no_data layout so callers get its image and three text views without doing lookups.
 * Both inflate overloads end in bind. bind searches the root with findViewById for each id in turn
 * and returns a binding only when all four views exist. The public constructor skips these checks,
 * so its callers must pass matching views themselves.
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

import com.ixlevio.R;

/**
 * Holds the views of no_data: an image and three lines of text shown when a list is empty.
 */
public final class NoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chartImage;

  @NonNull
  public final TextView mainLine;

  @NonNull
  public final TextView typeOfData;

  @NonNull
  public final TextView actionPerform;

  /**
   * Stores the views exactly as given, with no lookup or null check.
   */
  public NoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView chartImage,
      @NonNull TextView mainLine, @NonNull TextView typeOfData, @NonNull TextView actionPerform) {
    this.rootView = rootView;
    this.chartImage = chartImage;
    this.mainLine = mainLine;
    this.typeOfData = typeOfData;
    this.actionPerform = actionPerform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the no_data root even when a parent is given;
    // adding it to the parent follows.
    View root = inflater.inflate(R.layout.no_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.chart_image;
      // findViewById also matches rootView itself if it carries this id, and otherwise returns the
      // first match found among its descendants.
      ImageView chartImage = rootView.findViewById(id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.main_line;
      TextView mainLine = rootView.findViewById(id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.type_of_data;
      TextView typeOfData = rootView.findViewById(id);
      if (typeOfData == null) {
        break missingId;
      }

      id = R.id.action_perform;
      TextView actionPerform = rootView.findViewById(id);
      if (actionPerform == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new NoDataBinding((LinearLayout) rootView, chartImage, mainLine, typeOfData, actionPerform);
    }
    // id names the first view not found. For example, it is type_of_data when the image and main
    // line were found but type_of_data was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
