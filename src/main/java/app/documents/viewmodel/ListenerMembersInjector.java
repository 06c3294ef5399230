package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the document repository into the add-vehicle view model.
 */
public final class ListenerMembersInjector implements MembersInjector<AddVehicleViewModel> {
    public static void injectSensor(AddVehicleViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
