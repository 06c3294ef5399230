/*
 * Binds a document text-input row. bind looks up the help text, the edit text and its input layout
 * by id, throws NullPointerException with the resource name of the first one absent, and wraps the
 * root ConstraintLayout. inflate builds the layout unattached, adds it to the parent only when
 * asked, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class DocumentEditTextBinding {
    public final ConstraintLayout rootLayout;
    public final TextView helpTextView;
    public final LocoTextInputEditText inputEditText;
    public final LocoTextInputLayout inputLayout;
    /** The same views under the names of their ids (input_et, help_text_tv). */
    public final LocoTextInputEditText inputEt;
    public final TextView helpTextTv;

    /**
     * Each view is stored twice, once under its role name and once under its id name, so both
     * fields of a pair point to the same object.
     */
    public DocumentEditTextBinding(ConstraintLayout rootLayout, TextView helpTextView,
                                   LocoTextInputEditText inputEditText, LocoTextInputLayout inputLayout) {
        this.rootLayout = rootLayout;
        this.helpTextView = helpTextView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.inputEt = inputEditText;
        this.helpTextTv = helpTextView;
    }

    public static DocumentEditTextBinding bind(View view) {
        int helpTextViewId = R.id.help_text_tv;
        TextView helpTextView = (TextView) view.findViewById(helpTextViewId);
        if (helpTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(helpTextViewId));
        }

        int inputEditTextId = R.id.input_et;
        LocoTextInputEditText inputEditText = (LocoTextInputEditText) view.findViewById(inputEditTextId);
        if (inputEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(inputEditTextId));
        }

        // The input layout is checked last, and the binding is built only when all three views are
        // found; the root must be a ConstraintLayout or the cast throws ClassCastException.
        int inputLayoutId = R.id.input_layout_til;
        LocoTextInputLayout inputLayout = (LocoTextInputLayout) view.findViewById(inputLayoutId);
        if (inputLayout != null) {
            return new DocumentEditTextBinding((ConstraintLayout) view, helpTextView, inputEditText, inputLayout);
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(inputLayoutId));
    }

    public static DocumentEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // bind always runs on the inflated layout root, not the parent; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_document_edittext, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
