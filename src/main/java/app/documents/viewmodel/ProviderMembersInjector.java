package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the add-driver view model.
 */
public final class ProviderMembersInjector implements b_2<AddDriverViewModel> {
    public static void injectSensor(AddDriverViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
