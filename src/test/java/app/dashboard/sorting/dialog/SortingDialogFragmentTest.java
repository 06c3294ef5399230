package app.dashboard.sorting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.dashboard.sorting.click.SortingClickHandler;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.model.TimeframeChart;
import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCardView;
import com.ixlevio.dashboard.activity.DashboardActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * The sorting dialog as its first-commit opener shows it (SortingClickHandler, built by no screen
 * in the tree: a tap on its spinner_sort card), here over a card inside the idling page the app
 * opens (Navigator.openPerformance): the idling sort options, a pick closes the dialog, and the
 * next dialog highlights the pick.
 */
@RunWith(RobolectricTestRunner.class)
public class SortingDialogFragmentTest extends BackendTestBase {

    private View openDialog(DashboardActivity screen, View sortCard) {
        sortCard.performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        SortingDialogFragment dialog = (SortingDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("sorting_tag");
        View window = dialog.requireDialog().getWindow().getDecorView();
        AppRunner.laidOutTexts(window);
        return window;
    }

    private int rowColor(View window, int row) {
        RecyclerView list = window.findViewById(R.id.recycler_view);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    @Test
    public void sortCardShowsTheOptionsAndHighlightsThePick() {
        signIn();
        TimeframeChart idling = new Gson().fromJson("{\"type\": 1, \"title\": \"Idling\", \"timeframe\": \"week\", \"data\": []}",
                TimeframeChart.class);
        new Navigator().openPerformance(RuntimeEnvironment.getApplication(), idling);
        DashboardActivity screen = AppRunner.openStarted(DashboardActivity.class);
        FrameLayout holder = new FrameLayout(screen);
        LocoCardView sortCard = new LocoCardView(screen, null);
        sortCard.setId(R.id.spinner_sort);
        holder.addView(sortCard);
        new SortingClickHandler(holder, 1, screen.getSupportFragmentManager()).bind();

        View window = openDialog(screen, sortCard);
        List<String> texts = AppRunner.visibleTexts(window);
        assertTrue(texts.toString(), texts.containsAll(List.of("SORT BY", "Idling (high to low)",
                "Idling (low to high)", "A to Z (low to high)", "A to Z (high to low)")));

        ((RecyclerView) window.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        AppRunner.settle(screen);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("sorting_tag"));

        window = openDialog(screen, sortCard);
        int plain = ContextCompat.getColor(screen, R.color.listprimary_black);
        assertEquals(plain, rowColor(window, 0));
        assertNotEquals(plain, rowColor(window, 2));
    }
}
