/*
 * Runs a single ActionCallback on an Android Handler, either on a newly started background
 * HandlerThread or on the main thread's Looper. The constructor builds the handler through
 * createHandler, posts the job, and for background runs stops the looper straight away.
 */
package app.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.map.marker.AmountFormatter;
import app.callback.ActionCallback;

public class BackgroundExecutor {
    public Handler handler;

    public BackgroundExecutor(ActionCallback backgroundJob, boolean runsInForeground) {
        Handler handler = createHandler(runsInForeground);
        handler.post(backgroundJob::run);
        if (!runsInForeground) {
            // quitSafely still delivers messages already queued, so the job posted just above runs
            // before the thread's loop ends.
            handler.getLooper().quitSafely();
        }
    }

    public BackgroundExecutor(ActionCallback backgroundJob) {
        this(backgroundJob, false);
    }

    public final Handler createHandler(boolean ui) {
        int rndNumber = AmountFormatter.randomInRange(0, 100);
        Looper looper;

        if (!ui) {
            // A new thread is started per executor; the constructor quits its looper once
            // the posted job has run.
            HandlerThread thread = new HandlerThread("locoThread" + rndNumber);
            thread.start();

            looper = thread.getLooper();
        } else {
            looper = Looper.getMainLooper();
        }


        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {

            }
        };

        return handler;
    }
}
