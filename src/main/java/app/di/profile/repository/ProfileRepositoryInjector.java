package app.di.profile.repository;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

/**
 * Members injector for UnitsViewModel with one field assignment.
 */
public final class ProfileRepositoryInjector implements MembersInjector<UnitsViewModel> {
  /**
   * Stores the UserRepository in the userHttpApiService field.
   */
  public static void injectProfileSource(UnitsViewModel instance,
      UserRepository userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }
}
