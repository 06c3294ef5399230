package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.di2.BackendTestBase;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user's start from the launcher: the splash loads the app's data and opens the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest extends BackendTestBase {

    @Test
    public void aSignedInUserGoesFromTheSplashToTheLandingScreen() {
        signIn();
        Activity screen = AppRunner.launchAndFollow();
        assertEquals(LandingActivity.class, screen.getClass());
    }
}
