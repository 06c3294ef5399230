/*
 * Fills PassbookController's cardsHttpApiService field with a CardRepository from the provider
 * held since construction. Each injectMembers call asks that provider again, and whatever get()
 * returns is written to the field.
 */
package app.passbook;

import app.cards.repository.CardRepository;

import com.ixlevio.vehicle1.passbook.PassbookController;

import dagger.MembersInjector;

public final class PassbookControllerMembersInjector implements MembersInjector<PassbookController> {
  private final javax.inject.Provider<CardRepository> sessionProvider;

  public PassbookControllerMembersInjector(javax.inject.Provider<CardRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }


    public static void injectCardsHttpApiService(PassbookController instance, CardRepository cardRepository) {
        instance.cardsHttpApiService = cardRepository;
    }

  @Override
  public void injectMembers(PassbookController instance) {
    injectCardsHttpApiService(instance, sessionProvider.get());
  }
}
