package app.dashboard.wallet;

import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController;

import app.repo.inject.DashboardRepository;
import app.time.RelativeTimeFormatter;

import dagger.MembersInjector;

/**
 * Static field setters; the formatter and repository must be set before the controller uses them.
 */
public final class WalletInjector implements MembersInjector<BaseWalletViewController> {
    public static void injectFormatter(BaseWalletViewController controller, RelativeTimeFormatter formatter) {
        controller.dateFormatter = formatter;
    }

    public static void injectRepository(BaseWalletViewController controller, DashboardRepository repository) {
        controller.walletPresenter = repository;
    }
}
