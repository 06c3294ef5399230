package app.requestform;

import com.ixlevio.requestform.RequestFormActivity;

import g.b_2;

/**
 * Static setter that writes the view model factory into the activity.
 */
public final class RequestFormActivityMembersInjector implements
        b_2<RequestFormActivity> {
    public static void injectFactory(RequestFormActivity instance, ViewModelFactory factory) {
        instance.factory = factory;
    }

}
