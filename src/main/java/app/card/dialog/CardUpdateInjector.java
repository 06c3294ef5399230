/*
 * Dagger members injector that gives ConsentAgreementDialog its ConsentRepository: injectMembers
 * asks repositoryProvider for an instance and passes it to the static setter.
 */
package app.card.dialog;

import app.network.provider.ConsentRepository;

import dagger.MembersInjector;

public final class CardUpdateInjector implements MembersInjector<ConsentAgreementDialog> {
  private final javax.inject.Provider<ConsentRepository> repositoryProvider;

  public CardUpdateInjector(javax.inject.Provider<ConsentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    /**
     * Public and static so other generated code can set the repository field directly; the
     * argument is stored without a null check.
     */
    public static void injectConsentAgreementRepository(ConsentAgreementDialog instance, ConsentRepository consentAgreementRepository) {
        instance.consentAgreementRepository = consentAgreementRepository;
    }

  @Override
  public void injectMembers(ConsentAgreementDialog instance) {
    injectConsentAgreementRepository(instance, repositoryProvider.get());
  }
}
