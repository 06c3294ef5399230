/*
 * Builds Attachment objects from the seeded document's JSON, taking each one's URL, a type from
 * its extension, and its id. It routes them through Navigator with index 0 and editing on, then
 * builds the activity from the intent that was started. The test pages forward with the arrow,
 * deletes from the menu, and reads the event the screen posts for the deletion.
 */
package com.ixlevio.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.gson.JsonElement;
import com.ixlevio.R;
import com.ixlevio.documents.models.DeleteDocumentEventModel;
import com.ixlevio.reportIssue.models.Attachment;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The attachment pager as a document's details open it (Navigator.openDocumentAttachment with the
 * document's uploaded files, editable): it pages through the seeded attachments, and delete hands
 * the shown one back to the details screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentAttachmentDisplayActivityTest extends BackendTestBase {

    @Test
    public void pagesThroughTheAttachmentsAndDeletesTheShownOne() {
        signIn();
        ArrayList<Attachment> attachments = new ArrayList<>();
        for (JsonElement a : backend.data("entities/vehicle/1/documents/61/attachments").getAsJsonArray()) {
            String url = a.getAsJsonObject().get("original_url").getAsString();
            // The type is "pdf" when the URL ends in .pdf and "jpg" otherwise.
            attachments.add(new Attachment(url, url.endsWith(".pdf") ? "pdf" : "jpg", a.getAsJsonObject().get("id").getAsInt()));
        }
        Application app = RuntimeEnvironment.getApplication();
        // Index 0 is the first page shown, and true enables editing, which is what makes the
        // delete item available.
        new Navigator().openDocumentAttachment(attachments, 0, true, app);
        Intent started = shadowOf(app).getNextStartedActivity();
        DocumentAttachmentDisplayActivity screen =
                Robolectric.buildActivity(DocumentAttachmentDisplayActivity.class, started).setup().get();
        AppRunner.settle(screen);

        ViewPager2 pager = screen.findViewById(R.id.document_display_view_pager);
        // The seed holds two attachments for this document.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        screen.findViewById(R.id.next_arrow_iv).performClick();
        // Settling lets the pager finish moving before the current item is read.
        AppRunner.settle(screen);
        assertEquals(1, pager.getCurrentItem());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.delete));
        // Position 1 is the page being shown. Id 6 is the second seeded attachment's id, which
        // shows the deletion refers to the displayed file.
        DeleteDocumentEventModel deleted = (DeleteDocumentEventModel) awaitEvent("document_delete_position");
        assertEquals(Integer.valueOf(1), deleted.getPosition());
        assertEquals(Integer.valueOf(6), deleted.getAttachment().getId());
        assertTrue(screen.isFinishing());
    }
}
