/*
 * Each test signs in and opens KYCActivity through Navigator with a KYC status: 5 for the rejected
 * case and 0 for a new one. It then builds or opens the started intent as a real activity and
 * waits for the backend's values to show before acting. Actions are view clicks or touches
 * dispatched to the window. Results are read from the backend's request log and stored data, and
 * from which dialog fragments the fragment manager holds under their tags. Pending fragment
 * transactions are flushed before each tag lookup.
 */
package com.ixlevio.taltazo.kycFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.AppRunner;

/**
 * The KYC form opened by its Navigator route for a rejected KYC (status 5): it shows the submitted
 * details and the reviewer's reason on the rejected field; once that field is corrected, the
 * consent ticked and Submit tapped, the correction is sent and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class KYCActivityTest extends BackendTestBase {

    @Test
    public void aRejectedKycShowsTheDetailsAndResubmitsTheCorrection() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Navigator only starts the activity on the application, so the test takes the intent from
        // the shadow and builds the screen from it, and the route's extras reach the activity.
        new Navigator().openKyc(app, 5);
        Intent started = shadowOf(app).getNextStartedActivity();
        KYCActivity screen = Robolectric.buildActivity(KYCActivity.class, started).setup().get();
        // The form is filled from a backend reply that arrives after setup, so the test waits for
        // the submitted PAN before reading any text.
        await("the submitted details", () -> AppRunner.visibleTexts(screen).contains("ABCDE1234F"));
        List<String> texts = AppRunner.visibleTexts(screen);
        // The whole text list is the failure message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Asha", "Rao", "Pune", "PAN does not match the card")));

        ((EditText) screen.findViewById(R.id.kyc_pan_number_text)).setText("ABCDE1234G");
        screen.findViewById(R.id.kyc_check_box).performClick();
        screen.findViewById(R.id.kyc_submit).performClick();
        // Both conditions are awaited together: the screen finishing and the backend holding the
        // new PAN.
        await("the correction sent and the screen closed", () -> screen.isFinishing()
                && "ABCDE1234G".equals(backend.data("kyc").getAsJsonObject().get("pan_number").getAsString()));
        // An existing KYC is corrected with PUT, while the new-KYC test below expects POST.
        assertTrue(backend.requests().contains("PUT /api/v1/kyc"));
    }

    /**
     * The PAN sample opens the sample image sheet (SampleDialogFragment) until closed; the submitted
     * PAN image opens full screen (ImageDisplayFragment).
     */
    @Test
    public void showsThePanSampleAndTheSubmittedImage() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openKyc(app, 5);
        KYCActivity screen = Robolectric.buildActivity(KYCActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await("the submitted details", () -> AppRunner.visibleTexts(screen).contains("ABCDE1234F"));
        FragmentManager fragments = screen.getSupportFragmentManager();

        screen.findViewById(R.id.kyc_pan_sample).performClick();
        // Showing a DialogFragment commits a transaction later, so without this flush
        // findFragmentByTag would still return null.
        fragments.executePendingTransactions();
        DialogFragment sample = (DialogFragment) fragments.findFragmentByTag("kyc_sample_image_dialog");
        assertTrue(AppRunner.visibleTexts(sample.requireView()).contains("Sample: PAN card"));
        sample.requireView().findViewById(R.id.sample_dialog_close).performClick();
        fragments.executePendingTransactions();
        // Null after the close tap shows that the sheet removed itself, not just hid its view.
        assertNull(fragments.findFragmentByTag("kyc_sample_image_dialog"));

        // This is called only to lay out the screen, so that the attachment list has child views
        // to click. Its returned texts are not used.
        AppRunner.laidOutTexts(screen);
        RecyclerView panImages = screen.findViewById(R.id.kyc_pan_image_frag).findViewById(R.id.rv_attachments);
        panImages.getChildAt(0).performClick();
        fragments.executePendingTransactions();
        DialogFragment full = (DialogFragment) fragments.findFragmentByTag("image_display_full_screen_dialog");
        // The first tile carries the submitted image's address: the backend's base URL plus
        // files/pan-front.png.
        assertEquals(backend.baseUrl() + "files/pan-front.png", full.requireArguments().getString("image_uri"));
        assertTrue(full.getDialog().isShowing());
    }

    /**
     * A new KYC as the form opens for a user without one: every field filled, the three images
     * picked through the add tile and the picker's Gallery row, the consent box touched where it
     * shows, and Submit sends the form with the images; the screen closes.
     */
    @Test
    public void aNewKycIsSentAfterTheConsentAndTheImagesPickedInTheGallery() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The gallery pick is driven straight through, so the storage permissions are granted
        // before the screen opens rather than answered in a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Status 0 opens the form empty, as for a user who has no KYC yet.
        new Navigator().openKyc(app, 0);
        KYCActivity screen = AppRunner.openStarted(KYCActivity.class);
        // inputs and typed are parallel arrays: the i-th text goes into the i-th field, so both
        // must keep the same length and order.
        int[] inputs = {R.id.kyc_first_name_text, R.id.kyc_last_name_text, R.id.kyc_pan_number_text, R.id.kyc_email_id_text,
                R.id.kyc_adhaar_number_text, R.id.kyc_address_line1_text, R.id.kyc_address_line2_text, R.id.kyc_pin_code_text,
                R.id.kyc_city_text};
        String[] typed = {"Asha", "Rao", "ABCDE1234F", "owner@fleet.example", "1234", "12 Station Road", "Camp", "411001", "Pune"};
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) screen.findViewById(inputs[i])).setText(typed[i]);
        }
        // One temporary file with a few bytes is returned as the picked image for all three slots.
        File image = File.createTempFile("card", ".jpg");
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00});
        for (int selector : new int[] {R.id.kyc_pan_image_frag, R.id.kyc_aadhar_front_image_frag, R.id.kyc_aadhar_back_image_frag}) {
            // The screen is laid out again on each pass so that getChildAt sees the slot's current
            // tiles.
            AppRunner.laidOutTexts(screen);
            RecyclerView files = screen.findViewById(selector).findViewById(R.id.rv_attachments);
            // The add tile is taken to be the list's last child.
            files.getChildAt(files.getChildCount() - 1).performClick();
            screen.getSupportFragmentManager().executePendingTransactions();
            Dialog picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Image_Picker_Dialog")).getDialog();
            // assertTrue fails the test if tapRow finds no row showing Gallery in the picker's
            // window.
            assertTrue(tapRow(picker.getWindow().getDecorView(), "Gallery"));
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            // Replying with the same intent the screen started routes the result to the request it
            // made, as if the gallery had returned this file's URI.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }

        // A touch rather than performClick, so the event reaches whatever view is drawn over the
        // box's centre.
        touch(screen, screen.findViewById(R.id.kyc_check_box));
        assertTrue(tapRow(screen.getWindow().getDecorView(), "Submit"));
        await("the KYC sent and the screen closed", () -> screen.isFinishing() && backend.requests().contains("POST /api/v1/kyc"));
        assertEquals("ABCDE1234F", backend.data("kyc").getAsJsonObject().get("pan_number").getAsString());
        // Three attachments, one for each slot picked in the loop.
        assertEquals(3, backend.data("kyc").getAsJsonObject().getAsJsonArray("attachments").size());
    }

    /** Touches the screen at the middle of this view, as a finger does: it lands on whatever shows there. */
    private static void touch(Activity screen, View view) {
        // Layout first, since without it the location and size used below would all be zero.
        AppRunner.laidOutTexts(screen);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre: a view at (40, 300) that is 200 wide and 60 high
        // is touched at (140, 330).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        // The events go to the decor view, not the target, so that normal hit-testing picks the
        // view under the point. The up event follows 50 ms later to make a short tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper lets any work posted by the click run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
