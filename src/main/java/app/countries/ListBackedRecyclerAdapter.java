/*
 * Base RecyclerView adapter backed by a list that can be swapped out; setItems replaces the list
 * and redraws every row.
 */
package app.countries;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBackedRecyclerAdapter<T extends RecyclerView.ViewHolder, V> extends RecyclerView.Adapter<T> {
    public List<V> items;

    public void setItems(List<V> items) {
        this.items = items;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing; items is
        // still null until setItems first runs.
        if (items == null) {
            this.items = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
