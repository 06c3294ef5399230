/*
 * Exercises the entity search of DocumentNavigationActivity for vehicles, drivers, users and
 * companies against the test backend. openSearch starts the screen through Navigator. openAddStep
 * searches an unmatched name and follows the add offer to that entity's add destination. Each add
 * test fills the step, and saveAndAwaitAdded presses save, waits for both the POST and the move to
 * the template list, and returns the newest stored entity. typePhone and fillAccount hold the
 * shared form filling, phone first, for the steps that ask for a number, email and passwords.
 */
package com.ixlevio.documents.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.documents.DocumentNavigationActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * The document search for vehicles, as the add-document sheet's vehicle category opens it: the
 * seeded vehicles are listed, and picking one shows that vehicle's document templates. A name that
 * matches nothing offers to add it: each entity's add step, filled in, adds it on the backend and
 * goes on to the new entity's templates; a vehicle without a number is not added.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchFragmentTest extends BackendTestBase {

    /**
     * Follows the app's launch path: the navigator's started intent is taken from the application
     * shadow and built into the activity. Both category and entity_type carry the same type
     * string.
     */
    private DocumentNavigationActivity openSearch(String entityType) {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("category", entityType);
        bundle.putString("entity_type", entityType);
        bundle.putString("entry_source", "document_sheet");
        new Navigator().openDocumentNavigation(app, bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DocumentNavigationActivity.class, started).setup().get();
    }

    /** Searches a name that matches nothing and taps "add" on the search; returns the add step. */
    private DocumentNavigationActivity openAddStep(String entityType, String name, int addStep) {
        DocumentNavigationActivity screen = openSearch(entityType);
        // Waits for the list's adapter so the query below reaches a screen that has finished
        // loading.
        await("the search list", () -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter() != null);
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(name, false);
        // Advances the main looper a full second, so any work the query posted with a delay has
        // run before the add offer is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The offer's title must equal the typed name, which shows nothing matched and the name
        // was carried into the offer.
        await("the add offer", () -> name.equals(((TextView) screen.findViewById(R.id.add_new_title)).getText().toString()));
        screen.findViewById(R.id.add_new_button).performClick();
        await("the add step", () -> screen.getNavController().getCurrentDestination().getId() == addStep);
        // The add step already shows the searched name, so it is not typed again by the callers.
        awaitTexts(screen, name);
        return screen;
    }

    /** Saves the add step and waits for the entity on the backend and the templates step. */
    private JsonObject saveAndAwaitAdded(DocumentNavigationActivity screen, int saveButton, String entity) {
        screen.findViewById(saveButton).performClick();
        // Both must hold: the POST proves the backend got the entity, and the destination proves
        // the screen went on to the templates.
        await("the added " + entity, () -> backend.requests().contains("POST /api/v1/entities/" + entity)
                && screen.getNavController().getCurrentDestination().getId() == R.id.documentTemplateListFragment);
        JsonArray stored = backend.data("entities/" + entity).getAsJsonArray();
        // The last stored entry is the one just added, since the seeded entries come before it.
        return stored.get(stored.size() - 1).getAsJsonObject();
    }

    private void typePhone(DocumentNavigationActivity screen) {
        // Waiting for the country code text makes sure the phone form is shown; the number is then
        // set as 10 digits without the code.
        awaitTexts(screen, "+91");
        ((TextView) screen.findViewById(R.id.et_number)).setText("9876500001");
    }

    @Test
    public void addsAVehicle() {
        DocumentNavigationActivity screen = openAddStep("vehicle", "MH14ZZ9999", R.id.addVehicleFragment);
        ((TextView) screen.findViewById(R.id.vehicle_display_name_et)).setText("Tipper 7");
        JsonObject added = saveAndAwaitAdded(screen, R.id.add_vehicle_button, "vehicle");
        // entity_value holds the number from the search, and entity_display_name holds the typed
        // name.
        assertEquals("MH14ZZ9999", added.get("entity_value").getAsString());
        assertEquals("Tipper 7", added.get("entity_display_name").getAsString());
    }

    @Test
    public void aVehicleWithoutANumberIsNotAdded() {
        DocumentNavigationActivity screen = openAddStep("vehicle", "MH14ZZ9999", R.id.addVehicleFragment);
        ((TextView) screen.findViewById(R.id.vehicle_number_et)).setText(" ");
        screen.findViewById(R.id.add_vehicle_button).performClick();
        AppRunner.settle(screen);
        // The rejection shows as a toast with the vehicle_number_cannot_be_empty text, after
        // settling the screen.
        assertEquals(screen.getString(R.string.vehicle_number_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // No vehicle POST may appear in the request log.
        assertFalse(backend.requests().contains("POST /api/v1/entities/vehicle"));
    }

    @Test
    public void addsADriver() {
        DocumentNavigationActivity screen = openAddStep("driver", "Sunil Patil", R.id.addDriverFragment);
        typePhone(screen);
        JsonObject added = saveAndAwaitAdded(screen, R.id.add_driver_button, "driver");
        // The name is the searched text, and mobile is stored as the typed digits without the +91
        // prefix.
        assertEquals("Sunil Patil", added.get("name").getAsString());
        assertEquals("9876500001", added.get("mobile").getAsString());
    }

    @Test
    public void addsAUser() {
        DocumentNavigationActivity screen = openAddStep("user", "Meera Joshi", R.id.addUserFragment);
        fillAccount(screen, "meera@example.com");
        JsonObject added = saveAndAwaitAdded(screen, R.id.add_user_button, "user");
        // Matching on the whole JSON text keeps the check free of the field name the email is
        // stored under.
        assertTrue(added.toString(), added.toString().contains("meera@example.com"));
    }

    @Test
    public void addsAConsigner() {
        // The consigner step belongs to the company type, and its save button is submit_btn.
        DocumentNavigationActivity screen = openAddStep("company", "Shree Logistics", R.id.addConsignerFragment);
        fillAccount(screen, "ops@shree.example");
        JsonObject added = saveAndAwaitAdded(screen, R.id.submit_btn, "company");
        assertTrue(added.toString(), added.toString().contains("ops@shree.example"));
    }

    private void fillAccount(DocumentNavigationActivity screen, String email) {
        // The same value goes in both password fields, so the confirmation matches.
        typePhone(screen);
        ((TextView) screen.findViewById(R.id.email_et)).setText(email);
        ((TextView) screen.findViewById(R.id.password_et)).setText("Secret#123");
        ((TextView) screen.findViewById(R.id.confirm_password_et)).setText("Secret#123");
    }

    @Test
    public void listsTheVehiclesAndOpensOnesTemplates() {
        DocumentNavigationActivity screen = openSearch("vehicle");
        // Both seeded vehicle numbers must be visible before the list is used.
        await("the seeded vehicles", () -> AppRunner.visibleTexts(screen).containsAll(List.of("MH12AB1001", "MH12AB1002")));

        RecyclerView results = screen.findViewById(R.id.recycler_view);
        results.measure(0, 0);
        // Measure and layout create the child rows that getChildAt(0) clicks.
        results.layout(0, 0, 1000, 2000);
        results.getChildAt(0).performClick();
        // Reaching the template list and seeing the seeded Insurance template must both hold.
        await("the vehicle's templates", () -> screen.getNavController().getCurrentDestination().getId()
                == R.id.documentTemplateListFragment && AppRunner.visibleTexts(screen).contains("Insurance"));
    }
}
