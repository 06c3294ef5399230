/*
 * Dagger provider of Glide RequestOptions: get() returns whatever the module's createImageOptions
 * builds, so callers injecting this type receive image request options, and a null from the module
 * makes the not-null check throw.
 */
package app.di2;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestManagerProvider implements Provider<RequestOptions> {
  public final AppProviders module;

  public RequestManagerProvider(AppProviders module) {
    this.module = module;
  }

  @Override
  public RequestOptions get() {
    return provideRequestManager(module);
  }

  public static RequestManagerProvider create(AppProviders module) {
    return new RequestManagerProvider(module);
  }

  public static RequestOptions provideRequestManager(AppProviders instance) {
    return Preconditions.checkNotNullFromProvides(instance.createImageOptions());
  }
}
