/*
 * Dagger members injector that sets CardPagerAdapter.context from a Context provider, with one
 * get() per injectMembers call.
 */
package app.card.pager;

import android.content.Context;

import dagger.MembersInjector;

public final class TaltazoContextInjector implements MembersInjector<CardPagerAdapter> {
  private final javax.inject.Provider<Context> contextProvider;

  public TaltazoContextInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

    /**
     * Overwrites any context already on the adapter, so injecting twice keeps the latest value.
     */
    public static void injectContext(CardPagerAdapter instance, Context context) {
        instance.context = context;
    }

  @Override
  public void injectMembers(CardPagerAdapter instance) {
    injectContext(instance, contextProvider.get());
  }
}
