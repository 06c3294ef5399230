/*
 * Creates a passbook report through the app's own HTTP API service so the token is one the backend
 * knows. It then starts the service the way Robolectric delivers onStartCommand and waits until
 * the service stops itself. Finally it checks that the backend saw the report lookup and searches
 * the shadow download manager for a request whose URI is the report's file.
 */
package com.ixlevio.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import app.di2.BackendTestBase;
import com.ixlevio.wallet.model.PassbookReportResponse;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The passbook download as the download dialog starts it, with the token of a report the backend
 * made: the service asks the backend for the report's file and hands that file to the system's
 * download manager, then stops.
 */
@RunWith(RobolectricTestRunner.class)
public class PassbookDownloadServiceTest extends BackendTestBase {

    @Test
    public void downloadsTheReportFileOfTheToken() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // execute() runs the call synchronously. body() is the parsed report, and its token is the
        // only input the service gets.
        PassbookReportResponse report = deps.getHttpApiService()
                .createPassbookReport(new HashMap<>(), null).execute().body();
        String token = report.getToken();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassbookDownloadService.class)
                .putExtra("DOWNLOAD_TOKEN", token);
        ServiceController<PassbookDownloadService> service =
                Robolectric.buildService(PassbookDownloadService.class, intent).create().startCommand(0, 1);
        await("the service to stop after handing the file over", () -> shadowOf(service.get()).isStoppedBySelf());

        assertTrue(backend.requests().contains("GET /api/v1/passbook_reports/" + token));
        // The file URL the download manager should have been given is rebuilt from the backend's
        // base URL and the token.
        ShadowDownloadManager downloads = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        String file = backend.baseUrl() + "files/passbook-" + token + ".pdf";
        boolean enqueued = false;
        // The id that enqueue returned is not available here, so ids 0 to 99 are tried in turn
        // until one holds a request for the expected URI.
        for (long id = 0; id < 100 && !enqueued; id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            enqueued = request != null && file.equals(shadowOf(request).getUri().toString());
        }
        assertTrue("no download of " + file, enqueued);
        // Ends the service's lifecycle so it does not outlive the test.
        service.destroy();
    }
}
