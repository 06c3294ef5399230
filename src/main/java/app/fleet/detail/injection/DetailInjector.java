/*
 * Fills two fields of a ShareLocationFragment, activityNavigator with a Navigator and
 * cardsHttpApiService with a CardRepository, each from its own stored provider. injectMembers
 * fetches one value per provider on each call, the navigator first. The static helpers set one
 * field each and can be used without an injector instance.
 */
package app.fleet.detail.injection;

import app.cards.repository.CardRepository;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class DetailInjector implements MembersInjector<ShareLocationFragment> {
  private final javax.inject.Provider<Navigator> detailUnitProvider;
  private final javax.inject.Provider<CardRepository> detailTargetProvider;

  public DetailInjector(javax.inject.Provider<Navigator> detailUnitProvider, javax.inject.Provider<CardRepository> detailTargetProvider) {
    this.detailUnitProvider = detailUnitProvider;
    this.detailTargetProvider = detailTargetProvider;
  }

  public static void injectActivityNavigator(ShareLocationFragment instance, Navigator feature) {
    instance.activityNavigator = feature;
  }

  public static void injectCardsHttpApiService(ShareLocationFragment instance,
      CardRepository cardRepository) {
    instance.cardsHttpApiService = cardRepository;
  }

  @Override
  public void injectMembers(ShareLocationFragment instance) {
    injectActivityNavigator(instance, detailUnitProvider.get());
    injectCardsHttpApiService(instance, detailTargetProvider.get());
  }
}
