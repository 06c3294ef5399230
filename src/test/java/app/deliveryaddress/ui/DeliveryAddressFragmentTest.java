/*
 * Robolectric test that hosts the address sheet in a bare AppCompatActivity, fills its fields on
 * the shown dialog and clicks Add. The listener collects what the sheet hands back, and the
 * backend's stored address list is checked as well.
 */
package app.deliveryaddress.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import app.di2.BackendTestBase;
import app.taltazo.delivery.DeliveryAddressListener;
import com.google.gson.JsonArray;
import com.ixlevio.R;
import com.ixlevio.taltazo_new.model.DeliveryAddressModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The delivery address step of a toll tag order, as newInstance(null) opens it for a new address:
 * once house, area, pincode, city and state are filled, Add saves the address and hands the saved
 * address to the order's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressFragmentTest extends BackendTestBase {

    @Test
    public void savesANewAddressAndHandsItToTheOrder() {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The listener's callback fills this list, and its size shows when the handoff happened.
        List<DeliveryAddressModel> selected = new ArrayList<>();
        DeliveryAddressFragment sheet = DeliveryAddressFragment.Factory.newInstance(null);
        sheet.setListener(new DeliveryAddressListener() {
            @Override
            public void onAddressSelect(DeliveryAddressModel address) {
                selected.add(address);
            }

            // Edits have no part in this flow, so this callback does nothing.
            @Override
            public void onAddressEdit(DeliveryAddressModel address) {
            }
        });
        sheet.show(host.getSupportFragmentManager(), "delivery_address");
        // show() only commits a transaction; running it now creates the dialog, so getDialog() on
        // the next line is not null.
        host.getSupportFragmentManager().executePendingTransactions();
        Dialog dialog = sheet.getDialog();
        assertTrue(AppRunner.visibleTexts(dialog.getWindow().getDecorView()).toString(),
                AppRunner.visibleTexts(dialog.getWindow().getDecorView()).contains("Add address"));

        ((EditText) dialog.findViewById(R.id.et_house_no)).setText("7");
        ((EditText) dialog.findViewById(R.id.et_area)).setText("MG Road");
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("411001");
        ((EditText) dialog.findViewById(R.id.et_city)).setText("Pune");
        ((Spinner) dialog.findViewById(R.id.spinner_states)).setSelection(20);
        // All five fields are set before the click. Spinner position 20 is an index into the
        // sheet's state list, so a change in that list's order changes which state is sent.
        dialog.findViewById(R.id.add_address_button).performClick();

        await("the address saved and handed to the order", () -> selected.size() == 1);
        JsonArray addresses = backend.data("delivery_addresses").getAsJsonArray();
        // There are two entries: the address the backend already held, plus the new one appended
        // at index 1.
        assertEquals(2, addresses.size());
        assertEquals("Pune", addresses.get(1).getAsJsonObject().get("city").getAsString());
        // The address handed to the listener must carry the same city that was stored.
        assertEquals("Pune", selected.get(0).getCity());
    }
}
