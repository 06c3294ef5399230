/*
 * Sends one image URI to the system share chooser from the application context, then reports
 * completion through an optional callback that subclasses or callers set.
 */
package app.documents.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class ShareHelper {
    public ShareCallback callback;
    public Context sharedContext;

    public ShareHelper(Context context) {
        // Only the application context is kept, so the helper holds no reference to the activity
        // that created it.
        sharedContext = context.getApplicationContext();
    }

    public void cancel() {
        if (callback != null) {
            // Runs after every shareUri call, so the callback fires once per URI shared; with no
            // callback set, nothing happens.
            callback.onShared();
        }
    }

    public void shareUri(Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        final Intent intent2 = Intent.createChooser(intent, "Share");
        //TO grant read permission:
        intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Needed because startActivity runs on an application context rather than an activity. It
        // is added after setFlags, which replaces every earlier flag, so both flags end up set.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedContext.startActivity(intent2);
        cancel();
    }

    public interface ShareCallback {
        void onShared();
    }
}
