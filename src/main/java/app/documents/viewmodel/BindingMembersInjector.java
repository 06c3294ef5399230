package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the document repository into the add-consigner view model.
 */
public final class BindingMembersInjector implements MembersInjector<AddConsignerViewModel> {
    public static void injectSensor(AddConsignerViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
