package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the document repository into the document search view model.
 */
public final class ScreenMembersInjector implements MembersInjector<DocumentSearchViewModel> {
    public static void injectSensor(DocumentSearchViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
