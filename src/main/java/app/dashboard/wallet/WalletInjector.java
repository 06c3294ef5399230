/*
 * Injects a BaseWalletViewController. injectMembers takes a RelativeTimeFormatter and a
 * DashboardRepository from the two providers and writes them into the controller's dateFormatter
 * and walletPresenter fields through the static setters.
 */
package app.dashboard.wallet;

import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController;

import app.repo.inject.DashboardRepository;
import app.time.RelativeTimeFormatter;

import dagger.MembersInjector;

public final class WalletInjector implements MembersInjector<BaseWalletViewController> {
  private final javax.inject.Provider<RelativeTimeFormatter> formatterProvider;
  private final javax.inject.Provider<DashboardRepository> repositoryProvider;

  public WalletInjector(javax.inject.Provider<RelativeTimeFormatter> formatterProvider, javax.inject.Provider<DashboardRepository> repositoryProvider) {
    this.formatterProvider = formatterProvider;
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectDateFormatter(BaseWalletViewController controller, RelativeTimeFormatter formatter) {
        controller.dateFormatter = formatter;
    }

    /**
     * The walletPresenter field is given the DashboardRepository passed in.
     */
    public static void injectWalletPresenter(BaseWalletViewController controller, DashboardRepository repository) {
        controller.walletPresenter = repository;
    }

  /**
   * The formatter is set first, then the repository, and each comes from a fresh provider lookup
   * on every call.
   */
  @Override
  public void injectMembers(BaseWalletViewController instance) {
    injectDateFormatter(instance, formatterProvider.get());
    injectWalletPresenter(instance, repositoryProvider.get());
  }
}
