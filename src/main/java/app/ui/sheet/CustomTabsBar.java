/*
 * Keeps a row of plain tabs (ItemModel) and spinner tabs (SectionModel) inside a given container
 * and tracks which one is selected. Each model's view is tagged with its model, so the shared
 * click and item-selected listeners recover the model from the view; a TabFilter or
 * SpinnerSelectionFilter may consume the event first. selectTab and selectSpinnerTab keep at most
 * one selection across both kinds: choosing a plain tab clears the spinner selection, and choosing
 * a spinner item clears the plain tab. Changes reach each model's own listener and callbacks, and
 * spinner changes are also posted on the default EventBus as SpinnerItemEvent.
 */
package app.ui.sheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;

import app.map.marker.DeviceUtil;
import app.map.marker.Logger;
import app.vehicle.event.SpinnerItemEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Custom tab bar holding selectable tabs and spinner tabs.
 */
public class CustomTabsBar {


    /**
     * interface to listen to tab events.
     */
    public interface TabListener {
        /**
         * called when a tab is selected.
         *
         * @param itemModel tab that has been selected.
         */
        void onTabSelected(ItemModel itemModel);

        /**
         * called when a tab is unselected.
         *
         * @param itemModel tab that has been unselected.
         */
        void onTabUnselected(ItemModel itemModel);

        /**
         * called on tab reselection.
         *
         * @param itemModel tab that has been reselected.
         */
        void onTabReselected(ItemModel itemModel);
    }

    /**
     * interface to intercept tab events.
     */
    /**
     * Callbacks of a list that fills the bar with items: a click, a selection and removal.
     */
    public interface ItemCallbacks {
        /**
         * notifyReselected sends a repeat selection of the already selected tab here.
         */
        void onItemClicked(ItemModel item);

        void onItemSelected(ItemModel item);

        /**
         * Sent by notifyUnselected when another tab or a spinner item takes the selection, or when
         * clearTabSelection runs.
         */
        void onItemDetached(ItemModel item);
    }

    /**
     * Callbacks of a list that fills the bar with sections (spinner tabs).
     */
    public interface SectionCallbacks {
        /**
         * reselect() sends a repeat choice of the current spinner item here.
         */
        void onSectionClicked(SectionModel section);

        void onSectionSelected(SectionModel section);

        /**
         * Sent when a different spinner section takes the selection or selectTab clears the
         * spinner.
         */
        void onSectionDetached(SectionModel section);
    }

    public interface TabFilter {
        /**
         * method that is called to intercept a tab click.
         *
         * @param itemModel tab that has been clicked.
         * @return boolean depicting if the event has been intercepted or not.
         */
        boolean intercept(ItemModel itemModel);
    }

    /**
     * interface to intercept spinner events.
     */
    public interface SpinnerSelectionFilter {
        /**
         * method to intercept spinner events.
         *
         * @param sectionModel spinner tab whose item has been selected.
         * @return boolean depicting if the event has been intercepted or not.
         */
        boolean intercept(SectionModel sectionModel);
    }

    /**
     * interface to listen to spinner events.
     */
    public interface SpinnerTabListener {
        void onSelected(SectionModel sectionModel);

        void onDeselected(SectionModel sectionModel);

        void onReselected(SectionModel sectionModel);
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Re-entry guard, set while selectTab runs, so a selection requested from inside a tab
     * callback is logged and ignored.
     */
    private boolean tabSelecting = false;
    private boolean spinnerSelecting = false;
    private ViewGroup container;
    /**
     * Keyed by tab id in insertion order; getTabs hands out this live map.
     */
    private LinkedHashMap<Integer, ItemModel> tabs;
    private HashMap<Integer, SectionModel> spinnerTabs;
    private TabFilter tabFilter;
    /**
     * The one selected plain tab, or null; it stays null while a spinner item is selected.
     */
    private ItemModel selectedTab;
    private SectionModel selectedSpinner;
    private SpinnerSelectionFilter spinnerFilter;


