package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the document search view model.
 */
public final class ScreenMembersInjector implements b_2<DocumentSearchViewModel> {
    public static void injectSensor(DocumentSearchViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
