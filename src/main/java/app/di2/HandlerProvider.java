/*
 * Dagger provider whose get() returns the Handler made by the module's createBackgroundHandler,
 * checked not null; any caching or thread choice lies with that module method, not here.
 */
package app.di2;

import android.os.Handler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerProvider implements Provider<Handler> {
  public final AppProviders module;

  public HandlerProvider(AppProviders module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerProvider create(AppProviders module) {
    return new HandlerProvider(module);
  }

  public static Handler provideHandler(AppProviders instance) {
    return Preconditions.checkNotNullFromProvides(instance.createBackgroundHandler());
  }
}
