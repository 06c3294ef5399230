/*
 * Fills a RecyclerView with two sort labels through VehicleSortingDIalogAdapter and turns a tap
 * into a VehicleEvent on the default EventBus. The posted number is the label's index in the
 * Arrays.asList call: 0 for sort by status, 1 for vehicle number. Reordering the labels therefore
 * changes what subscribers receive.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import java.util.Arrays;

import app.vehicle.event.VehicleEvent;
import butterknife.ButterKnife;
import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick how the vehicle list is sorted (by movement status or by vehicle number);
 * the choice is posted as "vehicle_sort_selected" with its position, and the dialog closes.
 */
public class VehicleSortingDialog extends DialogFragment {

    public RecyclerView recyclerView;
    public TextView title;

    public static VehicleSortingDialog newInstance() {
        return new VehicleSortingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sorting, container, false);
        ButterKnife.bind(this, view);
        title.setText(R.string.sort_by_caps);
        // The layout manager uses the inflater's context, which is available before the view is
        // attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new VehicleSortingDIalogAdapter(
                Arrays.asList(getString(R.string.sort_by_status), getString(R.string.vehicle_number)),
                position -> {
                    // The choice is posted first and the dialog then dismisses itself, so one tap
                    // both reports and closes.
                    EventBus.getDefault().post(new VehicleEvent("vehicle_sort_selected", position));
                    dismiss();
                }));
        return view;
    }
}
