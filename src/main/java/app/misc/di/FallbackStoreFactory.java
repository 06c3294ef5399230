/*
 * Provider returning a new FallbackStore from every get() and newInstance call; nothing is cached.
 */
package app.misc.di;

import javax.inject.Provider;

public final class FallbackStoreFactory implements Provider<FallbackStore> {
  @Override
  public FallbackStore get() {
    return new FallbackStore();
  }

  public static FallbackStore newInstance() {
    return new FallbackStore();
  }
}
