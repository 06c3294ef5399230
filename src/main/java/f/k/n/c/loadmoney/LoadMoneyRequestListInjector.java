package f.k.n.c.loadmoney;

import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController;

import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class LoadMoneyRequestListInjector implements MembersInjector<MoneyRequestListFragmentController> {
    public LoadMoneyRequestListInjector() {
    }

    /**
     * Sets the repository field directly; the controller has no repository until this runs.
     */
    public static void injectPresenter(MoneyRequestListFragmentController controller, DashboardRepository repository) {
        controller.repository = repository;
    }

}
