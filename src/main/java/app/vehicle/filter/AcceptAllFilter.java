/*
 * Filter whose matches returns true for every item, null included.
 */
package app.vehicle.filter;

import ui.base.ItemFilter;

public class AcceptAllFilter<T> implements ItemFilter<T>{
    @Override
    public boolean matches(T item) {
        return true;
    }
}
