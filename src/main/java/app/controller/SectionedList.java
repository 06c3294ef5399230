/*
 * Turns a flat list of items into tabs and spinner sections on a CustomTabsBar. Subclasses
 * classify each item and supply its id, labels, icon and adapter. buildItems walks the list,
 * adding a tab for each single item and a spinner for each section header with its following child
 * rows. The constructor calls the abstract setupItems before subclass field initialisers run, so
 * overrides must not rely on them. refreshHeaders and selectFirstItem work on tabs already added.
 */
package app.controller;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.ui.sheet.CustomTabsBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SectionedList<T> extends ListBase {

    /**
     * Assigned by SectionedListMembersInjector.injectContext after construction, so it is still
     * null while setupItems runs.
     */
    public Context context;

    public List<T> items;

    public CustomTabsBar controller;

    public SectionedList(List<T> items, CustomTabsBar controller) {

        this.items = items;
        this.controller = controller;
        setupItems();
    }

    public abstract void setupItems();

    public abstract byte getType(T item);

    public abstract int getItemId(T item);

    public abstract int getChildCount(T item);

    public abstract String getSubtitle(T item);

    public abstract String getTitle(T item);

    public abstract int getIconRes(T item);

    public abstract void configureItem(CustomTabsBar.ItemModel item);

    public abstract ArrayAdapter<T> createAdapter(List<T> sectionItems);

    public abstract void configureSection(CustomTabsBar.SectionModel section);

    public void buildItems() {
        // Type 1 is a single item; type 2 is a section header followed by its child rows.
        for (int i = 0; i < items.size(); i++) {
            T info = items.get(i);
            if (getType(info) == 1) {
                addItem(i, info);
            } else if (getType(info) == 2) {
                List<T> sectionItems = collectSection(info, i);
                addSection(sectionItems);
                // Skips the children already placed in the section; with the loop's i++ the next
                // index is the item after the last child, e.g. a header at 0 with 2 children moves
                // i to 2, then 3.
                i += getChildCount(info);
            }
        }
    }

    /**
     * The spinner's id comes from the header, which collectSection puts first in the list.
     */
    public final void addSection(List<T> sectionItems) {
        CustomTabsBar.SectionModel section = controller.createSpinnerTab(getItemId(sectionItems.get(0)));
        ArrayAdapter<T> adapter = createAdapter(sectionItems);
        section.withAdapter(adapter).applyAdapter();
        configureSection(section);
        controller.addSpinner(section);
    }
    public final void addItem(int i, T info) {
        CustomTabsBar.ItemModel item = controller.createTab(getItemId(info))
                .setLabel(getTitle(info))
                .setSubLabel(getSubtitle(info))
                .setColorRes(getIconRes(info));
        configureItem(item);
        controller.addTab(item);
    }

    /**
     * Returns the header followed by the next getChildCount items; throws
     * IndexOutOfBoundsException if fewer remain in items.
     */
    public final List<T> collectSection(T sectionInfo, int start) {
        List<T> sectionItems = new ArrayList<>();
        sectionItems.add(sectionInfo);
        for (int j = 1; j <= getChildCount(sectionInfo); j++) {
            sectionItems.add(items.get(start + j));
        }
        return sectionItems;
    }

    /**
     * Updates only the sublabels of single items whose tab was already added; section rows and ids
     * without a tab are skipped.
     */
    public void refreshHeaders(List<T> items) {
        for (T item : items) {
            if ((getType(item) == 1 && controller.getTab(getItemId(item)) != null)) {
                controller.getTab(getItemId(item)).setSubLabelText(getSubtitle(item));
            }
        }
    }

    /**
     * In a LinkedHashMap's default insertion order, the first key from getTabs is the first tab
     * added; with no tabs nothing is selected.
     */
    public void selectFirstItem() {
        LinkedHashMap itemModelLinkedHashMap = controller.getTabs();
        if (!itemModelLinkedHashMap.isEmpty()) {
            Set<Map.Entry<Integer, CustomTabsBar.ItemModel>> set = itemModelLinkedHashMap.entrySet();
            Iterator<Map.Entry<Integer, CustomTabsBar.ItemModel>> it = set.iterator();
            Integer k = it.next().getKey();
            CustomTabsBar.ItemModel itemModel = (CustomTabsBar.ItemModel) itemModelLinkedHashMap.get(k);
            controller.selectTab(itemModel);
        }
    }

}
