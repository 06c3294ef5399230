package app.taltazo.ui;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import g.b_2;

/**
 * Injects the taltazo API service into the fragment's apiService field.
 */
public final class TaltazoApiMembersInjector implements b_2<InstallationCertificateFragment> {

    public static void injectService(InstallationCertificateFragment instance, TaltazoHttpApiService service) {
        instance.taltazoHttpApiService = service;
    }

}
