/*
 * Wraps an already inflated view whose root is a LinearLayout, holding its heading and value
 * TextViews. There is no inflate method, so callers must inflate the layout themselves and pass
 * the root to bind, which throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simplytracking1.R;

public final class HeadingValueBinding {
  public final TextView heading;

  public final LinearLayout root;

  public final TextView valueText;

  public HeadingValueBinding(LinearLayout root, TextView heading, TextView valueText) {
    this.root = root;
    this.heading = heading;
    this.valueText = valueText;
  }

  public static HeadingValueBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = (TextView) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }
      id = R.id.value_text_view;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new HeadingValueBinding((LinearLayout) rootView, heading, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
