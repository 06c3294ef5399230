/*
 * Binds the view fields of a SwipeRefreshBaseViewHolder when constructed and sets them back to
 * null on unbind. The ids for the two required views come from one R class and the error text id
 * from another. The target reference is cleared on unbind, so unbind works only once.
 */
package com.ixlevio.common.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.simplytracking1.R;

import butterknife.internal.Utils;

/**
 * Fills the holder's view fields from the given root view; swipeContainer and progressBar are
 * required, errorTextview is optional.
 */
public class SwipeRefreshBaseViewHolder_ViewBinding implements Unbinder {
    public SwipeRefreshBaseViewHolder target;

    public SwipeRefreshBaseViewHolder_ViewBinding(SwipeRefreshBaseViewHolder target, View source) {
        this.target = target;

        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.errorTextview = Utils.findOptionalViewAsType(source, com.ixlevio.R.id.text_error_string, "field 'errorTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        SwipeRefreshBaseViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeContainer = null;
        target.progressBar = null;
        target.errorTextview = null;
    }
}
