/*
 * Spinner adapter over a list of ActionableTab items that labels each row with the tab name and
 * highlights the row whose view id equals the tab id last announced on the event bus. The
 * constructor registers the adapter with the default EventBus, and SpinnerItemEvent messages
 * delivered on the main thread update selectedTabId; unregisterEventBus must be called to drop
 * that registration.
 */
package app.tab.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;

import app.countries.FilterSpinnerAdapter;
import app.vehicle.event.SpinnerItemEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TabSpinnerAdapter extends FilterSpinnerAdapter<ActionableTab> {

    public LayoutInflater inflater;
    public List<ActionableTab> tabs;
    /**
     * Holds -1 until the first selected or unselected event sets it.
     */
    public int selectedTabId = -1;

    public TabSpinnerAdapter(Context context, List<ActionableTab> objects, LayoutInflater inflater) {
        super(context, R.layout.item_filter_spinner_vehicle, objects);
        this.inflater = inflater;
        EventBus.getDefault().register(this);
        // getCount and getItem read this same list object, so later changes to it change what they
        // return.
        tabs = objects;
    }

    public class ViewHolder {
        public TextView nameView;

        public ViewHolder(View convertView, String name, boolean isSelectedItem) {
            nameView = (TextView) convertView.findViewById(R.id.name);
            nameView.setText(name);
            // Highlight depends on the row view's id, not its position: it must equal the tab id
            // from the last event.
            if (convertView.getId() == selectedTabId) {
                nameView.setTextColor(getContext().getResources().getColor(R.color.darkish_blue));

            } else {
                nameView.setTextColor(getContext().getResources().getColor(R.color.text_color));
            }
            // Size follows the isSelectedItem flag independently of the colour: 14 when set, 12
            // otherwise.
            if (isSelectedItem) {
                nameView.setTextSize(14);
            } else {
                nameView.setTextSize(12);
            }
        }
    }

    @Override
    public void bindView(View view, String s, boolean selectedItem) {
        // The holder is not kept; constructing it applies text, colour and size to the view.
        new ViewHolder(view, s, selectedItem);
    }

    @Override
    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getViewId(ActionableTab actionableTab) {
        return actionableTab.getId();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, parent, false);
    }

    @Override
    public ActionableTab getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public String getLabel(ActionableTab actionableTab) {
        return actionableTab.getName();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SpinnerItemEvent event) {

        if (event.getMessage().equals("spinner_item_selected") ||
                event.getMessage().equals("spinner_item_unselected")) {
            selectedTabId = (Integer) event.getObject();

        }

    }

}
