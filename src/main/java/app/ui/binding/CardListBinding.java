/*
 * Holds typed references to the views of the fragment_card_list layout, including two nested
 * binding holders built from included sub-layouts. inflate creates the tree and hands it to bind.
 * bind finds each required view by id in a fixed order and delegates the included roots to
 * ActionWidgetBinding and NoTaltazoBinding. If a view is absent, it throws, naming the first
 * missing id. Ids come from two generated R classes, so each must match the id the layout actually
 * uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simplytracking1.R;

public final class CardListBinding {
  public final ConstraintLayout rootView;

  public final ActionWidgetBinding actionWidget;

  public final CardView balanceCard;

  public final RecyclerView cardsRecycler;

  public final NoTaltazoBinding noTaltazo;

  /**
   * bind sets this to the same object as rootView, not to a separately looked-up child.
   */
  public final ConstraintLayout rootContent;

  public final FrameLayout taltazoCampaignFrame;

  public final LinearLayout loader;

  public final ConstraintLayout placeholder;

  public final ImageView placeholderImage;

  public final TextView placeholderText;

  public CardListBinding(ConstraintLayout rootView,
      ActionWidgetBinding actionWidget, CardView balanceCard,
      RecyclerView cardsRecycler, NoTaltazoBinding noTaltazo,
      ConstraintLayout rootContent, FrameLayout taltazoCampaignFrame,
      LinearLayout loader, ConstraintLayout placeholder,
      ImageView placeholderImage, TextView placeholderText) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.balanceCard = balanceCard;
    this.cardsRecycler = cardsRecycler;
    this.noTaltazo = noTaltazo;
    this.rootContent = rootContent;
    this.taltazoCampaignFrame = taltazoCampaignFrame;
    this.loader = loader;
    this.placeholder = placeholder;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here. parent may be null when attachToParent is false, but
   * addView needs it non-null when true.
   */
  public static CardListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so a break leaves the failing id for the error message;
   * later ids are then never looked up.
   */
  public static CardListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_widget;
      View actionWidget = rootView.findViewById(id);
      if (actionWidget == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before this method runs its later
      // lookups.
      ActionWidgetBinding binding_actionWidget = ActionWidgetBinding.bind(actionWidget);

      id = com.ixlevio.R.id.balance_card;
      CardView balanceCard = rootView.findViewById(id);
      if (balanceCard == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.cards_recycler;
      RecyclerView cardsRecycler = rootView.findViewById(id);
      if (cardsRecycler == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.cl_no_taltazo;
      View clNoTaltazo = rootView.findViewById(id);
      if (clNoTaltazo == null) {
        break missingId;
      }
      // The view found by cl_no_taltazo is handed whole to NoTaltazoBinding, which binds its
      // children.
      NoTaltazoBinding binding_noTaltazo = NoTaltazoBinding.bind(clNoTaltazo);

      id = com.ixlevio.R.id.taltazo_campaign_frame;
      FrameLayout taltazoCampaignFrame = rootView.findViewById(id);
      if (taltazoCampaignFrame == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ConstraintLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.placeholder_image;
      ImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.placeholder_text;
      TextView placeholderText = rootView.findViewById(id);
      if (placeholderText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for rootView and once for rootContent, so
      // both fields point to one view. A root of another type throws ClassCastException.
      return new CardListBinding((ConstraintLayout) rootView, binding_actionWidget, balanceCard,
          cardsRecycler, binding_noTaltazo, (ConstraintLayout) rootView, taltazoCampaignFrame, loader,
          placeholder, placeholderImage, placeholderText);
    }
    // Reached only after a break. The resource name of the failing id becomes the
    // NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
