package app.fuel.sensors;

import app.data.factory.Navigator;
import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

/**
 * Static setters for the sensors view model, assigning its navigator and repository.
 */
public final class SensorsViewModelMembersInjector implements
        MembersInjector<SensorsViewModel> {
    public static void injectNavigator(SensorsViewModel instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Overwrites the repository field on every call.
     */
    public static void injectSensorsRepository(SensorsViewModel instance, FuelSensorRepository
            sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }
}
