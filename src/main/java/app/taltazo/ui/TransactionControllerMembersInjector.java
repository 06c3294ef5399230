package app.taltazo.ui;

import app.data.factory.Navigator;

import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.fuel.TransactionController;

import dagger.MembersInjector;

/**
 * Static setters for TransactionController's navigator and service.
 */
public final class TransactionControllerMembersInjector implements MembersInjector<TransactionController> {

    public static void injectNavigator(TransactionController instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectService(TransactionController instance, TaltazoHttpApiService taltazoHttpApiService) {
        instance.service = taltazoHttpApiService;
    }

}
