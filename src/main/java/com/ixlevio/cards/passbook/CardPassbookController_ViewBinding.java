/*
 * The constructor looks up three views by id and stores them in the controller's fields; unbind
 * nulls those fields and forgets the controller.
 */
package com.ixlevio.cards.passbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

/**
 * Fills the passbook controller's view fields from the given root view (ButterKnife finds this
 * class by name when the controller binds); all three views are required.
 */
public class CardPassbookController_ViewBinding implements Unbinder {
    private CardPassbookController target;

    public CardPassbookController_ViewBinding(CardPassbookController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from source or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_master_detail, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CardPassbookController target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
        target.errorLayout = null;
    }
}
