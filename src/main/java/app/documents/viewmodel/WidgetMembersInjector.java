package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the template view model.
 */
public final class WidgetMembersInjector implements b_2<TemplateViewModel> {
    public static void injectSensor(TemplateViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
