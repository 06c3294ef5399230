/*
 * Stores the tv_title TextView found under a VehicleSortingDIalogAdapter.Holder's item view in its
 * text field, and unbind nulls that field again.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.simplytracking1.R;

public class VehicleSortingDIalogAdapter$Holder_ViewBinding implements Unbinder {
  public VehicleSortingDIalogAdapter.Holder target;

  public VehicleSortingDIalogAdapter$Holder_ViewBinding(VehicleSortingDIalogAdapter.Holder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleSortingDIalogAdapter.Holder target = this.target;
    // A second unbind throws, since the first call cleared target before nulling text.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
