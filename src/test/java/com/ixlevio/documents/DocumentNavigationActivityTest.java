/*
 * Opens DocumentNavigationActivity straight from an intent carrying the category extras, without
 * going through Navigator. It waits for the seeded template to appear, taps its row, and checks
 * that the nav controller moved to the per-template documents list.
 */
package com.ixlevio.documents;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The documents home for "others" as the document sheet's category opens it: the seeded template
 * is listed, and tapping it opens that template's documents.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentNavigationActivityTest extends BackendTestBase {

    @Test
    public void listsOthersTemplatesAndOpensOne() {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("category", "Others");
        extras.putString("entity_type", "others");
        extras.putString("entry_source", "document_sheet_other");
        extras.putInt("nav_graph_res", R.navigation.nav_graph_document_templates);
        android.content.Intent intent = new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), DocumentNavigationActivity.class)
                .putExtras(extras);
        DocumentNavigationActivity activity =
                Robolectric.buildActivity(DocumentNavigationActivity.class, intent).setup().get();
        // The template list fills asynchronously, so its visible text is polled rather than
        // asserted at once.
        await("the seeded template", () -> AppRunner.visibleTexts(activity).contains("Other"));

        RecyclerView list = activity.findViewById(R.id.rv_templates);
        // Measure and layout give the list real child rows, so getChildAt(0) is clickable.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // The move is checked by destination id rather than by anything shown.
        await("the template's documents", () -> activity.getNavController().getCurrentDestination().getId()
                == R.id.perTemplateDocumentsListFragment);
    }
}
