/*
 * Opens vehicle one and its reminder tab, waits for the seeded reminder's title, and then finds
 * the list through the fragment tagged Reminder. The first row's text2 view shows the due
 * distance. A long press on that row must send the DELETE for reminder 71 and make the row
 * disappear.
 */
package f.k.reminder.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * The service reminders of a vehicle, in the Reminder tab of its screen: the seeded reminder is
 * listed, and a long press deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest extends BackendTestBase {

    @Test
    public void listsTheRemindersAndDeletesOneOnLongPress() throws Exception {
        VehicleDetailActivity screen = openVehicleOne();
        screen.findViewById(R.id.reminder).performClick();
        awaitTexts(screen, "Engine oil change");
        // requireView throws when the fragment has no view; the wait above has already seen its
        // text on screen.
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag("Reminder").requireView()
                .findViewById(R.id.reminder_list);
        assertEquals("Due after 10000 km", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        list.getChildAt(0).performLongClick();
        // laidOutTexts forces a layout, so a row removed through the adapter is really gone from
        // the view tree before the texts are read.
        await("the reminder deleted", () -> backend.requests().contains("DELETE /api/v1/reminders/71")
                && !AppRunner.laidOutTexts(screen).contains("Engine oil change"));
    }
}
