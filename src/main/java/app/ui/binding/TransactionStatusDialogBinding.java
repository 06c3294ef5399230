/*
 * Data binding base for a transaction status dialog with a status image, a brand title, a title, a
 * message, an amount, two button texts, left and right icons, a divider, and content and footer
 * layouts. Subclasses pass those views to the constructor after the binding component, root and
 * local field count go to ViewDataBinding. inflate uses the default binding component and goes
 * through inflateWithComponent, which inflates the layout with no parent and without attaching,
 * then casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoImageView;

public abstract class TransactionStatusDialogBinding extends ViewDataBinding {
  public final LocoImageView statusImage;

  public final View divider;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final LocoBrandColorTextView brandTitle;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView primaryButtonText;

  public final TextView secondaryButtonText;

  public final TextView amountText;

  public TransactionStatusDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LocoImageView statusImage, View divider, ImageView leftIcon,
      ImageView rightIcon, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      LocoBrandColorTextView brandTitle, TextView titleText, TextView messageText,
      TextView primaryButtonText, TextView secondaryButtonText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.brandTitle = brandTitle;
    this.titleText = titleText;
    this.messageText = messageText;
    this.primaryButtonText = primaryButtonText;
    this.secondaryButtonText = secondaryButtonText;
    this.amountText = amountText;
  }

  public static TransactionStatusDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionStatusDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attach set to false, the binding's root is the layout's own root and
    // gets no layout params from a parent; the cast relies on the runtime mapping this layout to a
    // subclass of this type.
    return (TransactionStatusDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dailog_transaction_status, null, false, bindingComponent);
  }
}
