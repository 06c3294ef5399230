package app.taltazo.ui;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

/**
 * Injects the taltazo API service into the fragment's apiService field.
 */
public final class TaltazoApiMembersInjector implements MembersInjector<InstallationCertificateFragment> {

    public static void injectService(InstallationCertificateFragment instance, TaltazoHttpApiService service) {
        instance.taltazoHttpApiService = service;
    }

}
