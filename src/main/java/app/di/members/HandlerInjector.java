package app.di.members;

import app.permissions.repository.PermissionsRepository;

import dagger.MembersInjector;

public final class HandlerInjector implements MembersInjector<PermissionsManager> {
    /**
     * Assigns the repository straight to the field. A null argument is stored as is.
     */
    public static void injectListener(PermissionsManager instance, PermissionsRepository mapUtils) {
        instance.permissionsRepository = mapUtils;
    }
}
