/*
 * Keeps a master list, allItems, and a displayed list, visibleItems, and rebuilds the displayed
 * one in stages. Type filters pick from allItems, optional preset filters narrow the result, the
 * pair from getEmptyState sorts it in place, and, when search is enabled, only items whose
 * doesSearchPresent accepts the query remain. Each stage writes its result through
 * showVisibleItems, which copies it into visibleItems and sends a full data-set change
 * notification. By default the constructor installs a single AcceptAllFilter, and setItems reruns
 * every stage after replacing allItems.
 */
package ui.base;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import app.ui.loadmore.BaseViewHolder;
import app.ui.loadmore.EmptyViewHolder;
import app.vehicle.filter.AcceptAllFilter;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchableListAdapter<T extends Searchable> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * Reserved view type that inflates the shared item_null_view row; RecyclerView's default
     * getItemViewType returns 0, so this row appears only if a subclass returns -1.
     */
    public final int nullType = -1;
    public Pair<SortedListHelper<T>, Boolean> emptyState;
    public List<ItemFilter<T>> filters;
    public boolean searchEnabled;
    public List<T> allItems;
    public List<T> visibleItems;
    /**
     * Preset filters applied to visibleItems after the type filters; an empty list means this
     * stage is skipped.
     */
    public List<ItemFilter<T>> searchFilters = new ArrayList<>();
    public String searchQuery = "";

    public SearchableListAdapter(List<T> parcelableItems) {
        allItems = new ArrayList<>(parcelableItems);
        visibleItems = new ArrayList<>(parcelableItems);
        // createDefaultFilters is public and can be overridden; by default it installs one
        // AcceptAllFilter, so every item starts visible, sorted and notified.
        applyFilterList(createDefaultFilters());
    }

    /**
     * Replaces the whole filter list with this single filter, since the list is cleared first,
     * then refilters, re-sorts and notifies.
     */
    public void addFilter(ItemFilter<T> filter) {
        if (filters == null) {
            filters = new ArrayList<>();
        }
        filters.clear();
        filters.add(filter);
        applyFilterList(filters);
    }

    public final void applyFilterList(List<ItemFilter<T>> createDefaultFilters) {
        setFilterList(createDefaultFilters);
        filterItems(false);
        refreshEmptyState(true);
    }

    public final void filterItems(boolean notifyChanges) {
        filterByType();
        applyPresetFilters(false);
        if (notifyChanges) {
            notifyDataSetChanged();
        }
    }

    public abstract int getLayoutRes(int viewType);

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        applySearch();
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public final void applySearch() {
        if (isSearchEnabled()) {
            // Search starts from the filtered and sorted items, so the active filters stay applied.
            filterItems(false);
            refreshEmptyState(false);
            // A fresh list is needed because showVisibleItems clears visibleItems before copying;
            // passing visibleItems itself would leave it empty.
            List<T> adjustedVisibleItems = new ArrayList<>();
            if (searchQuery.isEmpty()) {
                // An empty query shows the filtered items in the current order.
                adjustedVisibleItems.addAll(visibleItems);
            } else {
                for (T item : visibleItems) {
                    if (item.doesSearchPresent(searchQuery)) {
                        adjustedVisibleItems.add(item);
                    }
                }
            }
            showVisibleItems(adjustedVisibleItems);
        }
    }

    /**
     * With no preset filters and notify true, the type filter is rerun instead; filterItems passes
     * false, so that branch is never taken from there.
     */
    public final void applyPresetFilters(boolean notify) {
        if (!searchFilters.isEmpty()) {
            List<T> adjustedVisibleItems = new ArrayList<>();
            for (T item : visibleItems) {
                // An item is kept when any filter matches, and it is added once for each matching
                // filter.
                for (ItemFilter<T> filter : searchFilters) {
                    if (filter.matches(item)) {
                        adjustedVisibleItems.add(item);
                    }
                }
            }
            showVisibleItems(adjustedVisibleItems);
        } else if (notify) {
            filterByType();
        }
    }

    public final void filterByType() {
        List<T> adjustedVisibleItems = new ArrayList<>();
        // A single AcceptAllFilter skips the per-item loop; allItems itself is passed on, and
        // showVisibleItems copies it, so the two lists stay separate.
        if (this.filters.size() == 1 && this.filters.get(0) instanceof AcceptAllFilter) {
            adjustedVisibleItems = allItems;
        } else {
            for (T item : allItems) {
                for (ItemFilter<T> filter : this.filters) {
                    if (filter.matches(item)) {
                        adjustedVisibleItems.add(item);
                    }
                }
            }
        }
        showVisibleItems(adjustedVisibleItems);
    }

    public List<ItemFilter<T>> createDefaultFilters() {
        return createDefaultFilterList();
    }

    public final List<ItemFilter<T>> createDefaultFilterList() {
        List<ItemFilter<T>> returnItems = new ArrayList<>();
        returnItems.add(new AcceptAllFilter<>());
        return returnItems;
    }

    @Override
    public int getItemCount() {
        return getVisibleItems().size();
    }

    public List<T> getVisibleItems() {
        return visibleItems;
    }

    public abstract Pair<SortedListHelper<T>, Boolean> createEmptyState();

    /**
     * The result is created lazily and kept; if createEmptyState returns null, it is asked again
     * on every call.
     */
    public Pair<SortedListHelper<T>, Boolean> getEmptyState() {
        if (emptyState == null) {
            emptyState = createEmptyState();
        }
        return emptyState;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        final T parcelableItem = getVisibleItems().get(position);
        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (parcelableItem == null)
            return;

        holder.bind(parcelableItem);
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == nullType) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_null_view, parent, false);
            return new EmptyViewHolder<T>(view);
        }
        view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutRes(viewType), parent, false);
        return createViewHolder(view,viewType);
    }

    public abstract BaseViewHolder<T> createViewHolder(View view, int viewType);

    /**
     * saveList is cleared before items is copied into it, so the two must be different lists, or
     * saveList ends up empty.
     */
    public final void updateItems(boolean changeVisible, List<T> saveList, List<T> items) {
        if (saveList != null) {
            saveList.clear();
            saveList.addAll(items);
        }
        if (changeVisible) {
            notifyDataSetChanged();
        }
    }

    public void setItems(List<T> items) {
        setAllItems(items);
        filterItems(false);
        refreshEmptyState(false);

        if (isSearchEnabled()) {
            applySearch();
        }

        notifyDataSetChanged();
    }

    public final void setFilterList(List<ItemFilter<T>> filterList) {
        this.filters = filterList;
    }

    public final void setEmptyState(Pair<SortedListHelper<T>, Boolean> emptyState) {
        this.emptyState = emptyState;
    }

    public void setEmptyStateAndRefresh(Pair<SortedListHelper<T>, Boolean> emptyState) {
        setEmptyState(emptyState);
        refreshEmptyState(true);
    }

    /**
     * The pair's first element sorts visibleItems in place, with the Boolean as its second
     * argument.
     */
    public final void refreshEmptyState(boolean changeVisible) {
        Pair<SortedListHelper<T>, Boolean> emptyState = getEmptyState();
        if (emptyState != null) {
            getEmptyState().first.sortList(visibleItems, emptyState.second);
        }
        if (changeVisible) {
            notifyDataSetChanged();
        }
    }

    /**
     * This always sends a full data-set change, so every filtering step redraws even when its own
     * notify flag is false.
     */
    public void showVisibleItems(List<T> items) {
        updateItems(true, visibleItems, items);
    }

    public final void setAllItems(List<T> items) {
        updateItems(false, allItems, items);
    }
}
