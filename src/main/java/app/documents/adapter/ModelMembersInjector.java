package app.documents.adapter;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static setter that writes the navigator into the category adapter.
 */
public final class ModelMembersInjector implements MembersInjector<CategoryAdapter> {
    /**
     * Despite its name, this method assigns a Navigator.
     */
    public static void injectRepository(CategoryAdapter instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

}
