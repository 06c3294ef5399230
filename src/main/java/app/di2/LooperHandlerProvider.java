/*
 * Dagger provider whose get() returns the Handler from the module's createMainHandler, not the
 * createBackgroundHandler that HandlerProvider uses; a null result makes the not-null check throw.
 */
package app.di2;

import android.os.Handler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LooperHandlerProvider implements Provider<Handler> {
  public final AppProviders module;

  public LooperHandlerProvider(AppProviders module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideLooperHandler(module);
  }

  public static LooperHandlerProvider create(AppProviders module) {
    return new LooperHandlerProvider(module);
  }

  public static Handler provideLooperHandler(AppProviders instance) {
    return Preconditions.checkNotNullFromProvides(instance.createMainHandler());
  }
}
