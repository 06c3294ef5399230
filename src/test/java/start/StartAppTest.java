package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import backend.Backend;
import com.ixlevio.user.login.SubLoginActivity;
import java.io.File;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app from its launcher against the backend stand-in and
 * follows it to the screen a new user lands on, printing it and saving a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aNewUserGoesFromTheSplashToPhoneLogin() throws Exception {
        Activity screen = AppRunner.launchAndFollow();
        List<String> texts = AppRunner.visibleTexts(screen);
        File picture = AppRunner.saveScreen(screen, "start");
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + texts);
        System.out.println("Picture: " + picture.getAbsolutePath());

        assertEquals(SubLoginActivity.class, screen.getClass());
        assertTrue(texts.toString(), !texts.isEmpty());
    }
}
