/*
 * Binds a promotional layout that has already been inflated elsewhere; the class has no inflate
 * method, only bind. bind looks up eight children: three texts, a divider, and four linear rows.
 * It returns them together with the ConstraintLayout root. Lookups run in constructor order and
 * stop at the first missing id, which is then reported in a NullPointerException by its resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class TaltazoPromoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buyAppNameText;

  @NonNull
  public final TextView callUsText;

  /**
   * Typed as a plain View, so divider_view can be any view class in the layout.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout hassleFreeLayout;

  @NonNull
  public final LinearLayout realTimeAlertLayout;

  @NonNull
  public final LinearLayout saveMoneyLayout;

  @NonNull
  public final TextView simpleRewardText;

  @NonNull
  public final LinearLayout supportLayout;

  public TaltazoPromoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyAppNameText,
      @NonNull TextView callUsText, @NonNull View dividerView,
      @NonNull LinearLayout hassleFreeLayout, @NonNull LinearLayout realTimeAlertLayout,
      @NonNull LinearLayout saveMoneyLayout, @NonNull TextView simpleRewardText,
      @NonNull LinearLayout supportLayout) {
    this.rootView = rootView;
    this.buyAppNameText = buyAppNameText;
    this.callUsText = callUsText;
    this.dividerView = dividerView;
    this.hassleFreeLayout = hassleFreeLayout;
    this.realTimeAlertLayout = realTimeAlertLayout;
    this.saveMoneyLayout = saveMoneyLayout;
    this.simpleRewardText = simpleRewardText;
    this.supportLayout = supportLayout;
  }

  @NonNull
  public static TaltazoPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step assigns id before searching. After a break, id names the first absent view, and
      // the later views are never looked up.
      id = R.id.buy_app_name_taltazo_tv;
      TextView buyAppNameText = rootView.findViewById(id);
      if (buyAppNameText == null) {
        break missingId;
      }

      id = R.id.call_us_tv;
      TextView callUsText = rootView.findViewById(id);
      if (callUsText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The four linear rows are found one after another; if real_time_alert_ll is missing,
      // hassle_free_recharge_ll was already found and save_money_ll is never searched for.
      id = R.id.hassle_free_recharge_ll;
      LinearLayout hassleFreeLayout = rootView.findViewById(id);
      if (hassleFreeLayout == null) {
        break missingId;
      }

      id = R.id.real_time_alert_ll;
      LinearLayout realTimeAlertLayout = rootView.findViewById(id);
      if (realTimeAlertLayout == null) {
        break missingId;
      }

      id = R.id.save_money_ll;
      LinearLayout saveMoneyLayout = rootView.findViewById(id);
      if (saveMoneyLayout == null) {
        break missingId;
      }

      id = R.id.simple_and_reward_tv;
      TextView simpleRewardText = rootView.findViewById(id);
      if (simpleRewardText == null) {
        break missingId;
      }

      id = R.id.support_ll;
      LinearLayout supportLayout = rootView.findViewById(id);
      if (supportLayout == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all eight lookups succeed.
      return new TaltazoPromoBinding((ConstraintLayout) rootView, buyAppNameText, callUsText,
          dividerView, hassleFreeLayout, realTimeAlertLayout, saveMoneyLayout, simpleRewardText,
          supportLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
