package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the add-vehicle view model.
 */
public final class ListenerMembersInjector implements b_2<AddVehicleViewModel> {
    public static void injectSensor(AddVehicleViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
