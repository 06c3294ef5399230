package app.driver.edit;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static setter for the edit-driver fragment's navigator field.
 */
public final class ListAdapterMembersInjector implements MembersInjector<EditDriverFragment> {
    public static void injectDispatcher(EditDriverFragment instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
