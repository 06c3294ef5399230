/*
 * Supplies a new FuelWidgetRepository from every get() call by delegating to the static
 * newInstance method.
 */
package app.fuel.widget.repo;

public final class FuelPresenterFactory implements javax.inject.Provider {
  public static FuelWidgetRepository newInstance() {
    return new FuelWidgetRepository();
  }

    @Override
    public FuelWidgetRepository get() {
        return newInstance();
    }
}
