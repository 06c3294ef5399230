package app.card.dialog;

import app.network.provider.ConsentRepository;

import dagger.MembersInjector;

public final class CardUpdateInjector implements MembersInjector<ConsentAgreementDialog> {
    /**
     * Stores the consent repository on the dialog.
     */
    public static void injectRepository(ConsentAgreementDialog instance, ConsentRepository consentAgreementRepository) {
        instance.consentAgreementRepository = consentAgreementRepository;
    }

}
