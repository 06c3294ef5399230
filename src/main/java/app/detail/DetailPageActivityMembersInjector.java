package app.detail;

import com.ixlevio.detailpages.DetailPageActivity;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class DetailPageActivityMembersInjector implements
        MembersInjector<DetailPageActivity> {
    /**
     * Despite its name, this method assigns a Navigator, not a view model factory.
     */
    public static void injectViewModelFactory(DetailPageActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
