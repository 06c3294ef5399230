package app.passbook;

import app.cards.repository.CardRepository;

import com.ixlevio.vehicle1.passbook.PassbookController;

import dagger.MembersInjector;

/**
 * Sets the controller's cardsHttpApiService field to the given CardRepository.
 */
public final class PassbookControllerMembersInjector implements MembersInjector<PassbookController> {

    public static void injectSession(PassbookController instance, CardRepository cardRepository) {
        instance.cardsHttpApiService = cardRepository;
    }
}
