/*
 * Dagger provider for the application Context: every get() asks the AppProviders module afresh,
 * and Dagger's not-null check throws instead of returning null if the module yields none.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
  public final AppProviders module;

  public ContextProvider(AppProviders module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(AppProviders module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppProviders instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
