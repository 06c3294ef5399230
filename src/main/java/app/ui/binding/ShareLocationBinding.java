/*
 * Binds the share-location dialog layout under a LinearLayout root: a date input, an included
 * dialog button bar, a generate-link button, a link row with its text, a loading indicator and a
 * title. inflate creates the tree, and bind looks up the seven ids in order. The included bar is
 * wrapped in a DialogButtonLayoutBinding as soon as its view is found. The first id with no view
 * ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

public final class ShareLocationBinding {
  public final LinearLayout root;

  public final LocoTextInputEditText dateInput;

  public final DialogButtonLayoutBinding dialogButtons;

  public final LocoButton generateLinkButton;

  public final LinearLayout linkLayout;

  public final TextView linkText;

  public final LoadingIndicatorView progressBar;

  public final TextView title;

  public ShareLocationBinding(LinearLayout root, LocoTextInputEditText dateInput,
      DialogButtonLayoutBinding dialogButtons, LocoButton generateLinkButton,
      LinearLayout linkLayout, TextView linkText, LoadingIndicatorView progressBar,
      TextView title) {
    this.root = root;
    this.dateInput = dateInput;
    this.dialogButtons = dialogButtons;
    this.generateLinkButton = generateLinkButton;
    this.linkLayout = linkLayout;
    this.linkText = linkText;
    this.progressBar = progressBar;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ShareLocationBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent LayoutParams, and the caller
    // decides where to place it.
    return inflate(inflater, null, false);
  }

  public static ShareLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The view is added after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareLocationBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      LocoTextInputEditText dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      View dialogButtonLayoutView = rootView.findViewById(id);
      if (dialogButtonLayoutView == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it exists even if a later
      // id then fails.
      DialogButtonLayoutBinding dialogButtons = DialogButtonLayoutBinding.bind(dialogButtonLayoutView);

      id = R.id.generate_link;
      LocoButton generateLinkButton = rootView.findViewById(id);
      if (generateLinkButton == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = com.simplytracking1.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ShareLocationBinding((LinearLayout) rootView, dateInput, dialogButtons,
          generateLinkButton, linkLayout, linkText, progressBar, title);
    }
    // Example: if the title view is absent, id holds that title id and its resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
