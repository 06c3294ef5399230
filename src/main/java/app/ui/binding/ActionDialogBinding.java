/*
 * Abstract data-binding holder for a dialog layout. The constructor passes binding setup to
 * ViewDataBinding, then stores a container, one action button and three text views as final fields
 * for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

public abstract class ActionDialogBinding extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final LocoButton actionButton;

  /** The action button where the layout offers a retry (the API-failure include). */
  public final LocoButton reloadButton;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView footerText;

  public ActionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerLayout,
      LocoButton actionButton, TextView titleText, TextView messageText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    // reloadButton holds the same LocoButton object as actionButton, so text, visibility or click
    // listeners set through either field change one view.
    this.reloadButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }
}
