/*
 * Item contract for SearchableListAdapter: reports whether an item matches a search query.
 */
package ui.base;

public interface Searchable {
    boolean doesSearchPresent(String query);
}
