/*
 * Drives the phone login's country code picker against the backend. It opens the number login
 * screen, waits for the default "+91" prefix and taps the country code area to raise the dialog.
 * It then reads the listed country rows, taps one, and checks that the prefix changes and the
 * dialog closes.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.user.login.SubLoginActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.AppRunner;

/**
 * The country code picker as the phone login opens it (a tap on the country code): the backend's
 * countries, and picking one puts its calling code in front of the number.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeDialogFragmentTest extends BackendTestBase {

    @Test
    public void listsTheCountriesAndSetsThePickedCode() {
        Navigator.openNumberLogin(RuntimeEnvironment.getApplication());
        SubLoginActivity screen = AppRunner.openStarted(SubLoginActivity.class);
        // Waiting for "+91" makes sure the screen has bound its first country before the picker is
        // opened.
        awaitTexts(screen, "+91");

        screen.findViewById(R.id.ll_country_code).performClick();
        AppRunner.settle(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        // The dialog's decor view is measured and laid out at a fixed 1080x1920 so that its
        // RecyclerView creates row views. Without a layout, visibleTexts and getChildAt would find
        // no rows.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        List<String> shown = AppRunner.visibleTexts(window);
        assertTrue(shown.toString(), shown.containsAll(List.of("India (+91)", "United Arab Emirates (+971)")));

        ((RecyclerView) dialog.findViewById(R.id.rv_country_codes)).getChildAt(1).performClick();
        // Index 1 is the second row, which is expected to be the +971 entry, so the prefix changes
        // from "+91" to "+971".
        awaitTexts(screen, "+971");
        assertFalse(dialog.isShowing());
    }
}
