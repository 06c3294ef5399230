/*
 * Gives a UserDataViewModel its userHttpApiService, a UserRepository taken from the provider held
 * since construction and stored through the static setter.
 */
package app.di.profile.repository;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

public final class ProfileCacheInjector implements MembersInjector<UserDataViewModel> {
  private final javax.inject.Provider<UserRepository> profileSourceProvider;

  public ProfileCacheInjector(javax.inject.Provider<UserRepository> profileSourceProvider) {
    this.profileSourceProvider = profileSourceProvider;
  }

  public static void injectUserHttpApiService(UserDataViewModel instance,
      UserRepository userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }

  @Override
  public void injectMembers(UserDataViewModel instance) {
    // get() is called on each injection, so the provider decides whether view models share one
    // repository.
    injectUserHttpApiService(instance, profileSourceProvider.get());
  }
}
