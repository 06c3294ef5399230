package com.ixlevio.documents.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.documents.DocumentNavigationActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The document search for vehicles, as the add-document sheet's vehicle category opens it: the
 * seeded vehicles are listed, and picking one shows that vehicle's document templates.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchFragmentTest extends BackendTestBase {

    @Test
    public void listsTheVehiclesAndOpensOnesTemplates() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("category", "Vehicle");
        bundle.putString("entity_type", "vehicle");
        bundle.putString("entry_source", "document_sheet");
        new Navigator().openDocumentNavigation(app, bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        DocumentNavigationActivity screen =
                Robolectric.buildActivity(DocumentNavigationActivity.class, started).setup().get();
        await("the seeded vehicles", () -> AppRunner.visibleTexts(screen).containsAll(List.of("MH12AB1001", "MH12AB1002")));

        RecyclerView results = screen.findViewById(R.id.recycler_view);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        results.getChildAt(0).performClick();
        await("the vehicle's templates", () -> screen.getNavController().getCurrentDestination().getId()
                == R.id.documentTemplateListFragment && AppRunner.visibleTexts(screen).contains("Insurance"));
    }
}
