/*
 * Gives a TemplateViewModel its documentRepository. Each injectMembers call asks the provider held
 * since construction for one DocumentRepository and stores it through the static setter, which
 * only assigns the field.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class WidgetMembersInjector implements MembersInjector<TemplateViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public WidgetMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(TemplateViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(TemplateViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
