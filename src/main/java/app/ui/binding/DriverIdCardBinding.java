/*
 * Binds a card layout whose root is a LinearLayout and holds thirteen children: TextViews, two
 * ImageViews, a FrameLayout and two UpDownTextView widgets. inflate creates the tree and hands the
 * root to bind, which resolves every child by id before it constructs the object, so a built
 * instance never has a null field. The lookups share one id variable and one labeled block. The
 * first failure leaves the block with that id, and the method throws NullPointerException naming
 * it. Nothing is cached between calls: each bind searches the tree again and returns a new
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.UpDownTextView;

/**
 * View binding for driver_id_card.xml
 */
public final class DriverIdCardBinding implements ViewBinding {
  /**
   * Root passed to bind; every other field is a descendant of this view found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView licenseNumberTv;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView assignVehicleTv;

  @NonNull
  public final ImageView editDetailIv;

  @NonNull
  public final FrameLayout showDocumentFl;

  @NonNull
  public final TextView showDocumentTv;

  @NonNull
  public final TextView documentsDotTv;

  @NonNull
  public final TextView documentsCountTv;

  @NonNull
  public final UpDownTextView guarantorName;

  @NonNull
  public final UpDownTextView guarantorPhone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private DriverIdCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv,
      @NonNull TextView phoneTv,
      @NonNull ImageView callIcon,
      @NonNull TextView licenseNumberTv,
      @NonNull TextView vehicleNumberTv,
      @NonNull TextView assignVehicleTv,
      @NonNull ImageView editDetailIv,
      @NonNull FrameLayout showDocumentFl,
      @NonNull TextView showDocumentTv,
      @NonNull TextView documentsDotTv,
      @NonNull TextView documentsCountTv,
      @NonNull UpDownTextView guarantorName,
      @NonNull UpDownTextView guarantorPhone) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.callIcon = callIcon;
    this.licenseNumberTv = licenseNumberTv;
    this.vehicleNumberTv = vehicleNumberTv;
    this.assignVehicleTv = assignVehicleTv;
    this.editDetailIv = editDetailIv;
    this.showDocumentFl = showDocumentFl;
    this.showDocumentTv = showDocumentTv;
    this.documentsDotTv = documentsDotTv;
    this.documentsCountTv = documentsCountTv;
    this.guarantorName = guarantorName;
    this.guarantorPhone = guarantorPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because a true value would make
    // inflate return parent, and bind must receive the card's own root.
    View root = inflater.inflate(R.layout.driver_id_card, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, and its lookups start from root, so the result is the same
    // whether or not the root is attached.
    return bind(root);
  }

  @NonNull
  public static DriverIdCardBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when the block is left it always holds the id
      // that was just searched for and not found.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.license_number_tv;
      TextView licenseNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumberTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.assign_vehicle_tv;
      TextView assignVehicleTv = ViewBindings.findChildViewById(rootView, id);
      if (assignVehicleTv == null) {
        break missingId;
      }

      id = R.id.edit_detail_iv;
      ImageView editDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (editDetailIv == null) {
        break missingId;
      }

      // Every lookup starts from rootView rather than from an earlier result, so where
      // show_document_tv sits in the hierarchy does not change the order or outcome of the checks.
      id = R.id.show_document_fl;
      FrameLayout showDocumentFl = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentFl == null) {
        break missingId;
      }

      id = R.id.show_document_tv;
      TextView showDocumentTv = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentTv == null) {
        break missingId;
      }

      id = R.id.documents_dot_tv;
      TextView documentsDotTv = ViewBindings.findChildViewById(rootView, id);
      if (documentsDotTv == null) {
        break missingId;
      }

      id = R.id.documents_count_tv;
      TextView documentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (documentsCountTv == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared local type, so a view of
      // another class under this id fails here with ClassCastException rather than taking the
      // missing-view path.
      id = R.id.guarantor_name;
      UpDownTextView guarantorName = ViewBindings.findChildViewById(rootView, id);
      if (guarantorName == null) {
        break missingId;
      }

      id = R.id.guarantor_phone;
      UpDownTextView guarantorPhone = ViewBindings.findChildViewById(rootView, id);
      if (guarantorPhone == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two TextViews would
      // compile but bind the wrong views to the fields.
      return new DriverIdCardBinding((LinearLayout) rootView,
          nameTv,
          phoneTv,
          callIcon,
          licenseNumberTv,
          vehicleNumberTv,
          assignVehicleTv,
          editDetailIv,
          showDocumentFl,
          showDocumentTv,
          documentsDotTv,
          documentsCountTv,
          guarantorName,
          guarantorPhone);
    }
    // Example: if name_tv, phone_tv and call_icon are found but license_number_tv is not, the
    // break happens at that step and the message names license_number_tv, with later ids never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
