/*
 * Binds the item_passbook_filter layout, whose root is a single TextView. bind stores that one
 * view as both rootView and filterText. inflate creates the layout, adds it to viewGroup when z is
 * true, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.Objects;

public final class PassbookFilterBinding {
    public final TextView rootView;

    public final TextView filterText;

    public PassbookFilterBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.filterText = textView2;
    }

    public static PassbookFilterBinding bind(View view) {
        // A null view fails here with the message "rootView", before the cast. A root that is not
        // a TextView throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new PassbookFilterBinding(textView, textView);
    }

    /**
     * When z is true, viewGroup must be non-null for addView.
     */
    public static PassbookFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_passbook_filter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public TextView getRootView() {
        return this.rootView;
    }

    public TextView getRoot() {
        return this.rootView;
    }
}
