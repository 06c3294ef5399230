/*
 * Binds every view of the kyc form layout, whose root is a NestedScrollView, to final fields.
 * inflate builds the tree and bind finds each view by id in one fixed order. That order runs
 * through the notice text, the two container LinearLayouts, the pairs of text-input layouts and
 * edit texts, the state spinner, the sample and error TextViews, the checkbox, the submit button
 * and the included kyc_loader. The included view is wrapped in its own ViewLoaderBinding. A single
 * missing view makes bind throw a NullPointerException naming that id, so no partly bound holder
 * is ever returned.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewLoaderBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * View binding for kyc.xml
 */
public final class KycBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to NestedScrollView, so a layout with another root type cannot
   * be bound.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView kycNoticeText;

  /**
   * kycFieldLoaderLl and kycFormLayout are both required containers, so the layout must always
   * declare both, whichever one a caller shows.
   */
  @NonNull
  public final LinearLayout kycFieldLoaderLl;

  @NonNull
  public final LinearLayout kycFormLayout;

  /**
   * Each field ending in Et is a LocoTextInputLayout and the following field ending in Text is a
   * LocoTextInputEditText. bind finds each of them separately by its own id from the root, so
   * neither is reached through the other.
   */
  @NonNull
  public final LocoTextInputLayout kycFirstNameEt;

  @NonNull
  public final LocoTextInputEditText kycFirstNameText;

  @NonNull
  public final LocoTextInputLayout kycLastNameEt;

  @NonNull
  public final LocoTextInputEditText kycLastNameText;

  @NonNull
  public final LocoTextInputLayout kycPanNumberEt;

  @NonNull
  public final LocoTextInputEditText kycPanNumberText;

  @NonNull
  public final LocoTextInputLayout kycEmailIdEt;

  @NonNull
  public final LocoTextInputEditText kycEmailIdText;

  /**
   * The ids here are spelled kyc_adhaar_number_et and kyc_adhaar_number_text, while the sample and
   * error views below use aadhar. Each spelling must match the layout exactly.
   */
  @NonNull
  public final LocoTextInputLayout kycAdhaarNumberEt;

  @NonNull
  public final LocoTextInputEditText kycAdhaarNumberText;

  @NonNull
  public final LocoTextInputLayout kycAddressLine1Et;

  @NonNull
  public final LocoTextInputEditText kycAddressLine1Text;

  @NonNull
  public final LocoTextInputLayout kycAddressLine2Et;

  @NonNull
  public final LocoTextInputEditText kycAddressLine2Text;

  @NonNull
  public final LocoTextInputLayout kycPinCodeEt;

  @NonNull
  public final LocoTextInputEditText kycPinCodeText;

  @NonNull
  public final LocoTextInputLayout kycCityEt;

  @NonNull
  public final LocoTextInputEditText kycCityText;

  /**
   * The state is picked from an AppCompatSpinner rather than typed into a text field; its error
   * text is a separate TextView, not part of a text-input layout.
   */
  @NonNull
  public final AppCompatSpinner kycStateSpinner;

  @NonNull
  public final TextView kycStateSpinnerError;

  /**
   * The three sample TextViews each come with an error TextView. The error ids start with pan_ or
   * aadhar_ and carry no kyc_ prefix, so they must be declared in the layout under exactly those
   * names.
   */
  @NonNull
  public final TextView kycPanSample;

  @NonNull
  public final TextView panImageFragError;

  @NonNull
  public final TextView kycAadharFrontSample;

  @NonNull
  public final TextView aadharFrontImageFragError;

  @NonNull
  public final TextView kycAadharBackSample;

  @NonNull
  public final TextView aadharBackImageFragError;

  /**
   * Typed as LocoCustomCheckBox, so the view under kyc_check_box must be that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LocoCustomCheckBox kycCheckBox;

  @NonNull
  public final LocoButton kycSubmit;

  /**
   * Binding of the included kyc_loader layout rather than a plain view; its inner views are
   * reached through it.
   */
  @NonNull
  public final ViewLoaderBinding kycLoader;

  /**
   * Private, and bind passes its arguments by position. Many of them share a type, such as
   * TextView or the Loco input types, so swapping two of them would still compile and bind the
   * wrong views.
   */
  private KycBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView kycNoticeText,
      @NonNull LinearLayout kycFieldLoaderLl,
      @NonNull LinearLayout kycFormLayout,
      @NonNull LocoTextInputLayout kycFirstNameEt,
      @NonNull LocoTextInputEditText kycFirstNameText,
      @NonNull LocoTextInputLayout kycLastNameEt,
      @NonNull LocoTextInputEditText kycLastNameText,
      @NonNull LocoTextInputLayout kycPanNumberEt,
      @NonNull LocoTextInputEditText kycPanNumberText,
      @NonNull LocoTextInputLayout kycEmailIdEt,
      @NonNull LocoTextInputEditText kycEmailIdText,
      @NonNull LocoTextInputLayout kycAdhaarNumberEt,
      @NonNull LocoTextInputEditText kycAdhaarNumberText,
      @NonNull LocoTextInputLayout kycAddressLine1Et,
      @NonNull LocoTextInputEditText kycAddressLine1Text,
      @NonNull LocoTextInputLayout kycAddressLine2Et,
      @NonNull LocoTextInputEditText kycAddressLine2Text,
      @NonNull LocoTextInputLayout kycPinCodeEt,
      @NonNull LocoTextInputEditText kycPinCodeText,
      @NonNull LocoTextInputLayout kycCityEt,
      @NonNull LocoTextInputEditText kycCityText,
      @NonNull AppCompatSpinner kycStateSpinner,
      @NonNull TextView kycStateSpinnerError,
      @NonNull TextView kycPanSample,
      @NonNull TextView panImageFragError,
      @NonNull TextView kycAadharFrontSample,
      @NonNull TextView aadharFrontImageFragError,
      @NonNull TextView kycAadharBackSample,
      @NonNull TextView aadharBackImageFragError,
      @NonNull LocoCustomCheckBox kycCheckBox,
      @NonNull LocoButton kycSubmit,
      @NonNull ViewLoaderBinding kycLoader) {
    this.rootView = rootView;
    this.kycNoticeText = kycNoticeText;
    this.kycFieldLoaderLl = kycFieldLoaderLl;
    this.kycFormLayout = kycFormLayout;
    this.kycFirstNameEt = kycFirstNameEt;
    this.kycFirstNameText = kycFirstNameText;
    this.kycLastNameEt = kycLastNameEt;
    this.kycLastNameText = kycLastNameText;
    this.kycPanNumberEt = kycPanNumberEt;
    this.kycPanNumberText = kycPanNumberText;
    this.kycEmailIdEt = kycEmailIdEt;
    this.kycEmailIdText = kycEmailIdText;
    this.kycAdhaarNumberEt = kycAdhaarNumberEt;
    this.kycAdhaarNumberText = kycAdhaarNumberText;
    this.kycAddressLine1Et = kycAddressLine1Et;
    this.kycAddressLine1Text = kycAddressLine1Text;
    this.kycAddressLine2Et = kycAddressLine2Et;
    this.kycAddressLine2Text = kycAddressLine2Text;
    this.kycPinCodeEt = kycPinCodeEt;
    this.kycPinCodeText = kycPinCodeText;
    this.kycCityEt = kycCityEt;
    this.kycCityText = kycCityText;
    this.kycStateSpinner = kycStateSpinner;
    this.kycStateSpinnerError = kycStateSpinnerError;
    this.kycPanSample = kycPanSample;
    this.panImageFragError = panImageFragError;
    this.kycAadharFrontSample = kycAadharFrontSample;
    this.aadharFrontImageFragError = aadharFrontImageFragError;
    this.kycAadharBackSample = kycAadharBackSample;
    this.aadharBackImageFragError = aadharBackImageFragError;
    this.kycCheckBox = kycCheckBox;
    this.kycSubmit = kycSubmit;
    this.kycLoader = kycLoader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KycBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is always false, so the inflater returns the layout's own root and uses
    // parent only for layout params.
    View root = inflater.inflate(R.layout.kyc, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id.
    int id;
    // Thirty-two lookups run in sequence. The first null result breaks out at once, so when
    // several views are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.kyc_notice_text;
      // findChildViewById looks among the root's descendants only, never at the root, and returns
      // null when none has the id.
      TextView kycNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (kycNoticeText == null) {
        break missingId;
      }

      id = R.id.kyc_field_loader_ll;
      LinearLayout kycFieldLoaderLl = ViewBindings.findChildViewById(rootView, id);
      if (kycFieldLoaderLl == null) {
        break missingId;
      }

      id = R.id.kyc_form_layout;
      LinearLayout kycFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (kycFormLayout == null) {
        break missingId;
      }

      // Layout and edit text are looked up as two separate steps, so a layout that drops either
      // one fails with that one's id.
      id = R.id.kyc_first_name_et;
      LocoTextInputLayout kycFirstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstNameEt == null) {
        break missingId;
      }

      id = R.id.kyc_first_name_text;
      LocoTextInputEditText kycFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (kycFirstNameText == null) {
        break missingId;
      }

      id = R.id.kyc_last_name_et;
      LocoTextInputLayout kycLastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (kycLastNameEt == null) {
        break missingId;
      }

      id = R.id.kyc_last_name_text;
      LocoTextInputEditText kycLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (kycLastNameText == null) {
        break missingId;
      }

      id = R.id.kyc_pan_number_et;
      LocoTextInputLayout kycPanNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (kycPanNumberEt == null) {
        break missingId;
      }

      id = R.id.kyc_pan_number_text;
      LocoTextInputEditText kycPanNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kycPanNumberText == null) {
        break missingId;
      }

      id = R.id.kyc_email_id_et;
      LocoTextInputLayout kycEmailIdEt = ViewBindings.findChildViewById(rootView, id);
      if (kycEmailIdEt == null) {
        break missingId;
      }

      id = R.id.kyc_email_id_text;
      LocoTextInputEditText kycEmailIdText = ViewBindings.findChildViewById(rootView, id);
      if (kycEmailIdText == null) {
        break missingId;
      }

      id = R.id.kyc_adhaar_number_et;
      LocoTextInputLayout kycAdhaarNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (kycAdhaarNumberEt == null) {
        break missingId;
      }

      id = R.id.kyc_adhaar_number_text;
      LocoTextInputEditText kycAdhaarNumberText = ViewBindings.findChildViewById(rootView, id);
      if (kycAdhaarNumberText == null) {
        break missingId;
      }

      id = R.id.kyc_address_line1_et;
      LocoTextInputLayout kycAddressLine1Et = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine1Et == null) {
        break missingId;
      }

      id = R.id.kyc_address_line1_text;
      LocoTextInputEditText kycAddressLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine1Text == null) {
        break missingId;
      }

      id = R.id.kyc_address_line2_et;
      LocoTextInputLayout kycAddressLine2Et = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine2Et == null) {
        break missingId;
      }

      id = R.id.kyc_address_line2_text;
      LocoTextInputEditText kycAddressLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (kycAddressLine2Text == null) {
        break missingId;
      }

      id = R.id.kyc_pin_code_et;
      LocoTextInputLayout kycPinCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (kycPinCodeEt == null) {
        break missingId;
      }

      id = R.id.kyc_pin_code_text;
      LocoTextInputEditText kycPinCodeText = ViewBindings.findChildViewById(rootView, id);
      if (kycPinCodeText == null) {
        break missingId;
      }

      id = R.id.kyc_city_et;
      LocoTextInputLayout kycCityEt = ViewBindings.findChildViewById(rootView, id);
      if (kycCityEt == null) {
        break missingId;
      }

      id = R.id.kyc_city_text;
      LocoTextInputEditText kycCityText = ViewBindings.findChildViewById(rootView, id);
      if (kycCityText == null) {
        break missingId;
      }

      // The returned view is assigned to an AppCompatSpinner, so a plain Spinner in the layout
      // would fail with a ClassCastException rather than a missing-view error.
      id = R.id.kyc_state_spinner;
      AppCompatSpinner kycStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kycStateSpinner == null) {
        break missingId;
      }

      id = R.id.kyc_state_spinner_error;
      TextView kycStateSpinnerError = ViewBindings.findChildViewById(rootView, id);
      if (kycStateSpinnerError == null) {
        break missingId;
      }

      id = R.id.kyc_pan_sample;
      TextView kycPanSample = ViewBindings.findChildViewById(rootView, id);
      if (kycPanSample == null) {
        break missingId;
      }

      // This id carries no kyc_ prefix, unlike its neighbours; the layout must declare it as
      // pan_image_frag_error exactly.
      id = R.id.pan_image_frag_error;
      TextView panImageFragError = ViewBindings.findChildViewById(rootView, id);
      if (panImageFragError == null) {
        break missingId;
      }

      id = R.id.kyc_aadhar_front_sample;
      TextView kycAadharFrontSample = ViewBindings.findChildViewById(rootView, id);
      if (kycAadharFrontSample == null) {
        break missingId;
      }

      id = R.id.aadhar_front_image_frag_error;
      TextView aadharFrontImageFragError = ViewBindings.findChildViewById(rootView, id);
      if (aadharFrontImageFragError == null) {
        break missingId;
      }

      id = R.id.kyc_aadhar_back_sample;
      TextView kycAadharBackSample = ViewBindings.findChildViewById(rootView, id);
      if (kycAadharBackSample == null) {
        break missingId;
      }

      id = R.id.aadhar_back_image_frag_error;
      TextView aadharBackImageFragError = ViewBindings.findChildViewById(rootView, id);
      if (aadharBackImageFragError == null) {
        break missingId;
      }

      id = R.id.kyc_check_box;
      LocoCustomCheckBox kycCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (kycCheckBox == null) {
        break missingId;
      }

      // The submit button is the last plain view looked up, so it is only found after every form
      // field has been found.
      id = R.id.kyc_submit;
      LocoButton kycSubmit = ViewBindings.findChildViewById(rootView, id);
      if (kycSubmit == null) {
        break missingId;
      }

      id = R.id.kyc_loader;
      // Found as a plain View because it is only passed on to ViewLoaderBinding.bind.
      View kycLoader = ViewBindings.findChildViewById(rootView, id);
      if (kycLoader == null) {
        break missingId;
      }
      // Runs only after every other view was found, so any exception from the included layout
      // comes after all the outer checks have passed.
      ViewLoaderBinding binding_kycLoader = ViewLoaderBinding.bind(kycLoader);

      // Arguments follow the constructor's order exactly; the root cast throws ClassCastException
      // for a root other than NestedScrollView.
      return new KycBinding((NestedScrollView) rootView,
          kycNoticeText,
          kycFieldLoaderLl,
          kycFormLayout,
          kycFirstNameEt,
          kycFirstNameText,
          kycLastNameEt,
          kycLastNameText,
          kycPanNumberEt,
          kycPanNumberText,
          kycEmailIdEt,
          kycEmailIdText,
          kycAdhaarNumberEt,
          kycAdhaarNumberText,
          kycAddressLine1Et,
          kycAddressLine1Text,
          kycAddressLine2Et,
          kycAddressLine2Text,
          kycPinCodeEt,
          kycPinCodeText,
          kycCityEt,
          kycCityText,
          kycStateSpinner,
          kycStateSpinnerError,
          kycPanSample,
          panImageFragError,
          kycAadharFrontSample,
          aadharFrontImageFragError,
          kycAadharBackSample,
          aadharBackImageFragError,
          kycCheckBox,
          kycSubmit,
          binding_kycLoader);
    }
    // Reached only by a break, so id is the single id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
