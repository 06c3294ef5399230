/*
 * Base binding for a card layout that keeps the card view and the nested binding of its included
 * radio-option content, both set once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardWithIncludeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioOptionBindingBase contentBinding;

  public CardWithIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RadioOptionBindingBase contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentBinding = contentBinding;
  }
}