    /**
     * The inflater comes from the given context and inflates every tab and spinner view with
     * container as the parent for layout params.
     */
    public CustomTabsBar(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        tabs = new LinkedHashMap<>();
        spinnerTabs = new HashMap<>();
        inflater = (LayoutInflater) this.context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Created models are not shown until they are passed to addTab or addSpinner.
     */
    public ItemModel createTab(int id) {
        return new ItemModel(id, false);
    }

    public SectionModel createSpinnerTab(int id) {
        return new SectionModel(id);
    }


    /**
     * getDisplayView inflates the tab view on first use; the tag set here is what tabClickListener
     * reads back. A second tab with the same id replaces the map entry while both views stay in
     * the container.
     */
    public void addTab(ItemModel itemModel) {
        View displayView = itemModel.getDisplayView();
        tabs.put(itemModel.getId(), itemModel);
        container.addView(displayView);
        displayView.setTag(itemModel);
        displayView.setId(itemModel.getId());
        displayView.setContentDescription(context.getResources().getString(R.string
                .cont_desc_home_tabs) + itemModel.getId());
        displayView.setOnClickListener(tabClickListener);
    }

    /**
     * getSpinner() inflates itemView on first use, so it must run before getItemView() is added to
     * the container, because getItemView() returns null until then.
     */
    public void addSpinner(SectionModel sectionModel) {
        Spinner spinner = sectionModel.getSpinner();
        spinnerTabs.put(sectionModel.getId(), sectionModel);
        spinner.setTag(sectionModel);
        spinner.setId(sectionModel.getId());
        spinner.setContentDescription("Spinner" + sectionModel.getId());
        spinner.setOnItemSelectedListener(spinnerSelectedListener);
        // The drop-down width is in pixels, so it is the same on every screen density.
        spinner.setDropDownWidth(350);
        container.addView(sectionModel.getItemView());
    }

    public LinkedHashMap<Integer, ItemModel> getTabs() {
        return tabs;
    }

    /**
     * Returns -1 when no plain tab is selected, which includes the time a spinner holds the
     * selection.
     */
    public int getSelectedTabId() {
        return selectedTab != null ? selectedTab.getId() : -1;
    }

    public ItemModel getTab(int id) {
        return tabs.get(id);
    }

    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemModel itemModel = (ItemModel) v.getTag();
            // A filter returning true consumes the click; with no filter every click selects the
            // tab.
            if (tabFilter == null || !tabFilter.intercept(itemModel)) {
                selectTab(itemModel);
            }
        }
    };

