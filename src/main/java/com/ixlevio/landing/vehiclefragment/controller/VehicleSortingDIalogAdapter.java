/*
 * Renders each string of options as one row and reports taps by position through OnOptionSelected.
 * The list is kept as passed, not copied. Its size drives getItemCount, so changing it requires
 * notifying the adapter.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Rows of the vehicle sorting dialog: one title per sort option; a tap hands its position to the
 * listener.
 */
public class VehicleSortingDIalogAdapter extends RecyclerView.Adapter<VehicleSortingDIalogAdapter.Holder> {

    public interface OnOptionSelected {
        void onSelected(int position);
    }

    public final List<String> options;
    public final OnOptionSelected listener;

    public VehicleSortingDIalogAdapter(List<String> options, OnOptionSelected listener) {
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sorting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(options.get(position));
        // The position is read when the tap happens, not captured at bind time, so it stays
        // correct after rows move. While the row is being removed it is RecyclerView.NO_POSITION
        // (-1), and that value reaches the listener unchanged.
        holder.itemView.setOnClickListener(v -> listener.onSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView text;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
