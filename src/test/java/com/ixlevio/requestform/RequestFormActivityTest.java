/*
 * Opens the request form through Navigator.openRequestForm with the Buy GPS string and a null
 * extra. It fills the form as a user would: the first vehicle-type card, a count of 3 and a
 * delivery place. Submitting must show RequestDialogFragment under the tag request_dialog while
 * the form stays open, and only its close button finishes the activity. The backend's
 * service_requests store must then hold exactly one request carrying the chosen type index,
 * quantity, request type and place.
 */
package com.ixlevio.requestform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.requestform.RequestDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The service request form, opened by its Navigator route for "Buy GPS": it shows the service
 * and the vehicle types; picking a type, a count and a place and submitting sends the request
 * and shows the confirmation (RequestDialogFragment), whose close button closes the form.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFormActivityTest extends BackendTestBase {

    @Test
    public void sendsAGpsRequestForTrucks() {
        signIn();
        new Navigator().openRequestForm(RuntimeEnvironment.getApplication(), R.string.buy_gps, null);
        RequestFormActivity screen = AppRunner.openStarted(RequestFormActivity.class);
        RecyclerView types = screen.findViewById(R.id.request_form_vehicle_types);
        // Measuring with unspecified specs and then a fixed layout makes the vehicle-type list
        // create its rows before texts are read and the first row is clicked.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Buy GPS", "Truck", "Bus")));

        types.getChildAt(0).findViewById(R.id.cv_vehicle).performClick();
        ((EditText) screen.findViewById(R.id.request_form_vehicle_count)).setText("3");
        ((EditText) screen.findViewById(R.id.request_form_delivery_location)).setText("Pune");
        screen.findViewById(R.id.request_form_submit).performClick();
        await("the confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("request_dialog") != null);
        RequestDialogFragment confirmation = (RequestDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("request_dialog");
        View dialog = confirmation.getDialog().getWindow().getDecorView();
        assertTrue(AppRunner.visibleTexts(dialog).toString(), AppRunner.visibleTexts(dialog).contains("Request received"));
        // Checked before the close button to show that submitting alone does not finish the form.
        assertFalse(screen.isFinishing());
        confirmation.getDialog().findViewById(R.id.img_close).performClick();
        await("the form closed with the confirmation", screen::isFinishing);

        JsonArray requests = backend.data("service_requests").getAsJsonArray();
        assertEquals(1, requests.size());
        JsonObject sent = requests.get(0).getAsJsonObject();
        // Zero for both the first card's vehicle type and the Buy GPS request type; the quantity 3
        // arrives as a number parsed from the typed text.
        assertEquals(0, sent.get("vehicle_type").getAsInt());
        assertEquals(3, sent.get("quantity").getAsInt());
        assertEquals(0, sent.get("request_type").getAsInt());
        assertEquals("Pune", sent.get("delivery_location").getAsString());
    }
}
