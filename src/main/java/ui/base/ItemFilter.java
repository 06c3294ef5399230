/*
 * Predicate that SearchableListAdapter uses to choose which items stay visible.
 */
package ui.base;

public interface ItemFilter<T> {
    boolean matches(T item);
}
