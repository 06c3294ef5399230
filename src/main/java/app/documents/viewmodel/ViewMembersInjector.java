package app.documents.viewmodel;

import app.document.ui.DocumentRepository;

import g.b_2;

/**
 * Static setter that writes the document repository into the template document view model.
 */
public final class ViewMembersInjector implements b_2<TemplateDocumentViewModel> {
    public static void injectSensor(TemplateDocumentViewModel instance, DocumentRepository
            documentRepository) {
        instance.documentRepository = documentRepository;
    }

}
