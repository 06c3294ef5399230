package app.card.dialog;

import app.network.provider.ConsentRepository;

import g.b_2;

public final class CardUpdateInjector implements b_2<ConsentAgreementDialog> {
    /**
     * Stores the consent repository on the dialog.
     */
    public static void injectRepository(ConsentAgreementDialog instance, ConsentRepository consentAgreementRepository) {
        instance.consentAgreementRepository = consentAgreementRepository;
    }

}
