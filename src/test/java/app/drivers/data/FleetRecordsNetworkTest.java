/*
 * Calls the app's repositories directly against the backend after a sign-in in @Before. The driver
 * and duty repositories report their results through named events that awaitEvent waits for. The
 * document repository instead returns an observable result that awaitValue waits on.
 */
package app.drivers.data;

import static org.junit.Assert.assertEquals;

import app.di2.BackendTestBase;
import com.ixlevio.documents.models.DocumentDetailsField;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.vehicle1.duty.model.Company;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fleet's records through the app's repositories: the drivers, the companies a vehicle can be
 * put on duty for, and a document's fields, as the seed data holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetRecordsNetworkTest extends BackendTestBase {

    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void drivers() {
        deps.getDriverRepository().fetchAllDrivers();
        // The event payload arrives untyped, hence the unchecked cast to a driver list.
        List<DriverModel> drivers = (List<DriverModel>) awaitEvent("data_driver_manager_refreshed_success");
        // The seed holds three drivers, and "Ravi Kumar" comes first in the fetched order.
        assertEquals(3, drivers.size());
        assertEquals("Ravi Kumar", drivers.get(0).getName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dutyCompanies() {
        deps.getDutyService().fetchCompanies();
        List<Company> companies = (List<Company>) awaitEvent("on_fetch_companies_success");
        // Only the first company is checked, which is the same company that DutyDialogTest picks.
        assertEquals("Pune Cement Co.", companies.get(0).getName());
    }

    @Test
    public void documentFields() {
        // awaitValue waits for the repository's result, and getValue unwraps the field list for
        // document "61".
        List<DocumentDetailsField> fields =
                awaitValue(deps.getDocumentRepository().getDocumentDetailsFields("61")).getValue();
        assertEquals("Policy number", fields.get(0).getTitle());
    }
}
