/*
 * Sets a HistoryBottomSheet's cardsHttpApiService field to a CardRepository from a provider, with
 * one get() per injectMembers call.
 */
package app.vehicle.history;

import app.cards.repository.CardRepository;

import dagger.MembersInjector;

public final class RouteStateInjector implements MembersInjector<HistoryBottomSheet> {
  private final javax.inject.Provider<CardRepository> prefsProvider;

  public RouteStateInjector(javax.inject.Provider<CardRepository> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }


    /**
     * Static setter; the field takes a CardRepository despite its name.
     */
    public static void injectCardsHttpApiService(HistoryBottomSheet instance, CardRepository cardsHttpApiService) {
        instance.cardsHttpApiService = cardsHttpApiService;
    }

  @Override
  public void injectMembers(HistoryBottomSheet instance) {
    injectCardsHttpApiService(instance, prefsProvider.get());
  }
}
