/*
 * Holds the views of the load-money request fragment, whose root is a FrameLayout. inflate creates
 * the tree and passes its root to bind, which makes twenty-seven lookups by id in a fixed order;
 * two of the views found are wrapped in nested bindings. A missing view ends the chain with a
 * NullPointerException that names its id. The root is stored twice, as rootLayout and
 * contentFrame, and both getters return it. Most ids come from the imported R class, but a few are
 * taken from other R classes, so the layout must use those ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentLoadMoneyRequestBinding {
    public final TextView accountBalanceText;
    public final TextView accountBalanceValue;
    /**
     * Nested binding built from the view found under accountDetailsLl.
     */
    public final AccountDetailsBinding accountDetails;
    public final ConstraintLayout addMoneyDividerLayout;
    public final TextView addMoneyHeading;
    /**
     * Nested binding built from the view found under layout_item_button.
     */
    public final ItemButtonBinding buttonLayout;
    public final ConstraintLayout mainLayout;
    /**
     * amountEditText is the view under amoutEt and is separate from amountInput, which is found
     * under amount.
     */
    public final LocoTextInputEditText amountEditText;
    public final LocoTextInputLayout enterAmountLayout;
    /**
     * Found under the text id of the butterknife.R class.
     */
    public final TextView titleText;
    public final AppCompatSpinner modeSpinner;
    public final RelativeLayout orLayout;
    public final LocoButton proceedButton;
    public final LoadingIndicatorView progressLoader;
    public final LocoTextInputEditText referenceNumberInput;
    public final RelativeLayout topFormLayout;
    public final LocoTextInputEditText transactedDateInput;
    public final TextView viewMoreLink;
    public final AppCompatImageView warningIcon;
    public final RelativeLayout warningLayout;
    public final ImageView walletIcon;
    public final LocoTextInputEditText amountInput;
    /**
     * A plain View found under view2.
     */
    public final View dividerView;
    public final ConstraintLayout addMoneyLayout;
    public final LinearLayout formLayout;
    /**
     * Holds the same FrameLayout as rootLayout, because bind passes the root for both parameters.
     */
    public final FrameLayout contentFrame;
    public final FrameLayout rootLayout;
    public final View separator;
    public final TextView warningText;

    /**
     * Parameters are not in field declaration order, and several neighbouring ones share a type,
     * so a swapped argument would still compile. bind relies on this exact order and passes the
     * root as both the first and the twelfth argument.
     */
    public FragmentLoadMoneyRequestBinding(FrameLayout rootLayout2, TextView accountBalanceText2, TextView accountBalanceValue2,
            AccountDetailsBinding accountDetails2, ConstraintLayout addMoneyLayout2, ConstraintLayout addMoneyDividerLayout2,
            TextView addMoneyHeading2, LocoTextInputEditText amountInput2, LocoTextInputEditText amountEditText2,
            LocoTextInputLayout enterAmountLayout2, LinearLayout formLayout2, FrameLayout contentFrame2,
            ItemButtonBinding buttonLayout2, ConstraintLayout mainLayout2, AppCompatSpinner modeSpinner2,
            RelativeLayout orLayout2, LocoButton proceedButton2, LoadingIndicatorView progressLoader2,
            LocoTextInputEditText referenceNumberInput2, View separator2, TextView titleText2,
            RelativeLayout topFormLayout2, LocoTextInputEditText transactedDateInput2, View dividerView2,
            TextView viewMoreLink2, ImageView walletIcon2, AppCompatImageView warningIcon2,
            RelativeLayout warningLayout2, TextView warningText2) {
        this.rootLayout = rootLayout2;
        this.accountBalanceText = accountBalanceText2;
        this.accountBalanceValue = accountBalanceValue2;
        this.accountDetails = accountDetails2;
        this.addMoneyLayout = addMoneyLayout2;
        this.addMoneyDividerLayout = addMoneyDividerLayout2;
        this.addMoneyHeading = addMoneyHeading2;
        this.amountInput = amountInput2;
        this.amountEditText = amountEditText2;
        this.enterAmountLayout = enterAmountLayout2;
        this.formLayout = formLayout2;
        this.contentFrame = contentFrame2;
        this.buttonLayout = buttonLayout2;
        this.mainLayout = mainLayout2;
        this.modeSpinner = modeSpinner2;
        this.orLayout = orLayout2;
        this.proceedButton = proceedButton2;
        this.progressLoader = progressLoader2;
        this.referenceNumberInput = referenceNumberInput2;
        this.separator = separator2;
        this.titleText = titleText2;
        this.topFormLayout = topFormLayout2;
        this.transactedDateInput = transactedDateInput2;
        this.dividerView = dividerView2;
        this.viewMoreLink = viewMoreLink2;
        this.walletIcon = walletIcon2;
        this.warningIcon = warningIcon2;
        this.warningLayout = warningLayout2;
        this.warningText = warningText2;
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Returns the same root as getRootLayout.
     */
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    public static FragmentLoadMoneyRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; addView is called explicitly instead, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_load_money_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoadMoneyRequestBinding bind(View rootView) {
        // id always holds the id about to be looked up, so a null result leaves it naming the
        // missing view when the final throw runs.
        int id = R.id.accountBalanceTextTv;
        TextView accountBalanceText2 = (TextView) rootView.findViewById(R.id.accountBalanceTextTv);
        if (accountBalanceText2 != null) {
            id = R.id.accountBalanceValueTv;
            TextView accountBalanceValue2 = (TextView) rootView.findViewById(R.id.accountBalanceValueTv);
            if (accountBalanceValue2 != null) {
                id = R.id.accountDetailsLl;
                View accountDetails2 = rootView.findViewById(R.id.accountDetailsLl);
                if (accountDetails2 != null) {
                    // Each nested binding is built as soon as its container view is found, before
                    // the remaining lookups run.
                    AccountDetailsBinding accountDetails3 = AccountDetailsBinding.bind(accountDetails2);
                    id = R.id.addMoneyCl;
                    ConstraintLayout addMoneyLayout2 = (ConstraintLayout) rootView.findViewById(R.id.addMoneyCl);
                    if (addMoneyLayout2 != null) {
                        id = R.id.addMoneyDividerLayout;
                        ConstraintLayout addMoneyDividerLayout2 = (ConstraintLayout) rootView.findViewById(R.id.addMoneyDividerLayout);
                        if (addMoneyDividerLayout2 != null) {
                            id = R.id.addMoneyHeadingTv;
                            TextView addMoneyHeading2 = (TextView) rootView.findViewById(R.id.addMoneyHeadingTv);
                            if (addMoneyHeading2 != null) {
                                // This id and the reference number id come from an R class in
                                // another package, not the imported one, so the layout must
                                // declare them under that class.
                                id = com.simplytracking1.R.id.amount;
                                LocoTextInputEditText amountInput2 = (LocoTextInputEditText) rootView.findViewById(com.simplytracking1.R.id.amount);
                                if (amountInput2 != null) {
                                    id = R.id.amoutEt;
                                    LocoTextInputEditText amountEditText2 = (LocoTextInputEditText) rootView.findViewById(R.id.amoutEt);
                                    if (amountEditText2 != null) {
                                        id = R.id.enterAmountLayout;
                                        LocoTextInputLayout enterAmountLayout2 = (LocoTextInputLayout) rootView.findViewById(R.id.enterAmountLayout);
                                        if (enterAmountLayout2 != null) {
                                            id = R.id.form_layout;
                                            LinearLayout formLayout2 = (LinearLayout) rootView.findViewById(R.id.form_layout);
                                            if (formLayout2 != null) {
                                                // The root is cast once the first ten lookups have
                                                // succeeded. A root that is not a FrameLayout
                                                // therefore fails here with a ClassCastException,
                                                // even if every later view exists.
                                                FrameLayout frameLayout = (FrameLayout) rootView;
                                                id = R.id.layout_item_button;
                                                View buttonLayout2 = rootView.findViewById(R.id.layout_item_button);
                                                if (buttonLayout2 != null) {
                                                    // Wraps the button view as its own binding.
                                                    ItemButtonBinding buttonLayout3 = ItemButtonBinding.bind(buttonLayout2);
                                                    id = R.id.mainCl;
                                                    ConstraintLayout mainLayout2 = (ConstraintLayout) rootView.findViewById(R.id.mainCl);
                                                    if (mainLayout2 != null) {
                                                        id = R.id.modeSpinner;
                                                        AppCompatSpinner modeSpinner2 = (AppCompatSpinner) rootView.findViewById(R.id.modeSpinner);
                                                        if (modeSpinner2 != null) {
                                                            id = R.id.orRl;
                                                            RelativeLayout orLayout2 = (RelativeLayout) rootView.findViewById(R.id.orRl);
                                                            if (orLayout2 != null) {
                                                                id = R.id.proceedMoneyButton;
                                                                LocoButton proceedButton2 = (LocoButton) rootView.findViewById(R.id.proceedMoneyButton);
                                                                if (proceedButton2 != null) {
                                                                    id = R.id.progressLoader;
                                                                    LoadingIndicatorView progressLoader2 = (LoadingIndicatorView) rootView.findViewById(R.id.progressLoader);
                                                                    if (progressLoader2 != null) {
                                                                        // Taken from the same other R class as the amount
                                                                        // id.
                                                                        id = com.simplytracking1.R.id.refrence_number;
                                                                        LocoTextInputEditText referenceNumberInput2 = (LocoTextInputEditText) rootView.findViewById(com.simplytracking1.R.id.refrence_number);
                                                                        if (referenceNumberInput2 != null) {
                                                                            id = R.id.separator;
                                                                            View separator2 = rootView.findViewById(R.id.separator);
                                                                            if (separator2 != null) {
                                                                                // The title text id is taken from the butterknife.R
                                                                                // class.
                                                                                id = butterknife.R.id.text;
                                                                                TextView titleText2 = (TextView) rootView.findViewById(butterknife.R.id.text);
                                                                                if (titleText2 != null) {
                                                                                    id = R.id.top_form_layout;
                                                                                    RelativeLayout topFormLayout2 = (RelativeLayout) rootView.findViewById(R.id.top_form_layout);
                                                                                    if (topFormLayout2 != null) {
                                                                                        id = R.id.transacted_date;
                                                                                        LocoTextInputEditText transactedDateInput2 = (LocoTextInputEditText) rootView.findViewById(R.id.transacted_date);
                                                                                        if (transactedDateInput2 != null) {
                                                                                            id = R.id.view2;
                                                                                            View dividerView2 = rootView.findViewById(R.id.view2);
                                                                                            if (dividerView2 != null) {
                                                                                                id = R.id.view_more_link;
                                                                                                TextView viewMoreLink2 = (TextView) rootView.findViewById(R.id.view_more_link);
                                                                                                if (viewMoreLink2 != null) {
                                                                                                    id = R.id.walletIv;
                                                                                                    ImageView walletIcon2 = (ImageView) rootView.findViewById(R.id.walletIv);
                                                                                                    if (walletIcon2 != null) {
                                                                                                        id = R.id.warningIv;
                                                                                                        AppCompatImageView warningIcon2 = (AppCompatImageView) rootView.findViewById(R.id.warningIv);
                                                                                                        if (warningIcon2 != null) {
                                                                                                            id = R.id.warningRl;
                                                                                                            RelativeLayout warningLayout2 = (RelativeLayout) rootView.findViewById(R.id.warningRl);
                                                                                                            if (warningLayout2 != null) {
                                                                                                                id = R.id.warningTv;
                                                                                                                TextView warningText2 = (TextView) rootView.findViewById(R.id.warningTv);
                                                                                                                if (warningText2 != null) {
                                                                                                                    // frameLayout fills both the rootLayout and the
                                                                                                                    // contentFrame parameters, so both fields and both
                                                                                                                    // getters refer to one view.
                                                                                                                    return new FragmentLoadMoneyRequestBinding(frameLayout, accountBalanceText2, accountBalanceValue2, accountDetails3, addMoneyLayout2, addMoneyDividerLayout2, addMoneyHeading2, amountInput2, amountEditText2, enterAmountLayout2, formLayout2, frameLayout, buttonLayout3, mainLayout2, modeSpinner2, orLayout2, proceedButton2, progressLoader2, referenceNumberInput2, separator2, titleText2, topFormLayout2, transactedDateInput2, dividerView2, viewMoreLink2, walletIcon2, warningIcon2, warningLayout2, warningText2);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
