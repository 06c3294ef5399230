/*
 * Opens the unit choice through Navigator and waits for both backend units. It then picks the
 * second row and taps the screen's button. The screen finishing marks the save as done, after
 * which the backend's stored unit is checked.
 */
package com.ixlevio.user.profile;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The distance unit choice as the profile opens it (Navigator.openSelectUnit): the backend's
 * units, and picking another one and confirming saves it on the backend and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectUnitActivityTest extends BackendTestBase {

    @Test
    public void listsTheUnitsAndSavesTheChosenOne() {
        signIn();
        new Navigator().openSelectUnit(RuntimeEnvironment.getApplication());
        SelectUnitActivity screen = AppRunner.openStarted(SelectUnitActivity.class);
        awaitTexts(screen, "Kilometres", "Miles");

        ((RecyclerView) screen.findViewById(R.id.rv_units)).getChildAt(1).performClick();
        screen.findViewById(R.id.button_layout).findViewById(R.id.button).performClick();
        // The screen finishing is the only signal waited on before the backend is read.
        await("the unit saved", () -> screen.isFinishing());
        assertEquals(2, backend.data("user/unit").getAsInt());
    }
}
