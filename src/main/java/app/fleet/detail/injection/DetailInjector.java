package app.fleet.detail.injection;

import app.cards.repository.CardRepository;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Members injector for ShareLocationFragment; fills the navigator and the card repository fields
 * independently.
 */
public final class DetailInjector implements MembersInjector<ShareLocationFragment> {
  public static void injectDetailUnit(ShareLocationFragment instance, Navigator feature) {
    instance.activityNavigator = feature;
  }

  public static void injectDetailTarget(ShareLocationFragment instance,
      CardRepository cardRepository) {
    // The CardRepository is stored in the field named cardsApiService.
    instance.cardsHttpApiService = cardRepository;
  }
}
