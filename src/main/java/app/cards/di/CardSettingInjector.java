/*
 * Dagger members injector that sets CardSettingController's timestamp, FragmentManager and Context
 * from three providers held since construction. injectMembers fetches one value from each and
 * assigns it through the static setters, which other generated code can also call on their own.
 */
package app.cards.di;

import android.content.Context;

import com.ixlevio.cards.controller.CardSettingController;

import androidx.fragment.app.FragmentManager;

import dagger.MembersInjector;

public final class CardSettingInjector implements MembersInjector<CardSettingController> {
  private final javax.inject.Provider<Long> timestampProvider;
  private final javax.inject.Provider<FragmentManager> presenterProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public CardSettingInjector(javax.inject.Provider<Long> timestampProvider, javax.inject.Provider<FragmentManager> presenterProvider, javax.inject.Provider<Context> contextProvider) {
    this.timestampProvider = timestampProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

    /**
     * A null Long from the provider is stored as null.
     */
    public static void injectTimestamp(CardSettingController instance, Long timestamp) {
        instance.timestamp = timestamp;
    }
    public static void injectFragmentManager(CardSettingController instance, FragmentManager fragmentManager) {
        instance.fragmentManager = fragmentManager;
    }
    public static void injectContext(CardSettingController instance, Context context) {
        instance.context = context;
    }

  /**
   * Fields are set in the order timestamp, fragment manager, context; if a get() throws, the
   * fields after it keep their previous values.
   */
  @Override
  public void injectMembers(CardSettingController instance) {
    injectTimestamp(instance, timestampProvider.get());
    injectFragmentManager(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
  }
}
