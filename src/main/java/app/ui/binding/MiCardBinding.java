/*
 * Binds a card layout whose FrameLayout root wraps a card view, a text column, a title, a
 * brand-coloured value, a hint and a duration. bind looks up each child by id in a fixed order and
 * throws NullPointerException carrying the resource name of the first one missing. inflate builds
 * the layout unattached, adds it to a parent only on request, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCardView;

public final class MiCardBinding {
    /**
     * rootLayout and containerLayout are the same FrameLayout, since bind passes the bound view
     * for both.
     */
    public final FrameLayout rootLayout;
    public final LocoCardView cardView;
    public final TextView durationText;
    public final FrameLayout containerLayout;
    public final TextView hintValueText;
    public final LinearLayout textLayout;
    public final TextView titleText;
    public final LocoBrandColorTextView titleValueText;

    public MiCardBinding(FrameLayout rootLayout, LocoCardView cardView, TextView durationText,
                         FrameLayout containerLayout, TextView hintValueText, LinearLayout textLayout,
                         TextView titleText, LocoBrandColorTextView titleValueText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.durationText = durationText;
        this.containerLayout = containerLayout;
        this.hintValueText = hintValueText;
        this.textLayout = textLayout;
        this.titleText = titleText;
        this.titleValueText = titleValueText;
    }

    /**
     * Lookups run card view, duration, hint, text column, title, then title value. All six must be
     * present, and the root must be a FrameLayout or the cast throws ClassCastException.
     */
    public static MiCardBinding bind(View view) {
        int cardViewId = R.id.card_view;
        LocoCardView cardView = (LocoCardView) view.findViewById(cardViewId);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(cardViewId));
        }

        int durationTextId = R.id.duration;
        TextView durationText = (TextView) view.findViewById(durationTextId);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(durationTextId));
        }

        FrameLayout containerLayout = (FrameLayout) view;
        int hintValueTextId = R.id.hint_value;
        TextView hintValueText = (TextView) view.findViewById(hintValueTextId);
        if (hintValueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(hintValueTextId));
        }

        int textLayoutId = R.id.text_ll;
        LinearLayout textLayout = (LinearLayout) view.findViewById(textLayoutId);
        if (textLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textLayoutId));
        }

        // The title id comes from the butterknife library's resource class rather than the app's,
        // so the title view in the layout must carry that same id for findViewById to match it.
        int titleTextId = butterknife.R.id.title;
        TextView titleText = (TextView) view.findViewById(titleTextId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(titleTextId));
        }

        int titleValueTextId = R.id.title_value;
        LocoBrandColorTextView titleValueText = (LocoBrandColorTextView) view.findViewById(titleValueTextId);
        if (titleValueText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(titleValueTextId));
        }

        return new MiCardBinding(containerLayout, cardView, durationText, containerLayout, hintValueText,
                textLayout, titleText, titleValueText);
    }

    public static MiCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // bind always runs on the inflated layout root, not the parent; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_mi_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
