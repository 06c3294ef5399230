/*
 * Gives typed, non-null access to the 27 child views of the user-profile fragment layout plus its
 * NestedScrollView root. An instance comes from inflating fragment_user_profile or from binding a
 * root that is already inflated. inflate adds the view to the parent by hand if asked and then
 * calls bind, which looks each id up in a fixed order inside a labeled block and throws at the
 * first one it cannot find. The root is stored once as scrollView and returned by both getRoot and
 * getScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoImageView;

public final class UserProfileBinding {
    /**
     * Parameters are assigned in the order bind passes them; since many share a type, such as
     * TextView or LinearLayout, swapping two arguments still compiles but wires the wrong views to
     * the fields.
     */
    public UserProfileBinding(NestedScrollView scrollView, LinearLayout changePasswordLayout,
                              TextView companyName, LinearLayout fieldsLayout, LinearLayout headingLayout,
                              TextView inputName, TextView inputPhone, TextView inputUsername,
                              LocoImageView languageIcon, LocoImageView timezoneIcon,
                              ImageView ivTimezoneArrow, View kycLine, RelativeLayout changeTimezoneLayout,
                              TextView loginId, LinearLayout logoutLayout,
                              LinearLayout phoneNumberLayout, LoadingIndicatorView progressBar,
                              LinearLayout progressLayout, LinearLayout selectIconLayout,
                              LinearLayout selectLanguage, LinearLayout selectUnitLayout,
                              TextView changeTimezoneText, TextView userTimezoneText,
                              TextView updateKycHeading, LinearLayout updateKycLayout,
                              TextView verifyStatus, TextView verifyStatusKyc, TextView versionText) {
        this.scrollView = scrollView;
        this.changePasswordLayout = changePasswordLayout;
        this.companyName = companyName;
        this.fieldsLayout = fieldsLayout;
        this.headingLayout = headingLayout;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputUsername = inputUsername;
        this.languageIcon = languageIcon;
        this.timezoneIcon = timezoneIcon;
        this.ivTimezoneArrow = ivTimezoneArrow;
        this.kycLine = kycLine;
        this.changeTimezoneLayout = changeTimezoneLayout;
        this.loginId = loginId;
        this.logoutLayout = logoutLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.selectIconLayout = selectIconLayout;
        this.selectLanguage = selectLanguage;
        this.selectUnitLayout = selectUnitLayout;
        this.changeTimezoneText = changeTimezoneText;
        this.userTimezoneText = userTimezoneText;
        this.updateKycHeading = updateKycHeading;
        this.updateKycLayout = updateKycLayout;
        this.verifyStatus = verifyStatus;
        this.verifyStatusKyc = verifyStatusKyc;
        this.versionText = versionText;
    }

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout changePasswordLayout;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final LinearLayout fieldsLayout;
    @NonNull
    public final LinearLayout headingLayout;
    @NonNull
    public final TextView inputName;
    @NonNull
    public final TextView inputPhone;
    @NonNull
    public final TextView inputUsername;
    @NonNull
    public final LocoImageView languageIcon;
    @NonNull
    public final LocoImageView timezoneIcon;
    @NonNull
    public final ImageView ivTimezoneArrow;
    /**
     * Held as a plain View, so any widget class with this id is accepted.
     */
    @NonNull
    public final View kycLine;
    @NonNull
    public final RelativeLayout changeTimezoneLayout;
    @NonNull
    public final TextView loginId;
    @NonNull
    public final LinearLayout logoutLayout;
    @NonNull
    public final LinearLayout phoneNumberLayout;
    @NonNull
    public final LoadingIndicatorView progressBar;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final LinearLayout selectIconLayout;
    @NonNull
    public final LinearLayout selectLanguage;
    @NonNull
    public final LinearLayout selectUnitLayout;
    @NonNull
    public final TextView changeTimezoneText;
    @NonNull
    public final TextView userTimezoneText;
    @NonNull
    public final TextView updateKycHeading;
    @NonNull
    public final LinearLayout updateKycLayout;
    @NonNull
    public final TextView verifyStatus;
    @NonNull
    public final TextView verifyStatusKyc;
    @NonNull
    public final TextView versionText;

    /**
     * The layout is inflated unattached and root is added by hand, so bind receives the inflated
     * view rather than the parent; with attachToParent true the parent must be non-null.
     */
    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserProfileBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a null result breaks out of the block it
        // names exactly the view that failed. Checks run top to bottom, so if both logout and
        // version are missing the exception names logout, and nothing after the first failure is
        // looked up.
        int id;
        missingId: {
            id = R.id.change_password_layout;
            // findViewById returns the requested type by an unchecked cast at this assignment, so
            // a view of another class under this id throws ClassCastException here rather than
            // being reported as missing.
            LinearLayout changePasswordLayout = rootView.findViewById(id);
            if (changePasswordLayout == null) {
                break missingId;
            }
            id = R.id.company_name;
            TextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.fields;
            LinearLayout fieldsLayout = rootView.findViewById(id);
            if (fieldsLayout == null) {
                break missingId;
            }
            // This id, like progress_bar below, is taken from another generated resource class;
            // the view with that id must still sit inside rootView or the lookup fails.
            id = com.simplytracking1.R.id.heading;
            LinearLayout headingLayout = rootView.findViewById(id);
            if (headingLayout == null) {
                break missingId;
            }
            id = R.id.input_name;
            TextView inputName = rootView.findViewById(id);
            if (inputName == null) {
                break missingId;
            }
            id = R.id.input_phone;
            TextView inputPhone = rootView.findViewById(id);
            if (inputPhone == null) {
                break missingId;
            }
            id = R.id.input_username;
            TextView inputUsername = rootView.findViewById(id);
            if (inputUsername == null) {
                break missingId;
            }
            id = R.id.iv_language;
            // Both icon views use a custom image view type; an ordinary ImageView under these ids
            // fails the cast at assignment.
            LocoImageView languageIcon = rootView.findViewById(id);
            if (languageIcon == null) {
                break missingId;
            }
            id = R.id.iv_timezone;
            LocoImageView timezoneIcon = rootView.findViewById(id);
            if (timezoneIcon == null) {
                break missingId;
            }
            id = R.id.iv_timezone_arrow;
            ImageView ivTimezoneArrow = rootView.findViewById(id);
            if (ivTimezoneArrow == null) {
                break missingId;
            }
            id = R.id.kyc_line;
            View kycLine = rootView.findViewById(id);
            if (kycLine == null) {
                break missingId;
            }
            id = R.id.ll_change_timezone;
            RelativeLayout changeTimezoneLayout = rootView.findViewById(id);
            if (changeTimezoneLayout == null) {
                break missingId;
            }
            id = R.id.login_id;
            TextView loginId = rootView.findViewById(id);
            if (loginId == null) {
                break missingId;
            }
            id = R.id.logout;
            LinearLayout logoutLayout = rootView.findViewById(id);
            if (logoutLayout == null) {
                break missingId;
            }
            id = R.id.phone_number_layout;
            LinearLayout phoneNumberLayout = rootView.findViewById(id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = com.simplytracking1.R.id.progress_bar;
            // progressBar is a custom loading-indicator type, not the platform ProgressBar, so the
            // layout must declare that class for this id.
            LoadingIndicatorView progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.select_icon_layout;
            LinearLayout selectIconLayout = rootView.findViewById(id);
            if (selectIconLayout == null) {
                break missingId;
            }
            id = R.id.select_language;
            LinearLayout selectLanguage = rootView.findViewById(id);
            if (selectLanguage == null) {
                break missingId;
            }
            id = R.id.select_unit_layout;
            LinearLayout selectUnitLayout = rootView.findViewById(id);
            if (selectUnitLayout == null) {
                break missingId;
            }
            id = R.id.tv_change_timezone;
            TextView changeTimezoneText = rootView.findViewById(id);
            if (changeTimezoneText == null) {
                break missingId;
            }
            id = R.id.tv_user_timezone;
            TextView userTimezoneText = rootView.findViewById(id);
            if (userTimezoneText == null) {
                break missingId;
            }
            id = R.id.update_kyc_heading;
            TextView updateKycHeading = rootView.findViewById(id);
            if (updateKycHeading == null) {
                break missingId;
            }
            id = R.id.update_kyc_layout;
            LinearLayout updateKycLayout = rootView.findViewById(id);
            if (updateKycLayout == null) {
                break missingId;
            }
            id = R.id.verify_status;
            TextView verifyStatus = rootView.findViewById(id);
            if (verifyStatus == null) {
                break missingId;
            }
            id = R.id.verify_status_kyc;
            TextView verifyStatusKyc = rootView.findViewById(id);
            if (verifyStatusKyc == null) {
                break missingId;
            }
            id = R.id.version;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            // Reached only when all 27 lookups found a view; the cast of the root to
            // NestedScrollView throws if the layout's root is of another type, and the argument
            // order must match the constructor's parameter list.
            return new UserProfileBinding((NestedScrollView) rootView, changePasswordLayout, companyName,
                    fieldsLayout, headingLayout, inputName, inputPhone, inputUsername, languageIcon,
                    timezoneIcon, ivTimezoneArrow, kycLine, changeTimezoneLayout, loginId, logoutLayout,
                    phoneNumberLayout, progressBar, progressLayout, selectIconLayout, selectLanguage,
                    selectUnitLayout, changeTimezoneText, userTimezoneText, updateKycHeading, updateKycLayout,
                    verifyStatus, verifyStatusKyc, versionText);
        }
        // getResourceName converts the failing numeric id to its package:type/name string for the
        // message, and throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public NestedScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Returns the same object as getScrollView; both read the one scrollView field, so there is no
     * separate root.
     */
    public NestedScrollView getRoot() {
        return scrollView;
    }
}
