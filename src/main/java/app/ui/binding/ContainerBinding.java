/*
 * The constructor forwards its eight arguments in the same order to ActionDialogBinding, so this
 * type adds a name to the hierarchy but no fields or behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.common.widget.LocoButton;

/**
 * Base of LoadErrorBinding, the binding of layout_api_failed: the failure message with a reload
 * button. It is an ActionDialogBinding, the type that screens including that layout hold.
 */
public abstract class ContainerBinding extends ActionDialogBinding {
  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, LocoButton actionButton, TextView titleText,
      TextView messageText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount, containerLayout, actionButton, titleText,
        messageText, footerText);
  }
}
