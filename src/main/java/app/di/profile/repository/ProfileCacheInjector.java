package app.di.profile.repository;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

/**
 * Members injector for UserDataViewModel with one field assignment.
 */
public final class ProfileCacheInjector implements MembersInjector<UserDataViewModel> {
  /**
   * Stores the UserRepository in the userHttpApiService field.
   */
  public static void injectProfileSource(UserDataViewModel instance,
      UserRepository userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }
}
