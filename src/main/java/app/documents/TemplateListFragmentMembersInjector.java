package app.documents;

import com.ixlevio.documents.fragments.TemplateListFragment;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Static setter for the template list fragment's navigator field.
 */
public final class TemplateListFragmentMembersInjector implements
        b_2<TemplateListFragment> {
    /**
     * Despite its name, this method assigns a Navigator, not a repository.
     */
    public static void injectRepository(TemplateListFragment instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

}
