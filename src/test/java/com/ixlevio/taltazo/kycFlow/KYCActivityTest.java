package com.ixlevio.taltazo.kycFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        new Navigator().openKyc(app, 5);
        Intent started = shadowOf(app).getNextStartedActivity();
        KYCActivity screen = Robolectric.buildActivity(KYCActivity.class, started).setup().get();
        await("the submitted details", () -> AppRunner.visibleTexts(screen).contains("ABCDE1234F"));
        List<String> texts = AppRunner.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Asha", "Rao", "Pune", "PAN does not match the card")));

        ((EditText) screen.findViewById(R.id.kyc_pan_number_text)).setText("ABCDE1234G");
        screen.findViewById(R.id.kyc_check_box).performClick();
        screen.findViewById(R.id.kyc_submit).performClick();
        await("the correction sent and the screen closed", () -> screen.isFinishing()
                && "ABCDE1234G".equals(backend.data("kyc").getAsJsonObject().get("pan_number").getAsString()));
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
        fragments.executePendingTransactions();
        DialogFragment sample = (DialogFragment) fragments.findFragmentByTag("kyc_sample_image_dialog");
        assertTrue(AppRunner.visibleTexts(sample.requireView()).contains("Sample: PAN card"));
        sample.requireView().findViewById(R.id.sample_dialog_close).performClick();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag("kyc_sample_image_dialog"));

        AppRunner.laidOutTexts(screen);
        RecyclerView panImages = screen.findViewById(R.id.kyc_pan_image_frag).findViewById(R.id.rv_attachments);
        panImages.getChildAt(0).performClick();
        fragments.executePendingTransactions();
        DialogFragment full = (DialogFragment) fragments.findFragmentByTag("image_display_full_screen_dialog");
        assertEquals(backend.baseUrl() + "files/pan-front.png", full.requireArguments().getString("image_uri"));
        assertTrue(full.getDialog().isShowing());
    }
}
