/*
 * Gives a DocumentDetailsViewModel its documentRepository. The constructor keeps a
 * DocumentRepository provider, and each injectMembers call pulls one value from it and stores it
 * through the static setter.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class ControllerMembersInjector implements MembersInjector<DocumentDetailsViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public ControllerMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }


    public static void injectDocumentRepository(DocumentDetailsViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(DocumentDetailsViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
