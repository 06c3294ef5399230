package app.document.ui;

import dagger.MembersInjector;

/**
 * Static setter that writes the document repository into the data manager's repository field.
 */
public final class SensorMembersInjector implements MembersInjector<DocumentDataManager> {
    public static void injectSensor(DocumentDataManager instance, DocumentRepository
            documentRepository) {
        instance.documentsRepository = documentRepository;
    }

}
