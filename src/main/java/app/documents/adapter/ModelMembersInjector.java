/*
 * Injects a Navigator into the activityNavigator field of a CategoryAdapter. injectMembers draws
 * one value from the stored provider on each call and writes it through the static setter.
 */
package app.documents.adapter;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class ModelMembersInjector implements MembersInjector<CategoryAdapter> {
  private final javax.inject.Provider<Navigator> repositoryProvider;

  public ModelMembersInjector(javax.inject.Provider<Navigator> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectActivityNavigator(CategoryAdapter instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

  @Override
  public void injectMembers(CategoryAdapter instance) {
    injectActivityNavigator(instance, repositoryProvider.get());
  }
}
