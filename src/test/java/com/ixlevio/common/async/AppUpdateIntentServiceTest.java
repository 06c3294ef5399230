package com.ixlevio.common.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import app.update.receiver.AppUpdateReceiver;
import com.ixlevio.common.activity.AppUpdateActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own update check: AppUpdateReceiver queues AppUpdateIntentService's work (job 100),
 * which flags the newer version the backend names; AppUpdateActivity, as the splash opens it, then
 * hands the flagged update to Play (whose answer here is that it can't update) instead of clearing it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateIntentServiceTest extends BackendTestBase {

    @Test
    public void aNewerVersionIsFlaggedAndHandedToPlay() {
        backend.data("app/update").getAsJsonObject().addProperty("latest_version", 400);
        networkOn();
        Context app = RuntimeEnvironment.getApplication();
        new AppUpdateReceiver().onReceive(app, new Intent());
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(shadowOf(jobs).getPendingJob(100));

        // The job scheduler runs the queued work (Robolectric only records the job).
        Robolectric.buildService(AppUpdateIntentService.class).create().get().onHandleWork(new Intent());
        PreferenceStore flags = PreferenceStore.getNonDeleting();
        await("the update flag", () -> flags.getBoolean("UPDATE_AVAILABLE", false));
        assertEquals(400, flags.getInt("LATEST_VERSION", -1));

        // Play answers that in-app updates are not available here: the screen closes cancelled and
        // keeps the flag, which a version not newer than this app's would have cleared.
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(flags.getBoolean("UPDATE_AVAILABLE", false));
    }
}
