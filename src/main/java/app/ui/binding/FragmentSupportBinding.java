/*
 * Binds the support form layout, whose FrameLayout root holds a phone number section, an input
 * row, a call-us button, a submit button and three labelled text fields. bind walks the required
 * views in a fixed order and throws NullPointerException naming the first id it cannot find. Three
 * of them are included layouts, bound by delegating to their own binding's bind. inflate creates
 * the layout unattached, optionally adds it to a parent, and binds the result. getRoot and
 * getRootLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentSupportBinding {
    /**
     * Holds the same FrameLayout as containerLayout, because bind passes the root view for both
     * parameters.
     */
    public final FrameLayout rootLayout;
    public final PhoneNumberBinding clDriverPhoneNo;
    public final LinearLayout dividerLayout;
    public final FrameLayout containerLayout;
    public final LinearLayout inputLayout;
    public final LocoAutoCompleteTextView inputTxt;
    public final CallUsButtonBinding callUsBinding;
    public final ItemButtonBinding submitBinding;
    public final LocoTextInputLayout vehicleNumberLayout;
    public final LocoTextInputLayout whatLayout;
    public final LocoTextInputEditText whatText;
    public final LocoTextInputLayout whereLayout;
    public final LocoTextInputEditText whereText;

    public FragmentSupportBinding(FrameLayout rootLayout, PhoneNumberBinding clDriverPhoneNo,
                                  LinearLayout dividerLayout, FrameLayout containerLayout,
                                  LinearLayout inputLayout, LocoAutoCompleteTextView inputTxt,
                                  CallUsButtonBinding callUsBinding, ItemButtonBinding submitBinding,
                                  LocoTextInputLayout vehicleNumberLayout, LocoTextInputLayout whatLayout,
                                  LocoTextInputEditText whatText, LocoTextInputLayout whereLayout,
                                  LocoTextInputEditText whereText) {
        this.rootLayout = rootLayout;
        this.clDriverPhoneNo = clDriverPhoneNo;
        this.dividerLayout = dividerLayout;
        this.containerLayout = containerLayout;
        this.inputLayout = inputLayout;
        this.inputTxt = inputTxt;
        this.callUsBinding = callUsBinding;
        this.submitBinding = submitBinding;
        this.vehicleNumberLayout = vehicleNumberLayout;
        this.whatLayout = whatLayout;
        this.whatText = whatText;
        this.whereLayout = whereLayout;
        this.whereText = whereText;
    }

    /**
     * Checks nest three levels deep, one level per included layout, and each throw sits after the
     * block it guards, so the throw at the bottom of the method belongs to the first lookup. The
     * failure order is phone section, divider, input row, input text, call-us layout, submit
     * button, vehicle number, what layout and text, then where layout and text.
     */
    public static FragmentSupportBinding bind(View view) {
        // Despite its name, this id is the included phone-number layout, not the root of the bound
        // view.
        int rootViewId = R.id.cl_driver_phone_no;
        PhoneNumberBinding clDriverPhoneNo = null;
        View rootView = view.findViewById(rootViewId);
        if (rootView != null) {
            clDriverPhoneNo = PhoneNumberBinding.bind(rootView);
            LinearLayout dividerLayout = (LinearLayout) view.findViewById(R.id.divider);
            if (dividerLayout == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.divider));
            }

            // The root is cast only after the phone section and divider are found, so a root of
            // another type fails here with ClassCastException.
            FrameLayout containerLayout = (FrameLayout) view;
            LinearLayout inputLayout = (LinearLayout) view.findViewById(R.id.input_layout_ll);
            if (inputLayout == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.input_layout_ll));
            }

            LocoAutoCompleteTextView inputTxt = (LocoAutoCompleteTextView) view.findViewById(R.id.input_txt);
            if (inputTxt == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.input_txt));
            }

            int callUsLayoutId = R.id.layout_call_us_button;
            CallUsButtonBinding callUsBinding = null;
            View callUsLayout = view.findViewById(callUsLayoutId);
            if (callUsLayout != null) {
                // Binding the included call-us layout can throw on its own if that layout lacks
                // its children, before any later id here is checked.
                callUsBinding = CallUsButtonBinding.bind(callUsLayout);
                int submitButtonId = R.id.submit_button;
                ItemButtonBinding submitBinding = null;
                View submitButton = view.findViewById(submitButtonId);
                if (submitButton != null) {
                    submitBinding = ItemButtonBinding.bind(submitButton);
                    LocoTextInputLayout vehicleNumberLayout = (LocoTextInputLayout) view.findViewById(R.id.vehicle_number);
                    if (vehicleNumberLayout == null) {
                        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.vehicle_number));
                    }

                    LocoTextInputLayout whatLayout = (LocoTextInputLayout) view.findViewById(R.id.what);
                    if (whatLayout == null) {
                        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.what));
                    }

                    LocoTextInputEditText whatText = (LocoTextInputEditText) view.findViewById(R.id.what_text);
                    if (whatText == null) {
                        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.what_text));
                    }

                    LocoTextInputLayout whereLayout = (LocoTextInputLayout) view.findViewById(R.id.where);
                    if (whereLayout == null) {
                        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.where));
                    }

                    LocoTextInputEditText whereText = (LocoTextInputEditText) view.findViewById(R.id.where_text);
                    if (whereText != null) {
                        // The root view is passed both as rootLayout and as containerLayout.
                        return new FragmentSupportBinding(containerLayout, clDriverPhoneNo, dividerLayout,
                                containerLayout, inputLayout, inputTxt, callUsBinding, submitBinding,
                                vehicleNumberLayout, whatLayout, whatText, whereLayout, whereText);
                    }

                    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.where_text));
                }

                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(submitButtonId));
            }

            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(callUsLayoutId));
        }

        // Reached only when the phone-number layout is absent.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(rootViewId));
    }

    public static FragmentSupportBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating unattached lets bind receive the layout root rather than the parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Gives the same result as getRoot.
     */
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }
}
