package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Injects a provider rather than an instance, so TaltaZoBannerAdapter can get a Navigator lazily.
 */
public final class ImageDocumentMembersInjector implements MembersInjector<TaltaZoBannerAdapter> {

    public static void injectNavigatorProvider(TaltaZoBannerAdapter instance,
                                               Lazy<Navigator> navigatorProvider) {
        instance.activityNavigator = navigatorProvider;
    }

}
