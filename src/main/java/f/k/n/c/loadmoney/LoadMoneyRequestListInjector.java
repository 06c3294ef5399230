package f.k.n.c.loadmoney;

import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController;

import app.repo.inject.DashboardRepository;

import g.b_2;

public final class LoadMoneyRequestListInjector implements b_2<MoneyRequestListFragmentController> {
    public LoadMoneyRequestListInjector() {
    }

    /**
     * Sets the repository field directly; the controller has no repository until this runs.
     */
    public static void injectPresenter(MoneyRequestListFragmentController controller, DashboardRepository repository) {
        controller.repository = repository;
    }

}
