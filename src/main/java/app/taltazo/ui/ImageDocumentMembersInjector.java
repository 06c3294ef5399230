package app.taltazo.ui;

import app.data.factory.Navigator;

import g.a;
import g.b_2;

/**
 * Injects a provider rather than an instance, so TaltaZoBannerAdapter can get a Navigator lazily.
 */
public final class ImageDocumentMembersInjector implements b_2<TaltaZoBannerAdapter> {

    public static void injectNavigatorProvider(TaltaZoBannerAdapter instance,
                                               a<Navigator> navigatorProvider) {
        instance.activityNavigator = navigatorProvider;
    }

}
