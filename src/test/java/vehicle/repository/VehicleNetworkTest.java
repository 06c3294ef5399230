package vehicle.repository;

import static org.junit.Assert.assertEquals;

import app.di2.BackendTestBase;
import com.ixlevio.prisavel.model.VehicleLocation;
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.sensor.model.VehicleSensorsModel;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.vehicle1.history.GetCoordinateAddress;
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory;
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse;
import com.ixlevio.vehicle1.immoblise.model.Data;
import com.ixlevio.vehicle1.model.VehicleDetails;
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user's vehicle data through the app's repositories and services: a vehicle's
 * details, its lock (mobilizer) state, the vehicles nearby, its stoppage report, its fuel sensor
 * and the geofences, each as the seed data holds them; its timeline, geofence alerts and addresses
 * as the backend works them out from the seeded track, and a share link it issues.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleNetworkTest extends BackendTestBase {

    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void vehicleDetails() {
        VehicleDetails details = awaitValue(deps.getVehicleRepository().fetchVehicleDetails(1L)).getValue();
        assertEquals("MH12AB1001", details.getDisplayNumber());
    }

    @Test
    public void mobilizerState() {
        deps.getMobilizerService().fetchMobilizerStatus(1L);
        Data state = (Data) awaitEvent("get_mobilizer_status_success");
        assertEquals(Integer.valueOf(0), state.getMobilized());
        assertEquals(Integer.valueOf(0), state.getMobilizationRequestStatus());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nearbyVehicles() {
        deps.getNalVehicleService().fetchVehicles(18.52, 73.85, 5000);
        List<VehicleLocation> nearby = (List<VehicleLocation>) awaitEvent("on_nal_response_success");
        assertEquals("MH14XY4001", nearby.get(0).getVehicleNumber());
        assertEquals("18.5300", nearby.get(0).getLat());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stoppageReport() {
        deps.getReportRequest().loadStoppageReport(1L, 1765596400000L, 1765600000000L);
        List<StoppageReportRequestResponse> stops =
                (List<StoppageReportRequestResponse>) awaitEvent("stoppage_report_received");
        assertEquals("Yerwada, Pune", stops.get(0).getAddress());
    }

    @Test
    public void fuelSensor() {
        deps.getFuelSensorRepository().fetchSensorDetails(1L);
        VehicleSensorsModel sensors = (VehicleSensorsModel) awaitEvent("single_vehicle_sensor_update");
        SensorData fuel = sensors.getData().get(0);
        assertEquals("fuel", fuel.getSensorId());
        assertEquals(120.5, ((Number) fuel.getValue()).doubleValue(), 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void geofences() {
        deps.getGeofenceApiClient().fetchGeofences("", 0, 20);
        List<Geofence> fences = (List<Geofence>) awaitEvent("on_geofence_list_fetch_success");
        assertEquals(2, fences.size());
        assertEquals(18.5204, fences.get(0).getLatLng().latitude, 1e-6);
    }

    @Test
    public void historyTimelineAlertsAndAddress() {
        deps.getCardRepository().getVehicleHistory(1L, 1765596400L, 1765600000L);
        TimeLineResponse timeline = (TimeLineResponse) awaitEvent("timeline_data_received");
        assertEquals("Moving", timeline.getTimeline().get(0).getMovementStatus());
        assertEquals("Stopped", timeline.getTimeline().get(1).getMovementStatus());
        assertEquals(Integer.valueOf(600), timeline.getTimeline().get(1).getTimeDiff());
        assertEquals(1800.0, timeline.getMotion().getTotalRunningTime().getValue(), 0.001);
        GeofenceHistory alerts = (GeofenceHistory) awaitEvent("geofence_history_data_received");
        assertEquals(1, alerts.getAlerts().size());
        assertEquals("Geofence exit", alerts.getAlerts().get(0).getAlertType());
        assertEquals("Pune Depot", alerts.getAlerts().get(0).getPolygon().getGeofenceHistoryname());
        deps.getCardRepository().getCurrentAddress(List.of("18.5410,73.8810"));
        GetCoordinateAddress address = (GetCoordinateAddress) awaitEvent("address_for_coordinate_success");
        assertEquals("Yerwada, Pune", address.getAddresses().get(0).getAddress());
    }

    @Test
    public void shareLink() {
        deps.getCardRepository().generateShareLink(1L, 1765700000L);
        ShareLocationResponse link = (ShareLocationResponse) awaitEvent("link_generation_success");
        assertEquals(backend.baseUrl() + "share/1000", link.getUrl());
        assertEquals(Long.valueOf(1765700000L), link.getExpiryTime());
    }
}
