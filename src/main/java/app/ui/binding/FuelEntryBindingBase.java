/*
 * Adds no fields or behaviour: the constructor passes the divider, date, quantity and location
 * views straight to ItemFuelEventBinding in the same order, so a subclass can be used as either
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base of FuelEntryItemBinding, the binding of item_fuel_event (a refuel or theft row: date and
 * time, quantity, place, divider). It is an ItemFuelEventBinding.
 */
public abstract class FuelEntryBindingBase extends ItemFuelEventBinding {
  public FuelEntryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView dateText, TextView quantityText, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount, dividerView, dateText, quantityText,
        locationText);
  }
}
