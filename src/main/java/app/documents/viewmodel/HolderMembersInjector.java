/*
 * Injects a DocumentRepository into the documentRepository field of an AddUserViewModel. The value
 * is taken from the stored provider once per injectMembers call and written by the static setter.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class HolderMembersInjector implements MembersInjector<AddUserViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public HolderMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(AddUserViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(AddUserViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
