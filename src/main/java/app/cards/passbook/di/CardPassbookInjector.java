/*
 * Dagger members injector for CardPassbookController that stores the Long from timestampProvider
 * as cardId and the CardRepository as cardsHttpApiService.
 */
package app.cards.passbook.di;

import com.ixlevio.cards.passbook.CardPassbookController;

import app.cards.repository.CardRepository;

import dagger.MembersInjector;

public final class CardPassbookInjector implements MembersInjector<CardPassbookController> {
  private final javax.inject.Provider<Long> timestampProvider;
  private final javax.inject.Provider<CardRepository> cardRepositoryProvider;

  public CardPassbookInjector(javax.inject.Provider<Long> timestampProvider, javax.inject.Provider<CardRepository> cardRepositoryProvider) {
    this.timestampProvider = timestampProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

    public static void injectCardId(CardPassbookController instance, Long timestamp) {
        instance.cardId = timestamp;
    }
    /**
     * The CardRepository is assigned straight into cardsHttpApiService, so that field's declared
     * type must accept a CardRepository.
     */
    public static void injectCardsHttpApiService(CardPassbookController instance, CardRepository cardRepository) {
        instance.cardsHttpApiService = cardRepository;
    }

  @Override
  public void injectMembers(CardPassbookController instance) {
    // cardId is set before the repository, and each value comes from its own provider call.
    injectCardId(instance, timestampProvider.get());
    injectCardsHttpApiService(instance, cardRepositoryProvider.get());
  }
}
