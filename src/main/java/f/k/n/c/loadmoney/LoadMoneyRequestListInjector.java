/*
 * Supplies the dashboardRepository field of a MoneyRequestListFragmentController from a
 * DashboardRepository Provider. injectMembers calls get() once per instance and passes the result
 * to the static setter, which callers may also use directly.
 */
package f.k.n.c.loadmoney;

import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController;

import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class LoadMoneyRequestListInjector implements MembersInjector<MoneyRequestListFragmentController> {
  /**
   * Source of the DashboardRepository handed to each controller.
   */
  private javax.inject.Provider<DashboardRepository> presenterProvider;

  public LoadMoneyRequestListInjector(javax.inject.Provider<DashboardRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

    public LoadMoneyRequestListInjector() {
    }

    public static void injectDashboardRepository(MoneyRequestListFragmentController controller, DashboardRepository repository) {
        controller.dashboardRepository = repository;
    }

  @Override
  public void injectMembers(MoneyRequestListFragmentController instance) {
    injectDashboardRepository(instance, presenterProvider.get());
  }
}
