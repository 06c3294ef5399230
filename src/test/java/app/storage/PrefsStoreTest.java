/*
 * Writes an int, a boolean and a list through one PrefsStore, then reads them back through a
 * second instance on the same file name. It also checks that a store on another file name does not
 * see them. The list is read back as a string and parsed with the store's Gson, which shows that
 * putObject keeps JSON text under the key.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's preference store keeps values and Gson objects in its own SharedPreferences file. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesValuesAndObjectsPerFile() {
        PrefsStore store = new PrefsStore("user_prefs", context, new Gson());
        store.putInt("count", 3);
        store.putBoolean("logged_in", true);
        store.putObject(Arrays.asList("KA01", "KA02"), "vehicles");

        PrefsStore reopened = new PrefsStore("user_prefs", context, new Gson());
        assertEquals(3, reopened.getInt("count", 0));
        assertEquals(true, reopened.getBoolean("logged_in", false));
        // Gson turns the stored JSON array into a List of strings, which equals the list written.
        List<?> vehicles = reopened.getGson().fromJson(reopened.getString("vehicles", null), List.class);
        assertEquals(Arrays.asList("KA01", "KA02"), vehicles);
        // A different file name shares nothing, so the same key reads back as the default null.
        assertNull(new PrefsStore("other_prefs", context, new Gson()).getString("vehicles", null));
    }
}
