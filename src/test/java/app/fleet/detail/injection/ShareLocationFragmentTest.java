package app.fleet.detail.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.AppRunner;

/**
 * Share location, as the live tab's share button opens it: an expiry is picked, a link is asked
 * for, and the link the backend made is shown with the share and copy buttons; without an expiry
 * no link is asked for; the share permission bit alone offers the button.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationFragmentTest extends BackendTestBase {

    private VehicleDetailActivity screen;

    /** Opens vehicle 1's live tab and taps its share button. */
    private ShareLocationFragment openShareDialog() throws Exception {
        screen = openVehicleOne();

        View share = screen.findViewById(R.id.share_location);
        assertNotNull(AppRunner.visibleTexts(screen).toString(), share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        AppRunner.settle(screen);
        ShareLocationFragment dialog = (ShareLocationFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("share_location_dialog_tag");
        assertNotNull(dialog);
        assertEquals(View.GONE, dialog.binding.linkLayout.getVisibility());
        return dialog;
    }

    @Test
    public void picksAnExpiryAndShowsTheGeneratedLink() throws Exception {
        ShareLocationFragment dialog = openShareDialog();

        dialog.binding.dateInput.performClick();
        AppRunner.settle(screen);
        DialogFragment picker = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(screen);
        assertFalse(dialog.binding.dateInput.getText().toString().isEmpty());

        dialog.binding.generateLinkButton.performClick();
        await("the link", () -> dialog.binding.linkLayout.getVisibility() == View.VISIBLE);
        assertTrue(backend.requests().contains("POST /api/v1/vehicles/1/share_links"));
        assertTrue(dialog.binding.linkText.getText().toString(), dialog.binding.linkText.getText().toString().contains("/share/"));
    }

    @Test
    public void theShareBitAloneOffersSharing() throws Exception {
        // every permission bit but tracking (0x8)
        backend.data("vehicles/1").getAsJsonObject().addProperty("vehicle_permissions", 4095 & ~0x8);
        openShareDialog();
    }

    @Test
    public void noLinkIsAskedForWithoutAnExpiry() throws Exception {
        ShareLocationFragment dialog = openShareDialog();
        dialog.binding.generateLinkButton.performClick();
        AppRunner.settle(screen);
        assertEquals("Set the expiry time of the link", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.requests().contains("POST /api/v1/vehicles/1/share_links"));
    }
}
