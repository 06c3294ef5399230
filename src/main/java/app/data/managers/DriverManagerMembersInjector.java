package app.data.managers;

import app.drivers.data.DriverRepository;

import dagger.MembersInjector;

public final class DriverManagerMembersInjector implements MembersInjector<DriverManager> {

    /**
     * Stores the repository into the manager's field; the field keeps its old misleading name.
     */
    public static void injectDriversHttpApiService(DriverManager instance, DriverRepository driverRepository) {
        instance.driversHttpApiService = driverRepository;
    }
}
