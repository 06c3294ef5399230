/*
 * Dagger provider for a Geocoder: each get() first pulls a Context from the injected Context
 * provider, then passes it to the AppProviders module's provideGeocoder, so nothing is cached at
 * this level.
 */
package app.di2;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderProvider implements Provider<Geocoder> {
  public final AppProviders module;

  public final Provider<Context> contextProvider;

  public GeocoderProvider(AppProviders module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static GeocoderProvider create(AppProviders module, Provider<Context> contextProvider) {
    return new GeocoderProvider(module, contextProvider);
  }

  public static Geocoder provideGeocoder(AppProviders instance, Context context) {
    // Throws rather than returning null when the module yields no Geocoder.
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
