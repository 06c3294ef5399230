package app.vehicle.history;

import app.cards.repository.CardRepository;

import dagger.MembersInjector;

/**
 * Sets the card repository on HistoryBottomSheet.
 */
public final class RouteStateInjector implements MembersInjector<HistoryBottomSheet> {

    /**
     * The field is named cardsHttpApiService but holds a CardRepository.
     */
    public static void injectPrefs(HistoryBottomSheet instance, CardRepository cardsHttpApiService) {
        instance.cardsHttpApiService = cardsHttpApiService;
    }
}
