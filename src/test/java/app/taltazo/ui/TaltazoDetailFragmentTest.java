package app.taltazo.ui;

import static org.junit.Assert.assertTrue;

import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.di2.BackendTestBase;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.AppRunner;

/**
 * One toll tag's detail page, built by its newInstance("taltazo_id"): the tag's seeded
 * transactions are listed, and Block sends the block request and then fetches the tag again.
 */
@RunWith(RobolectricTestRunner.class)
public class TaltazoDetailFragmentTest extends BackendTestBase {

    @Test
    public void listsTheTagsTransactionsAndBlocksIt() {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TaltazoDetailFragment.newInstance("T1")).commitNow();
        RecyclerView list = host.findViewById(R.id.taltazo_transactions);
        await("the seeded transactions", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return AppRunner.visibleTexts(host).contains("Toll, Khed Shivapur");
        });

        Button block = host.findViewById(R.id.taltazo_block_toggle);
        assertTrue(AppRunner.visibleTexts(host).contains("Block Taltazo"));
        block.performClick();
        await("the block request, then the tag fetched again", () -> {
            int blocked = backend.requests().indexOf("POST /api/v1/taltazo/T1/block");
            return blocked >= 0 && backend.requests().lastIndexOf("GET /api/v1/taltazo/T1") > blocked;
        });
    }
}
