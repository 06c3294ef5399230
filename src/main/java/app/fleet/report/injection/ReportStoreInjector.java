/*
 * Fills both repository fields of a RenewalFlowViewModel: cardsHttpApiService with a
 * CardRepository and vehicleRenewalRepository with a RenewalRepository. Both providers are kept
 * from construction. Each injectMembers call fetches one value from each, the card repository
 * first, and hands them to static helpers that set one field apiece.
 */
package app.fleet.report.injection;

import app.cards.repository.CardRepository;

import app.renewal.dialog.RenewalRepository;

import dagger.MembersInjector;

public final class ReportStoreInjector implements MembersInjector<RenewalFlowViewModel> {
  private final javax.inject.Provider<CardRepository> reportCacheProvider;
  private final javax.inject.Provider<RenewalRepository> reportOwnerProvider;

  public ReportStoreInjector(javax.inject.Provider<CardRepository> reportCacheProvider, javax.inject.Provider<RenewalRepository> reportOwnerProvider) {
    this.reportCacheProvider = reportCacheProvider;
    this.reportOwnerProvider = reportOwnerProvider;
  }

  public static void injectCardsHttpApiService(RenewalFlowViewModel instance,
      CardRepository cardRepository) {
    instance.cardsHttpApiService = cardRepository;
  }

  public static void injectVehicleRenewalRepository(RenewalFlowViewModel instance,
      RenewalRepository renewalRepository) {
    instance.vehicleRenewalRepository = renewalRepository;
  }

  @Override
  public void injectMembers(RenewalFlowViewModel instance) {
    injectCardsHttpApiService(instance, reportCacheProvider.get());
    injectVehicleRenewalRepository(instance, reportOwnerProvider.get());
  }
}
