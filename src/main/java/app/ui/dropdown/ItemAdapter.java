/*
 * List adapter over an in-memory list whose getView returns the given view unchanged, adding only
 * click forwarding. Clicks on a row view go to the ListView's own item click listener. The
 * position passed is shifted by the header count, so the listener sees the same positions as for
 * normal ListView clicks.
 */
package app.ui.dropdown;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<T> extends BaseAdapter {

    public ListView listView;
    public int selectedPosition = -1;
    public List<T> items = new ArrayList<>();

    public ItemAdapter(){
    }

    public ItemAdapter(ListView listView) {
        this.listView = listView;

    }

    public void addItem(T item) {
        items.add(item);
        // Each mutator except removeItem notifies observers so the list redraws.
        notifyDataSetChanged();
    }

    public void addItems(List<T> itemList) {
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public void removeItem(T item) {
        // No notifyDataSetChanged here, so the list redraws only after a later notify.
        items.remove(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when earlier items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view is returned as null; clicks are wired only when a ListView with an item
        // click listener was given.
        if (view != null && listView != null && listView.getOnItemClickListener() != null) {
            view.setOnClickListener(
                v -> dispatchItemClick(position, v));
        }
        return view;
    }

    private void dispatchItemClick(int position, View view) {
        AdapterView.OnItemClickListener onItemClickListener = listView.getOnItemClickListener();
        // The header count is added back, e.g. with one header, item 0 reaches the listener as
        // position 1.
        onItemClickListener.onItemClick(listView, view, (position + listView.getHeaderViewsCount()),
                getItemId(position));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
