/*
 * Finds the recycler_view RecyclerView and the title TextView under the source view and stores
 * them in a VehicleSortingDialog. The list id comes from com.simplytracking1.R and the title id
 * from com.ixlevio.R, and unbind nulls both.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplytracking1.R;

public class VehicleSortingDialog_ViewBinding implements Unbinder {
    public VehicleSortingDialog target;

    public VehicleSortingDialog_ViewBinding(VehicleSortingDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        VehicleSortingDialog target = this.target;
        // Only one unbind is allowed; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title = null;
    }
}
