/*
 * Binds the select_payment_mode_fragment layout. It has a FrameLayout root with a content
 * LinearLayout, a fee TextView, an alert TextView, two RecyclerViews, a pay Button and an error
 * TextView. inflate builds the tree and bind finds each view with findViewById in declaration
 * order. The first view that is absent stops bind with a NullPointerException naming its id. Both
 * the content container and the error view are required, so the layout must always contain both.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlevio.R;

/**
 * Holds the views of select_payment_mode_fragment: the fee, the payment methods and the pay button, or an error text.
 */
public final class SelectPaymentModeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Content container; it must exist alongside layoutErrorScreen, because bind requires both.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txtTransactionFee;

  @NonNull
  public final TextView txtAlert;

  /**
   * Two separate RecyclerViews, one under rv_payment_method and one under rv_methods_disable, so
   * each needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvMethodsDisable;

  @NonNull
  public final Button btnPay;

  /**
   * Typed as TextView despite its name, so the view under layout_error_screen must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView layoutErrorScreen;

  /**
   * Public, so a holder can also be built directly without the lookups and checks in bind.
   */
  public SelectPaymentModeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView txtTransactionFee,
      @NonNull TextView txtAlert, @NonNull RecyclerView rvPaymentMethod,
      @NonNull RecyclerView rvMethodsDisable, @NonNull Button btnPay,
      @NonNull TextView layoutErrorScreen) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.txtTransactionFee = txtTransactionFee;
    this.txtAlert = txtAlert;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvMethodsDisable = rvMethodsDisable;
    this.btnPay = btnPay;
    this.layoutErrorScreen = layoutErrorScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.select_payment_mode_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentModeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order decides the report: with both btn_pay and layout_error_screen absent, the
    // message names btn_pay.
    missingId: {
      id = R.id.layout_content;
      // findViewById checks the root itself as well as its descendants, unlike
      // ViewBindings.findChildViewById.
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.txt_transaction_fee;
      TextView txtTransactionFee = rootView.findViewById(id);
      if (txtTransactionFee == null) {
        break missingId;
      }

      id = R.id.txt_alert;
      TextView txtAlert = rootView.findViewById(id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = rootView.findViewById(id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rv_methods_disable;
      RecyclerView rvMethodsDisable = rootView.findViewById(id);
      if (rvMethodsDisable == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.layout_error_screen;
      TextView layoutErrorScreen = rootView.findViewById(id);
      if (layoutErrorScreen == null) {
        break missingId;
      }
      // The cast makes bind throw ClassCastException for any root that is not a FrameLayout.
      return new SelectPaymentModeFragmentBinding((FrameLayout) rootView, layoutContent, txtTransactionFee, txtAlert, rvPaymentMethod, rvMethodsDisable, btnPay, layoutErrorScreen);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
