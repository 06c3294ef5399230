/*
 * Writes a Navigator into the activityNavigator field of a DocumentListFragment. The Navigator
 * comes from the provider supplied at construction, is taken each time injectMembers runs, and is
 * routed through the static setter.
 */
package app.documents.adapter2;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TemplateAdapterMembersInjector implements MembersInjector<DocumentListFragment> {
  private final javax.inject.Provider<Navigator> dispatcherProvider;

  public TemplateAdapterMembersInjector(javax.inject.Provider<Navigator> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

    public static void injectActivityNavigator(DocumentListFragment instance, Navigator
            navigator) {
        instance.activityNavigator = navigator;
    }

  @Override
  public void injectMembers(DocumentListFragment instance) {
    injectActivityNavigator(instance, dispatcherProvider.get());
  }
}
