package app.fuel.viewmodels;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

import app.sensor.fuel.FuelSensorRepository;

import dagger.MembersInjector;

/**
 * Static setter that writes the fuel sensor repository into the sensor information view model.
 */
public final class SensorInformationViewModelMembersInjector implements
        MembersInjector<SensorInformationViewModel> {
    /**
     * A null argument is stored unchanged.
     */
    public static void injectSensorsRepository(SensorInformationViewModel instance, FuelSensorRepository
            sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }

}
