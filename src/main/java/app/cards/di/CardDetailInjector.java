/*
 * Dagger members injector that fills four fields of CardDetailController: a Long timestamp, the
 * CardRepository, a FragmentManager and Glide RequestOptions. Each constructor argument is a
 * provider for one field, and injectMembers calls each once and passes the result to the matching
 * static setter. The setters write public fields directly and none reads another, so they can also
 * be called one at a time outside this class.
 */
package app.cards.di;

import com.ixlevio.cards.controller.CardDetailController;
import com.bumptech.glide.request.RequestOptions;

import androidx.fragment.app.FragmentManager;

import app.cards.repository.CardRepository;

import dagger.MembersInjector;

public final class CardDetailInjector implements MembersInjector<CardDetailController> {
  private final javax.inject.Provider<Long> timestampProvider;
  private final javax.inject.Provider<CardRepository> cardRepositoryProvider;
  private final javax.inject.Provider<FragmentManager> presenterProvider;
  private final javax.inject.Provider<RequestOptions> callbackProvider;

  public CardDetailInjector(javax.inject.Provider<Long> timestampProvider, javax.inject.Provider<CardRepository> cardRepositoryProvider, javax.inject.Provider<FragmentManager> presenterProvider, javax.inject.Provider<RequestOptions> callbackProvider) {
    this.timestampProvider = timestampProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.callbackProvider = callbackProvider;
  }

    public static void injectTimestamp(CardDetailController instance, Long timestamp) {
        instance.timestamp = timestamp;
    }
    public static void injectCardRepository(CardDetailController instance, CardRepository cardRepository) {
        instance.cardRepository = cardRepository;
    }
    public static void injectFragmentManager(CardDetailController instance, FragmentManager fragmentManager) {
        instance.fragmentManager = fragmentManager;
    }
    public static void injectRequestOptions(CardDetailController instance, RequestOptions requestOptions) {
        instance.requestOptions = requestOptions;
    }

  /**
   * Providers are queried in field order, timestamp first and RequestOptions last; if one throws,
   * injection stops and the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(CardDetailController instance) {
    injectTimestamp(instance, timestampProvider.get());
    injectCardRepository(instance, cardRepositoryProvider.get());
    injectFragmentManager(instance, presenterProvider.get());
    injectRequestOptions(instance, callbackProvider.get());
  }
}
