/*
 * Abstract data-binding base that keeps five views as final fields: one plain View and four
 * TextViews. A subclass finds them and passes them in, together with the binding component, root
 * and local field count, which go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final View guidance;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txnConvFee;

  @NonNull
  public final TextView txnMethodSubTitle;

  @NonNull
  public final TextView txnMethodTitle;

  public TransactionDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View guidance, TextView totalAmount, TextView txnConvFee, TextView txnMethodSubTitle,
      TextView txnMethodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidance = guidance;
    this.totalAmount = totalAmount;
    this.txnConvFee = txnConvFee;
    this.txnMethodSubTitle = txnMethodSubTitle;
    this.txnMethodTitle = txnMethodTitle;
  }
}
