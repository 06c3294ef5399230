/*
 * Fills an ExpiredVehicleFragment with a CardRepository and a RenewalRepository, each from its own
 * provider kept since construction. injectMembers fetches the card repository first, then the
 * renewal repository. It stores each through its own static setter into cardRepository and
 * vehicleRenewalRepository.
 */
package app.di.wallet;

import app.cards.repository.CardRepository;
import app.renewal.dialog.RenewalRepository;

import dagger.MembersInjector;

public final class WalletInjector implements MembersInjector<ExpiredVehicleFragment> {
  private final javax.inject.Provider<CardRepository> walletPreferencesProvider;
  private final javax.inject.Provider<RenewalRepository> walletRepositoryProvider;

  public WalletInjector(javax.inject.Provider<CardRepository> walletPreferencesProvider, javax.inject.Provider<RenewalRepository> walletRepositoryProvider) {
    this.walletPreferencesProvider = walletPreferencesProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  public static void injectCardRepository(ExpiredVehicleFragment instance,
      CardRepository eventTracker) {
    // The argument named eventTracker holds the CardRepository stored here.
    instance.cardRepository = eventTracker;
  }

  public static void injectVehicleRenewalRepository(ExpiredVehicleFragment instance,
      RenewalRepository vehicleRenewalRepository) {
    instance.vehicleRenewalRepository = vehicleRenewalRepository;
  }

  @Override
  public void injectMembers(ExpiredVehicleFragment instance) {
    // A failure in the renewal provider leaves cardRepository already assigned.
    injectCardRepository(instance, walletPreferencesProvider.get());
    injectVehicleRenewalRepository(instance, walletRepositoryProvider.get());
  }
}
