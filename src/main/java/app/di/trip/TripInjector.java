package app.di.trip;

import app.di.otp.UserRepository;

import dagger.MembersInjector;

/**
 * Members injector for UserTimezoneViewModel with one field assignment.
 */
public final class TripInjector implements MembersInjector<UserTimezoneViewModel> {
  /**
   * Stores the UserRepository in the userHttpApiService field.
   */
  public static void injectTripRepository(UserTimezoneViewModel instance,
      UserRepository userHttpApiService) {
    instance.userHttpApiService = userHttpApiService;
  }
}
