/*
 * Each inject overload fills the injected members of one dashboard screen or controller. Java
 * resolves the overload from the argument's declared type at compile time, so pass each object as
 * its own class.
 */
package app.dashboard.injection;

/**
 * The dashboard component, built by ScreenInjector.injectDashboard.
 */
public interface DashboardInjector {
    void inject(app.di.datasource.SupportFragmentController target);
    void inject(app.di.datasource.http.SupportFragment target);
    void inject(com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment target);
    void inject(com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment target);
    void inject(com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestController target);
    void inject(com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController target);

    void inject(app.feed.inject.DashboardFragment target);
}
