package app.passbook;

import app.cards.repository.CardRepository;

import com.ixlevio.vehicle1.passbook.PassbookController;

import g.b_2;

/**
 * Sets the controller's cardsHttpApiService field to the given CardRepository.
 */
public final class PassbookControllerMembersInjector implements b_2<PassbookController> {

    public static void injectSession(PassbookController instance, CardRepository cardRepository) {
        instance.cardsHttpApiService = cardRepository;
    }
}
