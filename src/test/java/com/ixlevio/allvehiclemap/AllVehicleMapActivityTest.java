package com.ixlevio.allvehiclemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The fleet map, as the vehicles tab's map button opens it (Navigator.openAllVehicleMap). The
 * markers, search and refresh are set up once the map is ready, which never happens here; before
 * that it shows the search box and its loading indicator, and back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class AllVehicleMapActivityTest extends BackendTestBase {

    @Test
    public void showsTheSearchWhileTheMapLoadsAndBackLeaves() {
        signIn();
        new Navigator().openAllVehicleMap(RuntimeEnvironment.getApplication());
        AllVehicleMapActivity screen = AppRunner.openStarted(AllVehicleMapActivity.class);

        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Search vehicle number"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progress_bar).getVisibility());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
