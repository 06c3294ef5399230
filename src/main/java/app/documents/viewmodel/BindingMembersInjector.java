package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the add-consigner view model.
 */
public final class BindingMembersInjector implements b_2<AddConsignerViewModel> {
    public static void injectSensor(AddConsignerViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
