/*
 * Sets documentsRepository on a DocumentDataManager from a DocumentRepository provider. Each
 * injectMembers call takes one value from the provider and passes it through the static setter,
 * which does nothing but assign the field.
 */
package app.document.ui;

import dagger.MembersInjector;

public final class SensorMembersInjector implements MembersInjector<DocumentDataManager> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public SensorMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentsRepository(DocumentDataManager instance, DocumentRepository
            documentRepository) {
        instance.documentsRepository = documentRepository;
    }

  @Override
  public void injectMembers(DocumentDataManager instance) {
    injectDocumentsRepository(instance, sensorProvider.get());
  }
}
