/*
 * Sets a UserTimezoneViewModel's userHttpApiService to a UserRepository drawn from the provider
 * held in tripRepositoryProvider, through the static setter.
 */
package app.di.trip;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

public final class TripInjector implements MembersInjector<UserTimezoneViewModel> {
  private final javax.inject.Provider<UserRepository> tripRepositoryProvider;

  public TripInjector(javax.inject.Provider<UserRepository> tripRepositoryProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  public static void injectUserHttpApiService(UserTimezoneViewModel instance,
      UserRepository userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }

  @Override
  public void injectMembers(UserTimezoneViewModel instance) {
    // The provider is asked once per injection; injecting again overwrites the field.
    injectUserHttpApiService(instance, tripRepositoryProvider.get());
  }
}
