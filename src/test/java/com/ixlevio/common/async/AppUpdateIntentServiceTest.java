/*
 * Runs the app's update check without Play doing the work. The backend is seeded with version 400
 * and the receiver's scheduled job is checked. The service's work is then run by hand, since
 * Robolectric only records scheduled jobs. The flags it writes to the non-deleting preference
 * store are checked directly and then from AppUpdateActivity's side. The second test gives
 * AppUpdateChecker a hand-built Play update info that allows only the flexible flow, which reaches
 * the forced-update dialog and its store link.
 */
package com.ixlevio.common.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import app.update.receiver.AppUpdateReceiver;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.update.AppUpdateChecker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ixlevio.R;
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
 * When Play may not run the flow the update needs (a forced update it can only do flexibly), the
 * screen shows its own update dialog (AppUpdateDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateIntentServiceTest extends BackendTestBase {

    @Test
    public void aNewerVersionIsFlaggedAndHandedToPlay() {
        // Version 400 is the value the flag and the dialog text are later checked against.
        backend.data("app/update").getAsJsonObject().addProperty("latest_version", 400);
        networkOn();
        Context app = RuntimeEnvironment.getApplication();
        new AppUpdateReceiver().onReceive(app, new Intent());
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job 100 being pending shows the receiver queued the work; the work has not run yet.
        assertNotNull(shadowOf(jobs).getPendingJob(100));

        // The job scheduler runs the queued work (Robolectric only records the job).
        Robolectric.buildService(AppUpdateIntentService.class).create().get().onHandleWork(new Intent());
        // The service's flags are read from the non-deleting store. The default of false keeps the
        // await waiting until the flag is written.
        PreferenceStore flags = PreferenceStore.getNonDeleting();
        await("the update flag", () -> flags.getBoolean("UPDATE_AVAILABLE", false));
        // The -1 default makes a missing version fail instead of matching.
        assertEquals(400, flags.getInt("LATEST_VERSION", -1));

        // Play answers that in-app updates are not available here: the screen closes cancelled and
        // keeps the flag, which a version not newer than this app's would have cleared.
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        // Finishing with RESULT_CANCELED while the flag stays set is the screen's response to
        // Play's refusal.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(flags.getBoolean("UPDATE_AVAILABLE", false));
    }

    @Test
    public void aForcedUpdateThatPlayCanOnlyDoFlexiblyShowsTheUpdateDialog() {
        backend.data("app/update").getAsJsonObject().addProperty("latest_version", 400);
        // force_update makes the service also set FORCE_UPDATE, which the dialog case needs.
        backend.data("app/update").getAsJsonObject().addProperty("force_update", true);
        networkOn();
        // Runs the service work without the receiver, since only the flags it writes matter here.
        Robolectric.buildService(AppUpdateIntentService.class).create().get().onHandleWork(new Intent());
        await("the forced update flag", () -> PreferenceStore.getNonDeleting().getBoolean("FORCE_UPDATE", false));
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();

        // Play's answer, as its update-info task would hand it over: an update that only the
        // flexible flow may install.
        PendingIntent flexible = PendingIntent.getActivity(screen, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        AppUpdateInfo info = AppUpdateInfo.a(screen.getPackageName(), 400, UpdateAvailability.UPDATE_AVAILABLE, 0, null, 0,
                0L, 0L, 0L, 0L, null, flexible, null, null);
        // Confirms the built info really allows only the flexible flow, so the forced update
        // cannot take the immediate one.
        assertTrue(info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && !info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
        AppUpdateChecker checker = new AppUpdateChecker(screen);
        checker.isUpdateAvailable();
        // This case requires onAppUpdateInfo to answer true for the info above.
        assertTrue(checker.onAppUpdateInfo(info));
        // The dialog is added by a fragment transaction, so pending transactions are run before
        // the tag lookup.
        screen.getSupportFragmentManager().executePendingTransactions();

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AppUpdateActivity");
        // The forced-update message is formatted with the same version, 400, that the backend was
        // seeded with.
        assertEquals(screen.getString(R.string.app_update_force_message, 400),
                ((TextView) dialog.requireView().findViewById(R.id.update_message)).getText().toString());
        dialog.requireView().findViewById(R.id.update_now).performClick();
        // Update now opens this package's store page through a market URI.
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
