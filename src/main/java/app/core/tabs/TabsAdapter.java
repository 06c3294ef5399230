/*
 * Drives a CustomTabsBar from a list of ActionableTab objects. The constructor calls
 * SectionedList's buildItems and selectFirstItem, and configureItem makes this adapter the
 * listener of each item. Tab events are forwarded, by tab id, to the owning CardListFragment
 * acting as a PositionListener. On reselect, the tab is restyled, the listener is notified, and an
 * analytics event is logged, except on the first reselect.
 */
package app.core.tabs;

import android.widget.ArrayAdapter;

import app.analytics3.AnalyticsEvents.AnalyticsKeys;
import app.analytics3.EventLogger;
import app.controller.SectionedList;
import app.di2.ServiceLocator;
import app.ui.sheet.CustomTabsBar;
import app.listeners.PositionListener;
import app.core.tabs.inject.CardListFragment;

import com.ixlevio.common.model.ActionableTab;

import java.util.List;

public class TabsAdapter extends SectionedList<ActionableTab> implements CustomTabsBar.TabListener {

	public PositionListener presenter;

	public boolean initialized;

	public TabsAdapter(CardListFragment groupListFragment, CustomTabsBar tabsBar, List<ActionableTab> helper) {
		super(helper, tabsBar);
		// The assignment only compiles if CardListFragment is a PositionListener; every tab
		// callback goes through it.
		this.presenter = groupListFragment;
		// presenter is assigned before these calls, so any tab callback they trigger finds a
		// listener in place.
		buildItems();
		selectFirstItem();
	}

	@Override
	public void setupItems() {
		// Registers this adapter with the vehicle repository from the service locator.
		ServiceLocator.getInstance().provideVehicleRepository().register(this);
	}

	@Override
	public void configureItem(CustomTabsBar.ItemModel item) {
		item.setListener(this);
	}

	@Override
	public void configureSection(CustomTabsBar.SectionModel section) {
	}

	@Override
	public int getIconRes(ActionableTab obj) {
		// The tab's colour value is what gets handed back as its icon resource.
		return obj.getColor();
	}

	@Override
	public int getItemId(ActionableTab obj) {
		return obj.getId();
	}

	@Override
	public String getTitle(ActionableTab obj) {
		return obj.getName();
	}

	@Override
	public String getSubtitle(ActionableTab obj) {
		return obj.getSubTitle();
	}

	@Override
	public byte getType(ActionableTab obj) {
		return obj.getType();
	}

	@Override
	public int getChildCount(ActionableTab obj) {
		// Reports no children for any tab.
		return 0;
	}

	@Override
	public ArrayAdapter<ActionableTab> createAdapter(List<ActionableTab> helper) {
		return null;
	}

	@Override
	public void refresh() {
		super.refresh();
		ServiceLocator.getInstance().clearVehicleRepository();
	}

	@Override
	public void onTabSelected(CustomTabsBar.ItemModel item) {
		// Forwards only the tab id; the listener works out the matching page.
		presenter.onPageChanged(item.getId());
	}

	@Override
	public void onTabReselected(CustomTabsBar.ItemModel item) {
		item.applySelectedStyle();
		// The listener is notified on every reselect, including the first one, which is not
		// logged.
		presenter.onPageRemoved(item.getId());
		// the first click is not logged
		if (initialized) {
			// Only ids 2 and 4 get an event name; for any other id, logEvent receives a null name.
			String eventName = null;
			switch (item.getId()) {
				case 2:
					eventName = AnalyticsKeys.INSTANCE.getEventForType2();
					break;
				case 4:
					eventName = AnalyticsKeys.INSTANCE.getEventForType4();
					break;
			}
			EventLogger.EventLoggerCompanion.logEvent("Cards", eventName);
		} else {
			// The flag is set once and never reset in this class, so only the very first reselect
			// goes unlogged.
			initialized = true;
		}
	}

	@Override
	public void onTabUnselected(CustomTabsBar.ItemModel item) {
		// Resetting the style here pairs with the applySelectedStyle call made on reselect.
		item.applyDefaultStyle();
	}
}
