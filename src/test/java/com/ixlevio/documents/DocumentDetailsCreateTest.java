package com.ixlevio.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.AppRunner;

/**
 * A new document for a vehicle, as the vehicle's template list opens it (Navigator
 * openDocumentNavigation with the template's bundle): the template's seeded field is shown, the
 * user fills it, picks an image file, and saving uploads the document with the file to the
 * backend. A saved document, as the documents list opens it: its seeded values are shown (a date
 * as its day, an empty one not open to a pick), and after "edit" a changed value is saved to the
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentDetailsCreateTest extends BackendTestBase {

    @Test
    public void fillsTheTemplatePicksAFileAndUploadsIt() throws Exception {
        signIn();
        networkOn();
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand so no runtime permission request stands between the attachment tap
        // and the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle bundle = new Bundle();
        bundle.putString("entity_type", "vehicle");
        bundle.putString("entity_id", "1");
        bundle.putString("entity_value", "MH12AB1001");
        bundle.putString("entity_heading", "Vehicle");
        bundle.putString("document_type_id", "1");
        bundle.putString("template_name", "Insurance");
        bundle.putString("entry_source", "vehicle_details_to_doc_details");
        bundle.putInt("nav_graph_res", R.navigation.nav_graph_document_templates);
        // open_details_type selects creating a document; the edit test passes show_document with a
        // document_id instead.
        bundle.putString("open_details_type", "create_document");
        new Navigator().openDocumentNavigation(app, bundle);
        // Navigator starts the activity from the application; the test builds it from that intent
        // so the bundle reaches the screen.
        Intent started = shadowOf(app).getNextStartedActivity();
        DocumentNavigationActivity screen =
                Robolectric.buildActivity(DocumentNavigationActivity.class, started).setup().get();
        AppRunner.settle(screen);
        RecyclerView fields = screen.findViewById(R.id.fields_recycler);
        // Template 1 has one seeded field, so an adapter with one item shows the template's fields
        // have arrived.
        await("the template's field", () -> fields.getAdapter() != null && fields.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its row views only when laid out; without this, getChildAt(0)
        // would be null.
        layout(fields);
        EditText policy = fields.getChildAt(0).findViewById(R.id.input_et);
        // The hint can carry an asterisk for a required field, so it is stripped before the
        // comparison.
        assertEquals("Policy number", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                fields.getChildAt(0).findViewById(R.id.input_layout_til)).getHint()).replace("*", "").trim());
        policy.setText("POL-2026-0042");

        RecyclerView files = screen.findViewById(R.id.rv_attachments);
        layout(files);
        // The last attachment cell is the one whose tap opens the image picker dialog.
        files.getChildAt(files.getChildCount() - 1).performClick();
        AppRunner.settle(screen);
        // The picker dialog belongs to the destination fragment shown in the nav host, not to the
        // activity.
        Fragment details = currentFragment(screen);
        Dialog picker = ((DialogFragment) details.getChildFragmentManager().findFragmentByTag("Image_Picker_Dialog")).getDialog();
        picker.findViewById(R.id.file_ll).performClick();
        // The file option starts an ACTION_GET_CONTENT activity for a result; the test then
        // answers it itself with the temp file's Uri, as a file app would.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File scan = File.createTempFile("scan", ".jpg");
        // The content only has to exist for the upload; the checks below look at the file name
        // alone.
        Files.write(scan.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00});
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        AppRunner.settle(screen);

        // In this mode the edit_button saves. The POST is awaited first, then a second stored
        // entry: the seeded document plus the new one.
        screen.findViewById(R.id.edit_button).performClick();
        await("the upload", () -> backend.requests().contains("POST /api/v1/entities/vehicle/1/documents"));
        await("the stored document", () -> backend.data("entities/vehicle/1/documents").getAsJsonArray().size() == 2);
        // Index 1 is the new document, placed after the seeded one.
        JsonObject created = backend.data("entities/vehicle/1/documents").getAsJsonArray().get(1).getAsJsonObject();
        assertTrue(created.toString(), created.toString().contains("POL-2026-0042"));
        JsonArray uploaded = created.getAsJsonArray("attachments");
        assertEquals(1, uploaded.size());
        // The stored attachment carries the temp file's name, which shows that the picked file was
        // the one uploaded.
        assertEquals(scan.getName(), uploaded.get(0).getAsJsonObject().get("file_name").getAsString());
    }

    @Test
    public void editsAShownDocumentAndSavesIt() {
        signIn();
        networkOn();
        // Gives the screen the user's permissions as the app's start would, before the saved
        // document is opened.
        loadPermissions();
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("document_type_id", "1");
        bundle.putString("entity_value", "Insurance");
        bundle.putString("entity_heading", "Vehicle");
        bundle.putString("template_name", "Insurance");
        bundle.putString("entity_type", "vehicle");
        bundle.putString("entity_id", "1");
        bundle.putString("document_id", "61");
        bundle.putInt("nav_graph_res", R.navigation.nav_graph_document_templates);
        bundle.putString("open_details_type", "show_document");
        bundle.putString("entry_source", "dashboard_document_list");
        // Two date fields: one saved from the picker (epoch seconds, noon UTC), one saved empty.
        backend.data("documents/1/fields").getAsJsonArray().add(JsonParser.parseString("{\"id\": 4, \"title\": \"Issued on\", \"input_type\": 4}"));
        backend.data("documents/1/fields").getAsJsonArray().add(JsonParser.parseString("{\"id\": 5, \"title\": \"Renewed on\", \"input_type\": 4}"));
        JsonArray values = backend.data("entities/vehicle/1/documents/61/document_field_values").getAsJsonArray();
        // Field 4 gets a picker-style value in epoch seconds; field 5 gets null, the stored form
        // of a date never set.
        values.add(JsonParser.parseString("{\"id\": 7, \"document_field_type_id\": 4, \"value\": \"1767268800\"}"));
        values.add(JsonParser.parseString("{\"id\": 8, \"document_field_type_id\": 5, \"value\": null}"));
        new Navigator().openDocumentNavigation(app, bundle);
        DocumentNavigationActivity screen = AppRunner.openStarted(DocumentNavigationActivity.class);
        // A seeded value of the document's first field; seeing it shows the saved values have
        // loaded.
        awaitTexts(screen, "POL-2025-0001");
        RecyclerView fields = screen.findViewById(R.id.fields_recycler);
        layout(fields);
        // Row 1 is the first seeded date field: its epoch seconds are shown as a formatted day,
        // not as the raw number.
        assertEquals("01 Jan 2026", ((EditText) fields.getChildAt(1).findViewById(R.id.input_et)).getText().toString());
        assertFalse(fields.getChildAt(2).findViewById(R.id.input_et).isEnabled()); // shown, not edited

        // Switches the screen to edit mode; the rows are rebound, so the list is laid out again
        // before a field is read.
        shadowOf(screen).clickMenuItem(R.id.edit);
        AppRunner.settle(screen);
        layout(fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.input_et)).setText("POL-2026-0077");
        // Saving an existing document sends a PUT. The stored value is then awaited, so the check
        // covers the saved content and not just the request.
        screen.findViewById(R.id.edit_button).performClick();
        await("the update", () -> backend.requests().contains("PUT /api/v1/entities/vehicle/1/documents/61"));
        await("the stored value", () -> backend.data("entities/vehicle/1/documents/61").toString().contains("POL-2026-0077"));
    }

    /**
     * measure(0, 0) passes unspecified sizes, and layout then gives a 1000 by 2000 box, enough for
     * the rows these tests read to be created.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private static Fragment currentFragment(DocumentNavigationActivity screen) {
        FragmentManager host = ((NavHostFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();
        // The primary navigation fragment of the nav host's child manager is the destination
        // currently shown.
        return host.getPrimaryNavigationFragment();
    }
}