    private final AdapterView.OnItemSelectedListener spinnerSelectedListener = new AdapterView
            .OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view,
                                   int pos, long id) {

            // addSpinner tagged the spinner with its SectionModel.
            SectionModel sectionModel = (SectionModel) adapterView.getTag();
            if (spinnerFilter != null && spinnerFilter.intercept(sectionModel)) {
                return;
            }

            // Position 0 never selects, so the selection 0 made by applyAdapter leaves the spinner
            // unselected; the filter still sees that event first.
            if (pos == 0) {
                return;
            }

            // The item view must be a CoordinatorLayout whose first child becomes the anchor, and
            // the adapter's items must be ActionableTab, or these casts fail.
            selectSpinnerTab(sectionModel, ((CoordinatorLayout) view).getChildAt(0),
                    (ActionableTab) adapterView.getItemAtPosition(pos));

            // Posted with the chosen ActionableTab's id after selectSpinnerTab, even when that
            // call returned early.
            EventBus.getDefault().post(new SpinnerItemEvent("spinner_item_selected",
                    ((ActionableTab) adapterView.getItemAtPosition(pos)).getId()));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };


    /**
     * Deselects the current spinner, if any, and posts the unselected event with id -1 every time,
     * even when no spinner was selected.
     */
    private void clearSpinnerSelection() {
        if (selectedSpinner != null) {
            selectedSpinner.deselect();
        }
        selectedSpinner = null;
        EventBus.getDefault().post(new SpinnerItemEvent("spinner_item_unselected", -1));
    }

    /**
     * The tab clears its display view's selected state and notifies its listener and callbacks,
     * then is forgotten; with nothing selected this does nothing.
     */
    public void clearTabSelection() {
        if (selectedTab != null) {
            selectedTab.notifyUnselected();
            selectedTab = null;
        }
    }

    private void selectSpinnerTab(SectionModel sectionModel, View anchorView, ActionableTab
            actionableTab) {
        // These checks return before the guard is set, so an early return leaves spinnerSelecting
        // false.
        if (anchorView == null) {
            Logger.INSTANCE.logErrorFormat("CustomTabsBar: %s", "Requested Spinner item is null." +
                    " Returning...");
            return;
        }

        if (spinnerSelecting) {
            Logger.INSTANCE.logErrorFormat("CustomTabsBar: %s", "Spinner selection already in " +
                    "progress. Returning...");
            return;
        }

        spinnerSelecting = true;

        // Counts as a reselect when the stored anchor view's id equals the chosen tab's id; then
        // only reselect callbacks fire and no state changes.
        if (selectedSpinner != null && selectedSpinner.getAnchorView() != null && selectedSpinner
                .getAnchorView().getId() == actionableTab.getId()) {
            sectionModel.reselect();
        } else {
            // A plain tab and a spinner item are never selected together.
            clearTabSelection();
            SectionModel oldTabSection = null;
            View oldTabView = null;
            if (selectedSpinner != null) {
                oldTabView = selectedSpinner.getAnchorView();
                oldTabSection = selectedSpinner;
            }


            // The section keeps the anchor and the chosen tab; the anchor is used for the reselect
            // check above and for anchor text colors.
            selectedSpinner = sectionModel;
            selectedSpinner.setAnchorView(anchorView);
            selectedSpinner.setTab(actionableTab);
            selectedSpinner.select();

            // Unselect the old tab
            if (oldTabView != null && oldTabSection != null && oldTabSection != selectedSpinner) {
                // When the same section gets a different item, no deselect is sent, only a new
                // select.
                oldTabSection.deselect();
            }
        }
        spinnerSelecting = false;
    }

    /**
     * An unknown id maps to null, which selectTab logs and ignores.
     */
    public void selectTabById(int tabId) {
        selectTab(tabs.get(tabId));
    }

    /**
     * Tabs are compared by id, so a different model carrying the selected id counts as a reselect.
     */
    public void selectTab(ItemModel itemModel) {
        if (itemModel == null) {
            Logger.INSTANCE.logErrorFormat("CustomTabsBar: %s", "Requested Tab is null. " +
                    "Returning...");
            return;
        }

        if (tabSelecting) {
            Logger.INSTANCE.logErrorFormat("CustomTabsBar: %s", "Tab selection already in " +
                    "progress. Returning...");
            return;
        }

        tabSelecting = true;

        if (selectedTab != null && selectedTab.getId() == itemModel.getId()) {
            itemModel.notifyReselected();
        } else {
            // clearSpinnerSelection posts its unselected event here; clearTabSelection then
            // notifies the previous tab and nulls selectedTab before the new one is stored.
            clearSpinnerSelection();
            clearTabSelection();

            ItemModel oldTabItem = selectedTab;

            selectedTab = itemModel;
            // notifySelected marks the display view's children as selected, then calls the
            // listener and the callbacks.
            selectedTab.notifySelected();

            // Unselect the old tab
            if (oldTabItem != null) {
                oldTabItem.notifyUnselected();
            }
        }

        tabSelecting = false;
    }

    /**
     * Scrolls only when the container's parent is a HorizontalScrollView; otherwise nothing
     * happens.
     */
    public void scrollToTab(final ItemModel itemModel) {
        smoothScrollToView(itemModel.getTabView());
    }

    private void smoothScrollToView(final View tabView) {
        ViewParent viewParent = container.getParent();
        if (viewParent instanceof HorizontalScrollView) {
            // The target is the left edge minus 1.5 view widths: left 400 and right 500 give 400 −
            // 150 = 250. The scroll is posted to the view's queue, not done at once.
            final int scrollX = tabView.getLeft();
            final int scrollMainX = tabView.getRight() - scrollX;
            final HorizontalScrollView tabLayout = ((HorizontalScrollView) viewParent);
            tabLayout.post(() -> tabLayout.smoothScrollTo((int) (scrollX - scrollMainX * 1.5), 0));
        }
    }

    /**
     * The item model for tabs, one per tab view.
     */
    public class ItemModel {
        private int id;
        private TextView labelView;
        private TextView subLabelView;
        private View view;
        private View displayView;
        private CharSequence label;
        private CharSequence subLabel;
        /**
         * Read by getLabel only when label is null and this value is positive.
         */
        private int labelRes;
        /**
         * Color resource for the border and the text; 0 means unset, and getDefaultColor turns it
         * into black_alpha_50.
         */
        private int colorRes;
        private boolean enabled;
        private TabListener listener;
        private ItemCallbacks callbacks;

        private ItemModel(int id, boolean enabled) {
            this.id = id;
            this.enabled = enabled;
        }

        /**
         * dispatchSetSelected sets the selected state on the display view's children, not on the
         * view itself, and the cast requires the view to be a ViewGroup.
         */
        private void notifySelected() {
            ((ViewGroup) getDisplayView()).dispatchSetSelected(true);
            if (listener != null) {
                listener.onTabSelected(this);
            }
            if (callbacks != null) {
                callbacks.onItemSelected(this);
            }
        }

        /**
         * A repeat selection reaches callbacks as onItemClicked.
         */
        private void notifyReselected() {
            if (listener != null) {
                listener.onTabReselected(this);
            }
            if (callbacks != null) {
                callbacks.onItemClicked(this);
            }
        }

        /**
         * Callbacks learn of the unselection through onItemDetached.
         */
        private void notifyUnselected() {
            ((ViewGroup) getDisplayView()).dispatchSetSelected(false);
            if (listener != null) {
                listener.onTabUnselected(this);
            }
            if (callbacks != null) {
                callbacks.onItemDetached(this);
            }
        }

        public int getId() {
            return id;
        }

        /**
         * An explicit label wins, then a positive labelRes resolved through the context; otherwise
         * the result is null.
         */
        public CharSequence getLabel() {
            if (label != null) {
                return label;
            }
            if (labelRes > 0) {
                return context.getString(this.labelRes);
            }
            return null;
        }

        public CharSequence getSubLabel() {
            return subLabel;
        }

        /**
         * Inflated once. Label, sub-label and default style are read at that moment, so later
         * setLabel or setSubLabel calls do not change the shown text. An empty or null sub-label
         * is made INVISIBLE, which keeps its space in the layout.
         */
        public View getTabView() {
            if (view == null) {
                view = inflater
                        .inflate(R.layout.item_filter_tab, container, false);
                labelView = (TextView) view.findViewById(R.id.name);
                labelView.setText(getLabel());
                subLabelView = (TextView) view.findViewById(R.id.subname);
                if(TextUtils.isEmpty((getSubLabel())))
                    subLabelView.setVisibility(View.INVISIBLE);
                else {
                    subLabelView.setVisibility(View.VISIBLE);
                    subLabelView.setText(getSubLabel());
                }
                applyDefaultStyle();
            }
            return view;
        }

        public View getDisplayView() {
            return displayView == null ? getTabView() : displayView;
        }

        public ItemModel setListener(TabListener listener) {
            this.listener = listener;
            return this;

        }

        public ItemModel setCallbacks(ItemCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /**
         * Stores the fallback on the first read, so border and text keep the same color
         * afterwards.
         */
        public int getDefaultColor() {
            if (this.colorRes == 0) {
                this.colorRes = R.color.black_alpha_50;
            }
            return this.colorRes;
        }


        public ItemModel setLabel(CharSequence label) {
            this.label = label;
            return this;
        }

        public ItemModel setSubLabel(CharSequence subLabel) {
            this.subLabel = subLabel;
            return this;
        }

        /**
         * Needs getTabView to have run first, since subLabelView is assigned only there.
         */
        public void setSubLabelText(String subLabelText){
            this.subLabelView.setText(subLabelText);
        }


        public ItemModel setColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * Both color setters take a color resource id, resolved through the view's context, and
         * need the inflated tab view.
         */
        public void setSubLabelColor(int subLabelColor) {
            this.subLabelView.setTextColor(this.view.getContext().getResources().getColor
                    (subLabelColor));
        }

        public void setLabelColor(int labelColor) {
            this.labelView.setTextColor(this.view.getContext().getResources().getColor(labelColor));
        }

        /**
         * setStrokeColor casts the background just set, so drawable must be a GradientDrawable.
         */
        private void applyStyle(Drawable drawable, int labelColor, int subLabelColor, int
                borderColor) {
            this.view.setBackground(drawable);
            this.setLabelColor(labelColor);
            this.setSubLabelColor(subLabelColor);
            setStrokeColor(this.view, borderColor);
        }

        public void applyDefaultStyle() {
            applyStyle(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.round_corner_1dp),
                    getDefaultColor(), getDefaultColor(), getDefaultColor());
        }

        /**
         * Filled background, tinted and bordered with the default color, with white label and
         * sub-label.
         */
        public void applySelectedStyle() {
            Drawable solidDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable
                    .round_filled_1dp);
            applyStyle(solidDrawable, R.color.white, R.color.white, getDefaultColor());
            setBackgroundTint(this.view, getDefaultColor());
        }
    }

    /**
     * One spinner tab: its inflated item view, the spinner inside it, the item view chosen as
     * anchor, the ActionableTab last selected, and its listener and callbacks.
     */
    public class SectionModel {
        private int id;
        private View itemView;
        /**
         * First child of the spinner's selected item view, set by selectSpinnerTab; null until
         * then.
         */
        private View anchorView;
        private Spinner spinner;
        private ActionableTab tab;
        private SpinnerTabListener listener;
        private SectionCallbacks callbacks;
        private ArrayAdapter adapter;

        private SectionModel(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public View getAnchorView() {
            return this.anchorView;
        }

        public void setAnchorView(View anchorView) {
            this.anchorView = anchorView;
        }

        public ActionableTab getTab() {
            return this.tab;
        }

        public void setTab(ActionableTab tab) {
            this.tab = tab;
        }

        /**
         * Runs once. The unselected style is applied right after inflating while anchorView is
         * still null, so at that point only the background and the spinner drawable change.
         */
        private Spinner inflateSpinner() {
            if (this.spinner == null) {
                itemView = inflater.inflate(R.layout.item_spinner, container, false);
                this.spinner = (Spinner) itemView.findViewById(R.id.spinner);
                applyUnselectedStyle();
            }
            return this.spinner;
        }

        public View getItemView() {
            return this.itemView;
        }

        public Spinner getSpinner() {
            return spinner == null ? inflateSpinner() : this.spinner;
        }

        /**
         * withAdapter must be called first; the shared item-selected listener ignores position 0.
         */
        public SectionModel applyAdapter() {
            getSpinner().setAdapter(this.adapter);
            this.spinner.setSelection(0, true);
            return this;
        }

        public SectionModel withAdapter(ArrayAdapter arrayAdapter) {
            this.adapter = arrayAdapter;
            return this;
        }


        public SectionModel withListener(SpinnerTabListener listener) {
            this.listener = listener;
            return this;
        }

        public SectionModel setCallbacks(SectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }


        /**
         * Uses the selected color for border and fill, turns the anchor text white, swaps in the
         * white spinner drawable and scrolls the item into view.
         */
        public void applySelectedStyle() {
            itemView.setBackground(context.getResources().getDrawable(R.drawable.round_filled_1dp));
            setStrokeColor(this.itemView, R.color.set_selected_color);
            setBackgroundTint(this.itemView, R.color.set_selected_color);
            setAnchorTextColor(R.color.white);
            setSpinnerBackground(R.drawable.bg_spinner_white);
            smoothScrollToView(itemView);
        }

        private void setSpinnerBackground(int draw) {
            getSpinner().setBackground(context.getResources().getDrawable(draw));
        }

        /**
         * Called from inflateSpinner, so itemView is already set by then.
         */
        public void applyUnselectedStyle() {
            itemView.setBackground(context.getResources().getDrawable(R.drawable
                    .round_corner_1dp));
            setStrokeColor(this.itemView, R.color.black_alpha_50);
            setAnchorTextColor(R.color.listprimary_black);
            setSpinnerBackground(R.drawable.bg_spinner_black);
        }

        /**
         * The listener is called before the callbacks; deselect and reselect keep the same order.
         */
        public void select() {
            if (listener != null) {
                listener.onSelected(this);
            }
            if (callbacks != null) {
                callbacks.onSectionSelected(this);
            }
        }

        public void deselect() {
            if (listener != null) {
                listener.onDeselected(this);
            }
            if (callbacks != null) {
                callbacks.onSectionDetached(this);
            }
        }

        public void reselect() {
            if (listener != null) {
                listener.onReselected(this);
            }
            if (callbacks != null) {
                callbacks.onSectionClicked(this);
            }
        }

        /**
         * Needs the spinner already inflated through getSpinner or addSpinner.
         */
        public void selectPosition(int pos) {
            this.spinner.setSelection(pos);
        }

        /**
         * The anchor must be a TextView; with no anchor yet nothing changes.
         */
        private void setAnchorTextColor(int color) {
            if (anchorView == null) {
                return;
            }
            ((TextView) anchorView).setTextColor(context.getResources().getColor(color));
        }

    }

    /**
     * Both helpers cast the view's background to GradientDrawable and change it in place. The
     * stroke width here is DeviceUtil.dpToPx(1, context), and the color is resolved from a
     * resource id.
     */
    private void setStrokeColor(View view, int strokeColor) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setStroke((int) DeviceUtil.dpToPx(1, context),
                androidx.core.content.ContextCompat.getColor(context, strokeColor));
    }

    /**
     * Sets the drawable's solid fill from a color resource id.
     */
    private void setBackgroundTint(View view, int resource) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setColor(androidx.core.content.ContextCompat.getColor(context, resource));
    }

}
