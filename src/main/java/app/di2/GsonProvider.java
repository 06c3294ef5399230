/*
 * Dagger provider that returns the module's Gson on every get(), with a not-null check that throws
 * if the module's provideGson returns null.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonProvider implements Provider<Gson> {
  public final AppProviders module;

  public GsonProvider(AppProviders module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonProvider create(AppProviders module) {
    return new GsonProvider(module);
  }

  public static Gson provideGson(AppProviders instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
