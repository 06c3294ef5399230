package app.core.dashboard.banner;

import app.cards.repository.CardRepository;
import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class BannerInjector implements MembersInjector<OfferCardAdapter> {
	/**
	 * Sets the adapter's cardsHttpApiService field to the given repository.
	 */
	public static void injectTracker(OfferCardAdapter instance, CardRepository cardsHttpApiService) {
		instance.cardsHttpApiService = cardsHttpApiService;
	}

	/**
	 * Sets the adapter's activityNavigator field.
	 */
	public static void injectType(OfferCardAdapter instance, Navigator activityNavigator) {
		instance.activiyNavigator = activityNavigator;
	}
}
