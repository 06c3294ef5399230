package app.driver.edit;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Static setter for the edit-driver fragment's navigator field.
 */
public final class ListAdapterMembersInjector implements b_2<EditDriverFragment> {
    public static void injectDispatcher(EditDriverFragment instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
