/*
 * Dagger members injector that writes the Long from timestampProvider into
 * CardTransactionAdapter.selectedId.
 */
package app.card.pager;

import dagger.MembersInjector;

public final class TaltazoTimestampInjector implements MembersInjector<CardTransactionAdapter> {
  private final javax.inject.Provider<Long> timestampProvider;

  public TaltazoTimestampInjector(javax.inject.Provider<Long> timestampProvider) {
    this.timestampProvider = timestampProvider;
  }

    public static void injectSelectedId(CardTransactionAdapter instance, Long timestamp) {
        instance.selectedId = timestamp;
    }

  /**
   * One provider call per injection; injecting again replaces the previously stored id.
   */
  @Override
  public void injectMembers(CardTransactionAdapter instance) {
    injectSelectedId(instance, timestampProvider.get());
  }
}
