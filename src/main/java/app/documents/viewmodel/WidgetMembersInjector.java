package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the document repository into the template view model.
 */
public final class WidgetMembersInjector implements MembersInjector<TemplateViewModel> {
    public static void injectSensor(TemplateViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
