/*
 * Drives the vehicle-state tab bar: each ActionableTab supplies a title, subtitle, child count,
 * type, id and colour to the SectionedList base, and clicks or selections from CustomTabsBar
 * return through the item and section callbacks, which restyle the model and pass its tab id to
 * the PositionListener. Sections get a TabSpinnerAdapter built with the injected context2, and
 * refresh unregisters that adapter from the event bus.
 */
package app.vehicle.list.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.ixlevio.common.model.ActionableTab;

import app.analytics3.AnalyticsTracker2;
import app.analytics3.EventLogger;
import app.controller.SectionedList;
import app.di2.ServiceLocator;
import app.listeners.PositionListener;
import app.ui.sheet.CustomTabsBar;
import app.tab.spinner.TabSpinnerAdapter;

import java.util.List;

import javax.inject.Inject;

public class VehicleStatePresenter extends SectionedList<ActionableTab>
        implements CustomTabsBar.ItemCallbacks, CustomTabsBar.SectionCallbacks {

    public LayoutInflater inflater;
    public PositionListener listener;
    public CustomTabsBar selectionManager;

    public TabSpinnerAdapter spinnerAdapter;

    /**
     * Null until setupItems runs the app component's inject; createAdapter passes it straight to
     * the spinner adapter.
     */
    @Inject
    public Context context2;

    public VehicleStatePresenter(PositionListener listener,
                                 CustomTabsBar selectionManager, List<ActionableTab>
                                         vehicleStateItems, LayoutInflater inflater) {
        // The base constructor runs before listener, selectionManager and inflater are assigned,
        // so any base code it runs sees them as null.
        super(vehicleStateItems, selectionManager);
        this.listener = listener;
        this.selectionManager = selectionManager;
        this.inflater = inflater;
        buildItems();
        selectFirstItem();
    }

    @Override
    public String getSubtitle(ActionableTab item) {
        return item.getSubTitle();
    }

    @Override
    public int getChildCount(ActionableTab item) {
        return item.getSize();
    }

    @Override
    public byte getType(ActionableTab item) {
        return item.getType();
    }

    public void selectTab(byte tabId) {
        CustomTabsBar.ItemModel itemModel =
                selectionManager.getTab(tabId);
        selectionManager.selectTab(itemModel);
    }

    @Override
    public void onItemClicked(CustomTabsBar.ItemModel item) {
        item.applySelectedStyle();

    }

    @Override
    public void onItemSelected(CustomTabsBar.ItemModel item) {
        item.applySelectedStyle();
        // Reports the selected item's id to the listener through onPageRemoved.
        listener.onPageRemoved(item.getId());
    }

    @Override
    public void onItemDetached(CustomTabsBar.ItemModel item) {

    }

    @Override
    public void onSectionClicked(CustomTabsBar.SectionModel section) {
        section.applySelectedStyle();
        // Passes the tab id to the listener, then records the click both as a tracked event and as
        // a Vehicles log entry named after the tab.
        listener.onPageRemoved(section.getTab().getId());
        AnalyticsTracker2.trackEvent("Frag_Veh_State_Item");
        EventLogger.EventLoggerCompanion.logEvent("Vehicles", section.getTab().getName());
    }

    @Override
    public String getTitle(ActionableTab item) {
        return item.getName();
    }

    @Override
    public int getItemId(ActionableTab item) {
        return item.getId();
    }

    @Override
    public int getIconRes(ActionableTab item) {
        return item.getColor();
    }

    @Override
    public void onSectionSelected(CustomTabsBar.SectionModel section) {
        // Picks the section's first entry before styling, so a newly selected section always
        // starts at position 0.
        section.selectPosition(0);
        section.applySelectedStyle();
    }

    @Override
    public void onSectionDetached(CustomTabsBar.SectionModel section) {

    }

    /**
     * Drops the screen and tab bar this presenter reports to, once their view is gone.
     */
    public void release() {
        // After this, callbacks that reach the listener or selectTab would dereference null, so
        // call it only once the tab bar no longer sends events.
        listener = null;
        selectionManager = null;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Null when no adapter has been created yet; otherwise the adapter stops receiving
        // SpinnerItemEvent.
        if(spinnerAdapter != null) {
            spinnerAdapter.unregisterEventBus();
        }
    }

    @Override
    public ArrayAdapter<ActionableTab> createAdapter(List<ActionableTab>
                                                                vehicleStateItemList) {
        // Kept in a field so refresh can unregister it from the event bus later.
        spinnerAdapter = new TabSpinnerAdapter(context2,
                vehicleStateItemList, inflater);
        return spinnerAdapter;
    }

    @Override
    public void setupItems() {

        ServiceLocator.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void selectFirstItem() {
        // Tab type 3 is selected initially
        selectTab((byte) 3);
    }

    @Override
    public void configureSection(final CustomTabsBar.SectionModel sectionModel) {
        sectionModel.setCallbacks(this);
        sectionModel.getSpinner().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AnalyticsTracker2.trackEvent("Frag_Veh_State");
                }
                // Returning false leaves the touch unconsumed, so the spinner still handles it;
                // only the release is tracked.
                return false;
            }
        });
    }

    @Override
    public void configureItem(final CustomTabsBar.ItemModel itemModel) {
        itemModel.setCallbacks(this);
    }
}
