/*
 * Sets documentRepository on an AddVehicleViewModel. injectMembers asks the DocumentRepository
 * provider kept since construction for one value and passes it through the static setter, which
 * only assigns the field.
 */
package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

public final class ListenerMembersInjector implements MembersInjector<AddVehicleViewModel> {
  private final javax.inject.Provider<DocumentRepository> sensorProvider;

  public ListenerMembersInjector(javax.inject.Provider<DocumentRepository> sensorProvider) {
    this.sensorProvider = sensorProvider;
  }

    public static void injectDocumentRepository(AddVehicleViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

  @Override
  public void injectMembers(AddVehicleViewModel instance) {
    injectDocumentRepository(instance, sensorProvider.get());
  }
}
