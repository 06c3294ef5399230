/*
 * View binding over the account details layout. It covers bank account rows for name, number,
 * type, bank and IFSC, and a UPI block; each value has a copy icon, and copy-all and share buttons
 * follow. inflate creates the layout and hands its root to bind. bind looks up every required view
 * by id and builds the binding through the private constructor, so no instance ever has a missing
 * view. A failed lookup stops the search and throws with the resource name of the first missing
 * id; a root that is not a ViewGroup has no children, so it fails on the first id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

/**
 * View binding for account_details.xml
 */
public final class AccountDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ViewGroup because bind casts it that way.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Each account row has a label, a value and a copy icon, in the same order for name, number,
   * type, bank and IFSC.
   */
  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextView accountNameValue;

  @NonNull
  public final ImageView copyAccountName;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final TextView accountNumberValue;

  @NonNull
  public final ImageView copyAccountNumber;

  @NonNull
  public final TextView accountTypeLabel;

  @NonNull
  public final TextView accountTypeValue;

  @NonNull
  public final ImageView copyAccountType;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final TextView bankNameValue;

  @NonNull
  public final ImageView copyBankName;

  @NonNull
  public final TextView ifscCodeLabel;

  @NonNull
  public final TextView ifscCodeValue;

  @NonNull
  public final ImageView copyIfscCode;

  /**
   * Typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View upiDivider;

  /**
   * The only ConstraintLayout bound here. Its type check happens at the assignment from
   * findChildViewById's generic result, so any other view type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout upiCl;

  @NonNull
  public final TextView upiDetailsTitleTv;

  @NonNull
  public final TextView upiAddressLabel;

  @NonNull
  public final TextView upiAddressValue;

  @NonNull
  public final ImageView copyUpiAddress;

  /**
   * Action buttons outside the rows: one copies everything and one shares.
   */
  @NonNull
  public final TextView copyAllDetails;

  @NonNull
  public final TextView shareDetails;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private AccountDetailsBinding(@NonNull ViewGroup rootView,
      @NonNull TextView accountNameLabel,
      @NonNull TextView accountNameValue,
      @NonNull ImageView copyAccountName,
      @NonNull TextView accountNumberLabel,
      @NonNull TextView accountNumberValue,
      @NonNull ImageView copyAccountNumber,
      @NonNull TextView accountTypeLabel,
      @NonNull TextView accountTypeValue,
      @NonNull ImageView copyAccountType,
      @NonNull TextView bankNameLabel,
      @NonNull TextView bankNameValue,
      @NonNull ImageView copyBankName,
      @NonNull TextView ifscCodeLabel,
      @NonNull TextView ifscCodeValue,
      @NonNull ImageView copyIfscCode,
      @NonNull View upiDivider,
      @NonNull ConstraintLayout upiCl,
      @NonNull TextView upiDetailsTitleTv,
      @NonNull TextView upiAddressLabel,
      @NonNull TextView upiAddressValue,
      @NonNull ImageView copyUpiAddress,
      @NonNull TextView copyAllDetails,
      @NonNull TextView shareDetails) {
    this.rootView = rootView;
    this.accountNameLabel = accountNameLabel;
    this.accountNameValue = accountNameValue;
    this.copyAccountName = copyAccountName;
    this.accountNumberLabel = accountNumberLabel;
    this.accountNumberValue = accountNumberValue;
    this.copyAccountNumber = copyAccountNumber;
    this.accountTypeLabel = accountTypeLabel;
    this.accountTypeValue = accountTypeValue;
    this.copyAccountType = copyAccountType;
    this.bankNameLabel = bankNameLabel;
    this.bankNameValue = bankNameValue;
    this.copyBankName = copyBankName;
    this.ifscCodeLabel = ifscCodeLabel;
    this.ifscCodeValue = ifscCodeValue;
    this.copyIfscCode = copyIfscCode;
    this.upiDivider = upiDivider;
    this.upiCl = upiCl;
    this.upiDetailsTitleTv = upiDetailsTitleTv;
    this.upiAddressLabel = upiAddressLabel;
    this.upiAddressValue = upiAddressValue;
    this.copyUpiAddress = copyUpiAddress;
    this.copyAllDetails = copyAllDetails;
    this.shareDetails = shareDetails;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout's own root rather than the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.account_details, parent, false);
    // attachToParent with a null parent throws NullPointerException here, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call, while id
    // still holds the view that was not found.
    missingId: {
      // id is set before each lookup, so it always names the lookup that just ran.
      id = R.id.account_name_label;
      // Searches the root's descendants, not the root itself, for this id; null means the layout
      // lacks it.
      TextView accountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.account_name_value;
      TextView accountNameValue = ViewBindings.findChildViewById(rootView, id);
      if (accountNameValue == null) {
        break missingId;
      }

      id = R.id.copy_account_name;
      ImageView copyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountName == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this order
      // is named. A layout lacking both account_number_label and bank_name_label reports
      // account_number_label.
      id = R.id.account_number_label;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.account_number_value;
      TextView accountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberValue == null) {
        break missingId;
      }

      id = R.id.copy_account_number;
      ImageView copyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountNumber == null) {
        break missingId;
      }

      id = R.id.account_type_label;
      TextView accountTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLabel == null) {
        break missingId;
      }

      id = R.id.account_type_value;
      TextView accountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeValue == null) {
        break missingId;
      }

      id = R.id.copy_account_type;
      ImageView copyAccountType = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountType == null) {
        break missingId;
      }

      // The bank name and IFSC rows follow the same label, value and copy icon pattern.
      id = R.id.bank_name_label;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.bank_name_value;
      TextView bankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (bankNameValue == null) {
        break missingId;
      }

      id = R.id.copy_bank_name;
      ImageView copyBankName = ViewBindings.findChildViewById(rootView, id);
      if (copyBankName == null) {
        break missingId;
      }

      id = R.id.ifsc_code_label;
      TextView ifscCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeLabel == null) {
        break missingId;
      }

      id = R.id.ifsc_code_value;
      TextView ifscCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeValue == null) {
        break missingId;
      }

      id = R.id.copy_ifsc_code;
      ImageView copyIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (copyIfscCode == null) {
        break missingId;
      }

      // The UPI views are required too; a layout without the UPI block fails to bind rather than
      // leaving these fields null.
      id = R.id.upi_divider;
      View upiDivider = ViewBindings.findChildViewById(rootView, id);
      if (upiDivider == null) {
        break missingId;
      }

      id = R.id.upi_cl;
      ConstraintLayout upiCl = ViewBindings.findChildViewById(rootView, id);
      if (upiCl == null) {
        break missingId;
      }

      id = R.id.upi_details_title_tv;
      TextView upiDetailsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (upiDetailsTitleTv == null) {
        break missingId;
      }

      id = R.id.upi_address_label;
      TextView upiAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (upiAddressLabel == null) {
        break missingId;
      }

      id = R.id.upi_address_value;
      TextView upiAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (upiAddressValue == null) {
        break missingId;
      }

      id = R.id.copy_upi_address;
      ImageView copyUpiAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyUpiAddress == null) {
        break missingId;
      }

      // The last two lookups are the action buttons, both bound as TextView.
      id = R.id.copy_all_details;
      TextView copyAllDetails = ViewBindings.findChildViewById(rootView, id);
      if (copyAllDetails == null) {
        break missingId;
      }

      id = R.id.share_details;
      TextView shareDetails = ViewBindings.findChildViewById(rootView, id);
      if (shareDetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. That already implies a ViewGroup root, since
      // findChildViewById finds nothing under any other view.
      return new AccountDetailsBinding((ViewGroup) rootView,
          accountNameLabel,
          accountNameValue,
          copyAccountName,
          accountNumberLabel,
          accountNumberValue,
          copyAccountNumber,
          accountTypeLabel,
          accountTypeValue,
          copyAccountType,
          bankNameLabel,
          bankNameValue,
          copyBankName,
          ifscCodeLabel,
          ifscCodeValue,
          copyIfscCode,
          upiDivider,
          upiCl,
          upiDetailsTitleTv,
          upiAddressLabel,
          upiAddressValue,
          copyUpiAddress,
          copyAllDetails,
          shareDetails);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name, such as
    // one ending in id/share_details.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // that catch by type must expect it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
