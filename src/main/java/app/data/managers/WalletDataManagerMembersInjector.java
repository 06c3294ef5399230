package app.data.managers;

import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class WalletDataManagerMembersInjector implements MembersInjector<WalletDataManager> {

  /**
   * Stores the dashboard repository as the wallet repository used by getAndFetch.
   */
  public static void injectWalletRepository(WalletDataManager instance, DashboardRepository dashboardRepository) {
    instance.walletRepository = dashboardRepository;
  }
}
