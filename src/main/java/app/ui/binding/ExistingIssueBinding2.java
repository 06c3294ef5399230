/*
 * Holds typed references to the views of the item_existing_issue layout. Both inflate methods
 * inflate that layout and pass the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. Every field is final and is set
 * once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ExistingIssueBinding2 {
    /**
     * The inflated root itself, cast from the view given to bind, rather than a looked-up child.
     */
    public final ConstraintLayout rootView;

    public final HorizontalScrollView horizontalScroll;

    public final ImageView chatIcon;

    public final LinearLayout attachments;

    public final TextView issueDesc;

    public final TextView reportedAt;

    public final TextView reportedDate;

    public final TextView status;

    public final TextView ticketNo;

    public final TextView title;

    public final View divider;

    /**
     * The six TextView parameters are assigned by position, so a caller that swaps two of them
     * still compiles but wires the wrong views. bind passes them in the order issueDesc,
     * reportedAt, reportedDate, status, ticketNo, title.
     */
    public ExistingIssueBinding2(ConstraintLayout constraintLayout,
            HorizontalScrollView horizontalScrollView, ImageView imageView, LinearLayout linearLayout,
            TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view) {
        this.rootView = constraintLayout;
        this.horizontalScroll = horizontalScrollView;
        this.chatIcon = imageView;
        this.attachments = linearLayout;
        this.issueDesc = textView;
        this.reportedAt = textView2;
        this.reportedDate = textView3;
        this.status = textView4;
        this.ticketNo = textView5;
        this.title = textView6;
        this.divider = view;
    }

    public static ExistingIssueBinding2 bind(View view) {
        // missingId is set to each ID just before its lookup, so the exception below names the
        // first view that is absent. For example, if iv_chat is missing, missingId holds
        // R.id.iv_chat when its null check fails.
        int missingId = R.id.horizontalScrollView;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
        if (horizontalScrollView != null) {
            missingId = R.id.iv_chat;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_chat);
            if (imageView != null) {
                missingId = R.id.ll_attachments;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_attachments);
                if (linearLayout != null) {
                    missingId = R.id.tv_issue_desc;
                    TextView textView = (TextView) view.findViewById(R.id.tv_issue_desc);
                    if (textView != null) {
                        missingId = R.id.tv_reported_at;
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_reported_at);
                        if (textView2 != null) {
                            missingId = R.id.tv_reported_date;
                            TextView textView3 = (TextView) view.findViewById(R.id.tv_reported_date);
                            if (textView3 != null) {
                                missingId = R.id.tv_status;
                                TextView textView4 = (TextView) view.findViewById(R.id.tv_status);
                                if (textView4 != null) {
                                    missingId = R.id.tv_ticket_no;
                                    TextView textView5 = (TextView) view.findViewById(R.id.tv_ticket_no);
                                    if (textView5 != null) {
                                        // The title ID is taken from com.simplytracking1.R while
                                        // the rest use com.ixlevio.R. Both must resolve inside
                                        // this layout.
                                        missingId = com.simplytracking1.R.id.tv_title;
                                        TextView textView6 = (TextView) view.findViewById(com.simplytracking1.R.id.tv_title);
                                        if (textView6 != null) {
                                            missingId = R.id.view_divider;
                                            View findViewById = view.findViewById(R.id.view_divider);
                                            if (findViewById != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all lookups succeed. A root of any other
                                                // type throws ClassCastException rather than the
                                                // missing-view exception.
                                                return new ExistingIssueBinding2((ConstraintLayout) view, horizontalScrollView, imageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, findViewById);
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
        // Reached only when a lookup returned null, because every successful path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ExistingIssueBinding2 inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has nothing to build the root's layout parameters from, so
        // the ones declared on the root in XML are not applied.
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static ExistingIssueBinding2 inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so that layout parameters are built from
        // it, and the view is added by hand below. When z is true, viewGroup must be non-null or
        // addView throws.
        View inflate = layoutInflater.inflate(R.layout.item_existing_issue, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
