/*
 * Base spinner adapter whose rows all inflate one layout, while subclasses supply the inflater,
 * the label text, a view id per item and the binding. createView inflates a row, tags it with the
 * item object itself and hands the label to bindView. getDropDownView sends every dropdown row
 * except the first through createView.
 */
package app.countries;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixlevio.R;

import java.util.List;

public abstract class FilterSpinnerAdapter<T> extends ArrayAdapter {

    public List<T> items;
    public Context context;

    public FilterSpinnerAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.context = context;

    }


    public View createView(int position, ViewGroup parent, boolean isDropdown) {
        String item = getLabel(items.get(position));
        View view = getInflater().inflate(R.layout.item_filter_spinner_vehicle, parent, false);
        view.setTag(items.get(position));
        view.setId(getViewId(items.get(position)));
        bindView(view, item, isDropdown);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The first item gets an empty view that takes no space, so it cannot be seen or picked in
        // the open dropdown list.
        if (position == 0) {
            View view = new View(context);
            view.setVisibility(View.GONE);
            return view;
        }

        return createView(position, parent, true);
    }

    public abstract LayoutInflater getInflater();

    public abstract void bindView(View view, String label, boolean isDropdown);

    public abstract String getLabel(T item);

    public abstract int getViewId(T item);

}
