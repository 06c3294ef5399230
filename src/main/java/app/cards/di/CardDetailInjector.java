package app.cards.di;

import com.ixlevio.cards.controller.CardDetailController;
import com.bumptech.glide.request.RequestOptions;

import androidx.fragment.app.FragmentManager;

import app.cards.repository.CardRepository;

import dagger.MembersInjector;

/**
 * Sets timestamp, card repository, fragment manager and Glide options on CardDetailController.
 * Each value is stored unchecked.
 */
public final class CardDetailInjector implements MembersInjector<CardDetailController> {
    public static void injectTimestamp(CardDetailController instance, Long timestamp) {
        instance.timestamp = timestamp;
    }
    public static void injectCardRepository(CardDetailController instance, CardRepository cardRepository) {
        instance.cardRepository = cardRepository;
    }
    public static void injectPresenter(CardDetailController instance, FragmentManager fragmentManager) {
        instance.fragmentManager = fragmentManager;
    }
    public static void injectCallback(CardDetailController instance, RequestOptions requestOptions) {
        instance.requestOptions = requestOptions;
    }
}
