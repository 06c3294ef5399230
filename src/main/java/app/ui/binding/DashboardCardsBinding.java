/*
 * Abstract binding base for a dashboard of four cards, each with an icon, a label and a value
 * view, plus a fifth value view that has no card of its own. A subclass constructor passes every
 * view in. All fields are final, so each keeps the same view for the binding's whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardCardsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  /**
   * Parameters are interleaved: first icon and label for cards one to four, then value and card
   * for each card, then value5 last. Most parameters share a type, so callers must keep exactly
   * this order or views end up under the wrong card.
   */
  public DashboardCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView icon1, TextView label1, ImageView icon2, TextView label2,
                                  ImageView icon3, TextView label3, ImageView icon4, TextView label4,
                                  TextView value1, CardView card1, TextView value2, CardView card2,
                                  TextView value3, CardView card3, TextView value4, CardView card4,
                                  TextView value5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.label1 = label1;
    this.icon2 = icon2;
    this.label2 = label2;
    this.icon3 = icon3;
    this.label3 = label3;
    this.icon4 = icon4;
    this.label4 = label4;
    this.value1 = value1;
    this.card1 = card1;
    this.value2 = value2;
    this.card2 = card2;
    this.value3 = value3;
    this.card3 = card3;
    this.value4 = value4;
    this.card4 = card4;
    this.value5 = value5;
  }
}
