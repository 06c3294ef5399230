/*
 * Gives a TemplateListFragment its activityNavigator. The constructor keeps a Navigator provider,
 * and injectMembers pulls one Navigator from it per call. The value is stored through the static
 * setter, which can also be called directly to set the field without an injector.
 */
package app.documents;

import com.ixlevio.documents.fragments.TemplateListFragment;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TemplateListFragmentMembersInjector implements
        MembersInjector<TemplateListFragment> {
  private final javax.inject.Provider<Navigator> repositoryProvider;

  public TemplateListFragmentMembersInjector(javax.inject.Provider<Navigator> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectActivityNavigator(TemplateListFragment instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

  @Override
  public void injectMembers(TemplateListFragment instance) {
    injectActivityNavigator(instance, repositoryProvider.get());
  }
}
