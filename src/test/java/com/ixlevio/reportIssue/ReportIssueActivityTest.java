package com.ixlevio.reportIssue;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.gson.JsonObject;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.AppRunner;

/**
 * Report an issue as a vehicle's live screen opens it (Navigator.openReportIssue with the vehicle
 * id): the vehicle's issue types and the issue already reported, and a picked type with remarks
 * submitted to the backend, which the confirmation follows (kept through a rotation).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest extends BackendTestBase {

    @Test
    public void aPickedTypeWithRemarksIsReported() {
        signIn();
        new Navigator().openReportIssue(RuntimeEnvironment.getApplication(), 1L);
        ReportIssueActivity screen = AppRunner.openStarted(ReportIssueActivity.class);
        awaitTexts(screen, "Location not updating", "Wrong speed", "GPS not updating");

        ((RecyclerView) screen.findViewById(R.id.report_issue_types)).getChildAt(0).findViewById(R.id.card_view).performClick();
        ((TextView) screen.findViewById(R.id.report_issue_remarks)).setText("No location since 9 am");
        screen.findViewById(R.id.report_issue_submit).performClick();
        await("the confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("issue_reported") != null);

        JsonObject sent = backend.data("issues").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Location not updating", sent.get("title").getAsString());
        assertEquals("No location since 9 am", sent.get("details").getAsString());
        screen.recreate(); // a rotation with the confirmation open
        AppRunner.settle(screen);
    }
}
