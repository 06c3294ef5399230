package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the add-user view model.
 */
public final class HolderMembersInjector implements b_2<AddUserViewModel> {
    public static void injectSensor(AddUserViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
