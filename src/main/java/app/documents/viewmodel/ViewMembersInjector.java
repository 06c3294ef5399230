/*
 * Sets documentRepository on a TemplateDocumentViewModel. The constructor keeps a
 * DocumentRepository provider, and injectMembers draws one value from it per call and hands it to
 * the static setter.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<TemplateDocumentViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public ViewMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(TemplateDocumentViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(TemplateDocumentViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
