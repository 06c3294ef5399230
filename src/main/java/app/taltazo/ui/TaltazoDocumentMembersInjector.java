package app.taltazo.ui;

import app.data.factory.Navigator;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import dagger.MembersInjector;

public final class TaltazoDocumentMembersInjector implements MembersInjector<TaltazoConfirmDialog> {

    public static void injectTaltazoHttpApiService(TaltazoConfirmDialog instance,
                                                  TaltazoHttpApiService taltazoHttpApiService) {
        instance.taltazoHttpApiService = taltazoHttpApiService;
    }

    public static void injectNavigator(TaltazoConfirmDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }

}
