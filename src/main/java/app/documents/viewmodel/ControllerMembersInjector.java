package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the document details view model.
 */
public final class ControllerMembersInjector implements b_2<DocumentDetailsViewModel> {

    public static void injectSensor(DocumentDetailsViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
