package app.di.profile2;

import app.data.factory.Navigator;
import app.di.otp.UserRepository;
import app.map.marker.UserSession;
import app.storage.PrefsStore;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Members injector for ProfileFragment2, setting four fields independently.
 */
public final class ProfilePresenterInjector implements MembersInjector<ProfileFragment2> {
  /**
   * Assigns the navigator field only.
   */
  public static void injectPreferences(ProfileFragment2 instance, Navigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  /**
   * The prefs store is Lazy, so it is resolved only on first get.
   */
  public static void injectSessionRepository(ProfileFragment2 instance,
      Lazy<PrefsStore> sharedPref) {
    instance.sharedPref = sharedPref;
  }

  /**
   * The UserRepository is assigned eagerly into profileRepository.
   */
  public static void injectProfileRepository(ProfileFragment2 instance,
      UserRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * The UserSession is stored in the userUtil field, despite the method name.
   */
  public static void injectNavigator(ProfileFragment2 instance, UserSession userUtil) {
    instance.userUtil = userUtil;
  }
}
