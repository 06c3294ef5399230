package app.document.ui;

import g.b_2;

/**
 * Static setter that writes the document repository into the data manager's repository field.
 */
public final class SensorMembersInjector implements b_2<DocumentDataManager> {
    public static void injectSensor(DocumentDataManager instance, DocumentRepository
            documentRepository) {
        instance.documentsRepository = documentRepository;
    }

}
