/*
 * Dagger members injector for WalletDataManager. Each injectMembers call takes a
 * DashboardRepository from the provider and stores it in walletRepository, the field that
 * getAndFetch uses to start wallet loads.
 */
package app.data.managers;

import app.repo.inject.DashboardRepository;

import dagger.MembersInjector;

public final class WalletDataManagerMembersInjector implements MembersInjector<WalletDataManager> {
  private final javax.inject.Provider<DashboardRepository> walletRepositoryProvider;

  public WalletDataManagerMembersInjector(javax.inject.Provider<DashboardRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }


  public static void injectWalletRepository(WalletDataManager instance, DashboardRepository dashboardRepository) {
    instance.walletRepository = dashboardRepository;
  }

  @Override
  public void injectMembers(WalletDataManager instance) {
    injectWalletRepository(instance, walletRepositoryProvider.get());
  }
}
