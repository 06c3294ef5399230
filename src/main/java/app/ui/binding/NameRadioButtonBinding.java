/*
 * Gives typed access to a list row made of a radio button, its text and an inner container, either
 * by inflating item_name_radio_button or by binding an existing root. Both inflate methods end in
 * bind, which stops at the first required view it cannot find and throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.common.widget.LocoRadioButton;
import com.simplytracking1.R;

public final class NameRadioButtonBinding {
    public NameRadioButtonBinding(LinearLayout rootView, LinearLayout layout, LocoRadioButton radioButton,
                                  TextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.radioButton = radioButton;
        this.text = text;
    }

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LocoRadioButton radioButton;
    @NonNull
    public final TextView text;

    public static NameRadioButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached and then calling addView keeps root pointing at the row itself rather
     * than at the parent; attachToParent true needs a non-null parent.
     */
    public static NameRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(com.ixlevio.R.layout.item_name_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameRadioButtonBinding bind(@NonNull View rootView) {
        int id;
        // The ids come from more than one generated resource class, but every one must be found
        // under this row's root; the first absent one, in the order layout, radio_button, text, is
        // the one named in the exception.
        missingId: {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            id = com.ixlevio.R.id.radio_button;
            LocoRadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }
            id = butterknife.R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The row root must be a LinearLayout; the cast throws otherwise.
            return new NameRadioButtonBinding((LinearLayout) rootView, layout, radioButton, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
