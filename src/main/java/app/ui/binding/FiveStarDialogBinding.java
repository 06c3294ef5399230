/*
 * Holds typed references to the rating dialog's root and its five child views. inflate builds the
 * layout_5_star_dialog layout, adds it to viewGroup when z is true, and passes the root to bind.
 * bind looks up the five children in order and constructs the holder only when all of them are
 * found. Otherwise it throws a NullPointerException naming the resource of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplytracking1.R;

/**
 * View holder for the rating dialog. Its R import is com.simplytracking1, so most IDs here are
 * qualified with com.ixlevio.R instead.
 */
public final class FiveStarDialogBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView image;

    public final TextView laterButton;

    public final TextView rateButton;

    public final TextView titleText;

    public FiveStarDialogBinding(ConstraintLayout constraintLayout,
            AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
            TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.closeIcon = appCompatImageView;
        this.image = appCompatImageView2;
        this.laterButton = textView;
        this.rateButton = textView2;
        this.titleText = textView3;
    }

    public static FiveStarDialogBinding bind(View view) {
        // iv_close and tv_title come from the imported R. The middle three lookups use
        // com.ixlevio.R, so each ID must stay tied to the class it is declared in.
        int missingId = R.id.iv_close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_close);
        if (appCompatImageView != null) {
            missingId = com.ixlevio.R.id.iv_img;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(com.ixlevio.R.id.iv_img);
            if (appCompatImageView2 != null) {
                missingId = com.ixlevio.R.id.tv_later;
                TextView textView = (TextView) view.findViewById(com.ixlevio.R.id.tv_later);
                if (textView != null) {
                    missingId = com.ixlevio.R.id.tv_rate;
                    TextView textView2 = (TextView) view.findViewById(com.ixlevio.R.id.tv_rate);
                    if (textView2 != null) {
                        missingId = R.id.tv_title;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                        if (textView3 != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed. Any other root type throws ClassCastException.
                            return new FiveStarDialogBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // missingId still holds the ID whose lookup failed, so getResourceName reports that one.
        // For example, a missing tv_rate reports com.ixlevio.R.id.tv_rate.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FiveStarDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout resource comes from com.ixlevio.R, not the imported R class. With z true,
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(com.ixlevio.R.layout.layout_5_star_dialog, viewGroup, false);
        // Adding by hand after inflating with attachToRoot false keeps the parent-based layout
        // parameters and still returns the inflated root to bind.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
