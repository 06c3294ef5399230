/*
 * Declares one factory method for the card data source and one inject overload for each screen,
 * adapter or controller type whose fields this component fills.
 */
package app.empty;

/**
 * The data component, built by AssetInjector.createAssetAdapter; getRouter builds the card data source.
 */
public interface LandingListener {
    app.core.tabs.extra.CardDataSource getRouter(app.core.tabs.extra.TabsPlaceholder placeholder);
    /**
     * Java picks among these overloads by the argument's declared type at compile time, not by its
     * runtime class.
     */
    void inject(app.datepicker.DatePickerAdapter target);
    void inject(app.vehicle.filter.IdlingVehicleFilter target);
    void inject(app.vehicle.filter.MovingVehicleFilter target);
    void inject(app.vehicle.filter.ParkedVehicleFilter target);
    void inject(com.ixlevio.landing.landingdashboard.LandingActivity target);
    void inject(com.ixlevio.vehicle1.controllers.DriverConsignerController target);
    void inject(com.ixlevio.wallet.fragment.BasePassbookController target);
}
