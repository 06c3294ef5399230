package app.location.inject;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets the navigator and map helper on LocationFragment.
 */
public final class DetailInjector implements MembersInjector<LocationFragment> {

    public static void injectListener(LocationFragment instance, Navigator activityContract) {
        // The Navigator is stored in activityNavigator.
        instance.activityNavigator = activityContract;
    }

    public static void injectTracker(LocationFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
