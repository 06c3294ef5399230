package app.di.members;

import app.permissions.repository.PermissionsRepository;

import g.b_2;

public final class HandlerInjector implements b_2<PermissionsManager> {
    /**
     * Assigns the repository straight to the field. A null argument is stored as is.
     */
    public static void injectListener(PermissionsManager instance, PermissionsRepository mapUtils) {
        instance.permissionsRepository = mapUtils;
    }
}
