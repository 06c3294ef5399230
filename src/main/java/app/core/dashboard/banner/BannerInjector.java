/*
 * Injects an OfferCardAdapter's cardsHttpApiService and activiyNavigator fields from two
 * providers. trackerProvider supplies the CardRepository and typeProvider supplies the Navigator.
 */
package app.core.dashboard.banner;

import app.cards.repository.CardRepository;
import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class BannerInjector implements MembersInjector<OfferCardAdapter> {
  private final javax.inject.Provider<CardRepository> trackerProvider;
  private final javax.inject.Provider<Navigator> typeProvider;

  public BannerInjector(javax.inject.Provider<CardRepository> trackerProvider, javax.inject.Provider<Navigator> typeProvider) {
    this.trackerProvider = trackerProvider;
    this.typeProvider = typeProvider;
  }

	/**
	 * Static, so the field can be set on any adapter without building an injector.
	 */
	public static void injectCardsHttpApiService(OfferCardAdapter instance, CardRepository cardsHttpApiService) {
		instance.cardsHttpApiService = cardsHttpApiService;
	}

	public static void injectActiviyNavigator(OfferCardAdapter instance, Navigator activityNavigator) {
		instance.activiyNavigator = activityNavigator;
	}

  @Override
  public void injectMembers(OfferCardAdapter instance) {
    // Each injection pulls one value from each provider, repository first and navigator second. A
    // repeated call overwrites both fields.
    injectCardsHttpApiService(instance, trackerProvider.get());
    injectActiviyNavigator(instance, typeProvider.get());
  }
}
