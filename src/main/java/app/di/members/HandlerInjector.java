/*
 * Dagger members injector that gives PermissionsManager its PermissionsRepository, taken from
 * listenerProvider on every injectMembers call.
 */
package app.di.members;

import app.permissions.repository.PermissionsRepository;

import dagger.MembersInjector;

public final class HandlerInjector implements MembersInjector<PermissionsManager> {
  private final javax.inject.Provider<PermissionsRepository> listenerProvider;

  public HandlerInjector(javax.inject.Provider<PermissionsRepository> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

    /**
     * The argument named mapUtils is the PermissionsRepository, and it is stored without a check.
     */
    public static void injectPermissionsRepository(PermissionsManager instance, PermissionsRepository mapUtils) {
        instance.permissionsRepository = mapUtils;
    }

  @Override
  public void injectMembers(PermissionsManager instance) {
    injectPermissionsRepository(instance, listenerProvider.get());
  }
}
