/*
 * Sets a KycViewModel's kycRepository from the KycRepository provider stored at construction,
 * through the static injectKycRepository.
 */
package app.di.network.auth;

import dagger.MembersInjector;

public final class AuthSessionInjector implements MembersInjector<KycViewModel> {
  private final javax.inject.Provider<KycRepository> authSessionProvider;

  public AuthSessionInjector(javax.inject.Provider<KycRepository> authSessionProvider) {
    this.authSessionProvider = authSessionProvider;
  }

  public static void injectKycRepository(KycViewModel instance,
      KycRepository kycRepository) {
    instance.kycRepository = kycRepository;
  }

  @Override
  public void injectMembers(KycViewModel instance) {
    // A fresh get() runs per injection, and injecting again replaces the repository.
    injectKycRepository(instance, authSessionProvider.get());
  }
}
