/*
 * Injects a DocumentRepository into the documentRepository field of a DocumentSearchViewModel.
 * injectMembers fetches one value from the stored provider per call and assigns it through the
 * static setter.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class ScreenMembersInjector implements MembersInjector<DocumentSearchViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public ScreenMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(DocumentSearchViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(DocumentSearchViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
