package app.requestform;

import com.ixlevio.requestform.RequestFormActivity;

import dagger.MembersInjector;

/**
 * Static setter that writes the view model factory into the activity.
 */
public final class RequestFormActivityMembersInjector implements
        MembersInjector<RequestFormActivity> {
    public static void injectFactory(RequestFormActivity instance, ViewModelFactory factory) {
        instance.factory = factory;
    }

}
