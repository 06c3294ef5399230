/*
 * Sets a UnitsViewModel's userHttpApiService from a UserRepository provider. injectMembers fetches
 * one value per call and writes it through the public static setter.
 */
package app.di.profile.repository;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

public final class ProfileRepositoryInjector implements MembersInjector<UnitsViewModel> {
  private final javax.inject.Provider<UserRepository> profileSourceProvider;

  public ProfileRepositoryInjector(javax.inject.Provider<UserRepository> profileSourceProvider) {
    this.profileSourceProvider = profileSourceProvider;
  }

  public static void injectUserHttpApiService(UnitsViewModel instance,
      UserRepository userHttpApiService) {
    // The setter can also be called directly, bypassing the provider.
    instance.userHttpApiService = userHttpApiService;
  }

  @Override
  public void injectMembers(UnitsViewModel instance) {
    injectUserHttpApiService(instance, profileSourceProvider.get());
  }
}
