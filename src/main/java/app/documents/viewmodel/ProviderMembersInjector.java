/*
 * Gives an AddDriverViewModel its documentRepository. Each injectMembers call takes one
 * DocumentRepository from the provider passed to the constructor and writes it through the static
 * setter.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class ProviderMembersInjector implements MembersInjector<AddDriverViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public ProviderMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(AddDriverViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(AddDriverViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
