/*
 * Binds the views of the add-money dialog layout. inflate builds the layout without attaching it,
 * adds it to a parent only on request, then hands it to bind. bind looks up each required child by
 * id and throws NullPointerException naming the first missing one. The button row is an included
 * layout, so bind delegates it to DialogButtonLayoutBinding before checking the text fields. The
 * finished object only holds references and never changes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

public final class DialogAddMoneyBinding {
    public final RelativeLayout rootLayout;
    public final DialogButtonLayoutBinding dialogButtons;
    public final LocoTextInputEditText creditAmountInput;
    public final TextView headingText;
    public final LocoTextInputEditText notesInput;

    public DialogAddMoneyBinding(RelativeLayout rootLayout, DialogButtonLayoutBinding dialogButtons,
                                 LocoTextInputEditText creditAmountInput, TextView headingText,
                                 LocoTextInputEditText notesInput) {
        this.rootLayout = rootLayout;
        this.dialogButtons = dialogButtons;
        this.creditAmountInput = creditAmountInput;
        this.headingText = headingText;
        this.notesInput = notesInput;
    }

    /**
     * Checks run in a fixed order (button row, amount, heading, notes), and the first absent view
     * ends binding, so a partly bound object is never returned.
     */
    public static DialogAddMoneyBinding bind(View view) {
        int dialogButtonsId = R.id.dialog_button_layout;
        DialogButtonLayoutBinding dialogButtons = null;
        View dialogButtonsView = view.findViewById(dialogButtonsId);
        if (dialogButtonsView != null) {
            dialogButtons = DialogButtonLayoutBinding.bind(dialogButtonsView);
            LocoTextInputEditText creditAmountInput =
                    (LocoTextInputEditText) view.findViewById(R.id.dialog_credit_amount);
            if (creditAmountInput == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dialog_credit_amount));
            }

            TextView headingText =
                    (TextView) view.findViewById(R.id.dialog_heading);
            if (headingText == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dialog_heading));
            }

            LocoTextInputEditText notesInput =
                    (LocoTextInputEditText) view.findViewById(R.id.notes);
            if (notesInput == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.notes));
            }

            // The bound view itself becomes the root, so a layout whose top element is not a
            // RelativeLayout fails here with ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) view;
            return new DialogAddMoneyBinding(rootLayout, dialogButtons, creditAmountInput,
                    headingText, notesInput);
        }

        // Reached only when the button row id is absent; getResourceName turns the int id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(dialogButtonsId));
    }

    public static DialogAddMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAddMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand makes bind receive the inflated
        // layout root rather than the parent, which inflate returns when it attaches.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.dialog_add_money, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
