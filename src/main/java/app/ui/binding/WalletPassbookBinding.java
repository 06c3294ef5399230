/*
 * Builds a view holder for the fragment_wallet_passbook layout: a CoordinatorLayout root plus
 * eighteen required children, covering the balance and credit/debit texts, filter controls, the
 * list with its swipe-refresh and progress views, the error text, the load-money button and a
 * vehicle selection container. Both inflate overloads inflate the layout detached, attach it to
 * the parent only on request and then call bind. bind looks up every id in a fixed order. The
 * first absent id aborts with a NullPointerException naming it, so a returned holder always has
 * every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoCardView;
import com.simplytracking1.R;

public final class WalletPassbookBinding {
  public final TextView amount;

  public final TextView balanceText;

  public final TextView creditAmount;

  public final TextView creditAmountTitle;

  public final TextView debitAmountTitle;

  public final ImageView downloadButton;

  public final View filterDivider;

  public final ImageView filterIcon;

  public final LinearLayout filterLayout;

  public final ConstraintLayout netAmountLayout;

  public final LocoCardView passbookFilter;

  public final LoadingIndicatorView progressBar;

  public final RecyclerView recyclerView;

  public final CoordinatorLayout root;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView errorText;

  public final LocoButton loadMoneyButton;

  public final TextView walletType;

  public final LinearLayout vehicleSelectionContainer;
  /**
   * Stores the references without checks; only bind guarantees each one is non-null.
   */
  public WalletPassbookBinding(CoordinatorLayout root, TextView amount,
      TextView balanceText, TextView creditAmount, TextView creditAmountTitle,
      TextView debitAmountTitle, ImageView downloadButton, View filterDivider,
      ImageView filterIcon, LinearLayout filterLayout, ConstraintLayout netAmountLayout,
      LocoCardView passbookFilter, LoadingIndicatorView progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer, TextView errorText, LocoButton loadMoneyButton,
      TextView walletType, LinearLayout vehicleSelectionContainer) {
    this.root = root;
    this.amount = amount;
    this.balanceText = balanceText;
    this.creditAmount = creditAmount;
    this.creditAmountTitle = creditAmountTitle;
    this.debitAmountTitle = debitAmountTitle;
    this.downloadButton = downloadButton;
    this.filterDivider = filterDivider;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.netAmountLayout = netAmountLayout;
    this.passbookFilter = passbookFilter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
    this.loadMoneyButton = loadMoneyButton;
    this.walletType = walletType;
    this.vehicleSelectionContainer = vehicleSelectionContainer;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static WalletPassbookBinding inflate(LayoutInflater inflater) {
    // Null parent and false: no parent layout params and never attached.
    return inflate(inflater, null, false);
  }

  public static WalletPassbookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout comes from com.ixlevio.R while the ids used in bind are split between two R
    // classes. Both must resolve to the views of this layout.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_wallet_passbook, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletPassbookBinding bind(View rootView) {
    // id always holds the most recent lookup, so the throw after the block can name the view that
    // was missing.
    int id;
    missingId: {
      // Unqualified R here is com.simplytracking1.R from the imports; amount, progress_bar,
      // recycler_view and swipeContainer use it, and every other id is qualified with
      // com.ixlevio.R.
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.balance_text;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.credit_amount;
      TextView creditAmount = (TextView) rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.credit_amount_title;
      TextView creditAmountTitle = (TextView) rootView.findViewById(id);
      if (creditAmountTitle == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.debit_amount_title;
      TextView debitAmountTitle = (TextView) rootView.findViewById(id);
      if (debitAmountTitle == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.downloadButton;
      ImageView downloadButton = (ImageView) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.filter_divider;
      // Left as a plain View with no cast, so any view type under filter_divider is accepted.
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.filter_icon;
      ImageView filterIcon = (ImageView) rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.filter_layout;
      LinearLayout filterLayout = (LinearLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.net_amount_layout;
      ConstraintLayout netAmountLayout = (ConstraintLayout) rootView.findViewById(id);
      if (netAmountLayout == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.passbook_filter;
      // LocoCardView is a library widget; the cast throws if the view under passbook_filter is
      // another type.
      LocoCardView passbookFilter = (LocoCardView) rootView.findViewById(id);
      if (passbookFilter == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      // The progress indicator is a LoadingIndicatorView, not a platform ProgressBar, so the cast
      // fails if the layout uses a platform ProgressBar here.
      LoadingIndicatorView progressBar = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipeContainer;
      // The swipe container is looked up after the RecyclerView, so a layout missing both reports
      // recycler_view first.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.text_error_string;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.text_load_money;
      LocoButton loadMoneyButton = (LocoButton) rootView.findViewById(id);
      if (loadMoneyButton == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.text_wallet_type;
      TextView walletType = (TextView) rootView.findViewById(id);
      if (walletType == null) {
        break missingId;
      }
      id = com.ixlevio.R.id.vehicle_selection_container;
      // Last check; passing it means all eighteen children were found.
      LinearLayout vehicleSelectionContainer = (LinearLayout) rootView.findViewById(id);
      if (vehicleSelectionContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws; the nineteen arguments must keep
      // the constructor's parameter order, since several share the TextView type and a swap would
      // still compile.
      return new WalletPassbookBinding((CoordinatorLayout) rootView, amount, balanceText, creditAmount, creditAmountTitle, debitAmountTitle, downloadButton, filterDivider, filterIcon, filterLayout, netAmountLayout, passbookFilter, progressBar, recyclerView, swipeContainer, errorText, loadMoneyButton, walletType, vehicleSelectionContainer);
    }
    // For example, if amount and balance_text resolve but credit_amount does not, id holds
    // credit_amount and getResourceName puts its package:type/name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
