/*
 * Sets documentRepository on an AddConsignerViewModel. injectMembers fetches one
 * DocumentRepository from the provider held since construction and passes it through the static
 * setter, which only assigns the field.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class BindingMembersInjector implements MembersInjector<AddConsignerViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public BindingMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(AddConsignerViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(AddConsignerViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
