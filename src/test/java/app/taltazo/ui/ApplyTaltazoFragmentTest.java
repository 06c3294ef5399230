/*
 * Opens the tag application for tag T1 through its Navigator route, hands the fragment a gallery
 * result directly and submits. The picked image is a real 8 by 8 PNG registered with the shadow
 * content resolver under a content URI, so the fragment can read that URI as it would a real
 * gallery pick. The request code 9000 is the one passed to onActivityResult as the gallery result.
 * After the toast appears, the backend's stored application for T1 must hold exactly one
 * attachment.
 */
package app.taltazo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * The toll tag application, opened by its Navigator route: it asks for the RC images; an image
 * picked from the gallery (the picker's result, request 9000) and Submit send the application
 * of that tag with the image.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTaltazoFragmentTest extends BackendTestBase {

    @Test
    public void sendsTheApplicationWithThePickedImage() {
        signIn();
        new Navigator().openBuyTaltazo(RuntimeEnvironment.getApplication(), "T1");
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        assertTrue(AppRunner.visibleTexts(screen).toString(), AppRunner.visibleTexts(screen).contains("Please attach RC images"));

        Uri picked = Uri.parse("content://media/external/images/rc-front.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Real PNG bytes, so the content behind the URI is a readable image rather than arbitrary
        // data.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        Fragment apply = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ApplyTaltazoFragment).findFirst().get();
        // Calling onActivityResult directly stands in for the gallery activity's return. The URI
        // must already be registered on the line above.
        apply.onActivityResult(9000, Activity.RESULT_OK, new Intent().setData(picked));
        screen.findViewById(R.id.apply_taltazo_submit).performClick();

        // Awaited because the submission goes to the backend before the toast is shown.
        await("the application sent", () -> "Application sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.data("taltazo/T1/application").getAsJsonObject().getAsJsonArray("attachments").size());
    }
}
