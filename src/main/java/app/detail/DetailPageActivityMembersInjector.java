package app.detail;

import com.ixlevio.detailpages.DetailPageActivity;

import app.data.factory.Navigator;

import g.b_2;

public final class DetailPageActivityMembersInjector implements
        b_2<DetailPageActivity> {
    /**
     * Despite its name, this method assigns a Navigator, not a view model factory.
     */
    public static void injectViewModelFactory(DetailPageActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
