/*
 * Holds typed references to the views of a screen with a logo, a header, four cards, a progress
 * indicator, a list area and an empty-state text, for use with the data binding runtime. Concrete
 * subclasses supply every view to the constructor and must implement setViewModel, which takes a
 * FleetSizeListener. The constructor passes the binding component, root and local field count to
 * ViewDataBinding first, then stores each view in a final field, so the views are fixed once the
 * binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoCardView;

import app.onboarding.callback.FleetSizeListener;

public abstract class CardGridBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final ConstraintLayout contentLayout;

  public final LocoCardView firstCard;

  public final LocoCardView secondCard;

  public final LocoCardView thirdCard;

  public final LocoCardView fourthCard;

  public final ImageView refreshImage;

  public final RelativeLayout headerLayout;

  public final LoadingIndicatorView progressBar;

  public final ConstraintLayout listLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final View divider;

  public final TextView emptyText;

  /**
   * Unlike the view fields, this is public and mutable, and it stays null until something assigns
   * it.
   */
  public FleetSizeListener mViewModel;

  public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ConstraintLayout contentLayout, LocoCardView firstCard,
      LocoCardView secondCard, LocoCardView thirdCard, LocoCardView fourthCard,
      ImageView refreshImage, RelativeLayout headerLayout, LoadingIndicatorView progressBar,
      ConstraintLayout listLayout, TextView titleText, TextView subtitleText, Toolbar toolbar,
      View divider, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.refreshImage = refreshImage;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.divider = divider;
    this.emptyText = emptyText;
  }

  /**
   * Each concrete subclass must implement this; nothing in this class calls it.
   */
  public abstract void setViewModel(FleetSizeListener viewModel);
}
