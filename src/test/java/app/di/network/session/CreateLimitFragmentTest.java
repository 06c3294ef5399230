package app.di.network.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * A new spend limit for a toll tag, opened by its Navigator route: the form shows under its
 * title, and applying an amount and a name creates the limit on the tag and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateLimitFragmentTest extends BackendTestBase {

    @Test
    public void createsTheLimitAndCloses() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openCreateLimit(app, "3001");
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
        AppRunner.settle(screen);
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("Create new limit"));

        ((EditText) screen.findViewById(R.id.limitAmountTv)).setText("2500");
        ((EditText) screen.findViewById(R.id.limitNameTv)).setText("Diesel cap");
        screen.findViewById(R.id.applyLimitButton).performClick();
        await("the limit created and the screen closed", () -> screen.isFinishing());
        JsonObject limit = backend.data("taltazo/3001/limit").getAsJsonObject();
        assertEquals("Diesel cap", limit.get("limit_name").getAsString());
        assertEquals(2500.0, limit.get("amount").getAsDouble(), 0.001);
        assertEquals("Limit created", ShadowToast.getTextOfLatestToast());
    }
}
