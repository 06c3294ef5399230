/*
 * Fills a ProfileFragment's userHttpApiService with a UserRepository read from the provider given
 * to the constructor.
 */
package app.di.profile2;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

public final class ProfileInjector implements MembersInjector<ProfileFragment> {
  private final javax.inject.Provider<UserRepository> profileRepositoryProvider;

  public ProfileInjector(javax.inject.Provider<UserRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static void injectUserHttpApiService(ProfileFragment instance,
      UserRepository userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The static setter is reused here, so direct calls and injection assign the field the same
    // way.
    injectUserHttpApiService(instance, profileRepositoryProvider.get());
  }
}
