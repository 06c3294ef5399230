package app.data.managers;

import static org.junit.Assert.assertEquals;

import app.core.manager.DataFetcher;
import app.di2.BackendTestBase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vehicle states, which the app's start loads once the start-up data is in (the manager waits
 * on DataFetcher): a later data refresh, as the landing screen's refresh runs it, doesn't load them
 * again, since the manager opts out of re-initialising with its dependencies.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleStateDataManagerTest extends BackendTestBase {
    @After
    public void dropManager() {
        VehicleStateDataManager.getManager().destroyManager();
    }

    @Test
    public void aDataRefreshDoesNotLoadTheStatesAgain() throws Exception {
        signIn();
        loadAppData();
        VehicleStateDataManager.getManager().destroyManager();
        VehicleStateDataManager states = VehicleStateDataManager.getManager();
        states.softInit();
        await("the states", () -> states.isInitialised() && requestCount("GET /api/v1/vehicle_states") > 0);

        long stateLoads = requestCount("GET /api/v1/vehicle_states");
        // The vehicle index is the refresh's last request before DataFetcher reports it is initialised again.
        long vehicleLoads = requestCount("GET /api/v1/vehicles");
        DataFetcher.getInstance().fetchData();
        await("the refreshed data", () -> requestCount("GET /api/v1/vehicles") > vehicleLoads);
        Thread.sleep(1000);
        assertEquals(backend.requests().toString(), stateLoads, requestCount("GET /api/v1/vehicle_states"));
    }
}
