/*
 * Drives the app under Robolectric's paused main looper. settle idles the looper in a polling loop
 * until the activity starts another or time runs out. follow chains those started activities and
 * passes results back to their starters, and openStarted builds whatever the application last
 * started. No frames are drawn, so laidOutTexts forces measure and layout before reading texts,
 * while visibleTexts reads the view tree as it is. saveScreen renders the decor view to a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app the way a user starts it: the backend stand-in on a free loopback port (the app's
 * base URL points there), the Application from the manifest (Robolectric creates it), the launcher
 * activity, then each activity the app starts in turn, until it settles on one screen.
 */
public final class AppRunner {
    /**
     * Only static helpers; no instances.
     */
    private AppRunner() {
    }

    /** Starts the backend stand-in and points the app at it; call before the Application starts. */
    public static Backend startBackend() throws IOException {
        Backend backend = Backend.start();
        System.setProperty("app.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Launches the launcher activity and follows the activities the app starts; returns the last. */
    public static Activity launchAndFollow() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity; its component gives the class
        // to build.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(Robolectric.buildActivity(activityClass(intent), intent).setup());
    }

    /**
     * Follows the activities started from this one until none is started for a while. An activity
     * started for a result hands its result back to its starter once it finishes, as Android does.
     */
    public static Activity follow(ActivityController<? extends Activity> controller) {
        Activity current = controller.get();
        // starters maps an activity started for a result to the intent that started it, which is
        // used as the request in receiveResult. parents maps it to the activity that started it.
        Map<Activity, Intent> starters = new HashMap<>();
        Map<Activity, Activity> parents = new HashMap<>();
        // At most 10 steps, so a chain that keeps starting or returning cannot loop forever;
        // whatever is current after the last step is returned.
        for (int step = 0; step < 10; step++) {
            ShadowActivity.IntentForResult next = settle(current);
            // An intent with no component names no class to build, so it is treated as if nothing
            // was started.
            if (next == null || next.intent.getComponent() == null) {
                Activity parent = parents.get(current);
                // Goes back only when current was started for a result and has finished. For
                // example, if A starts B with request code 5 and B finishes without starting
                // anything, A receives B's result code and intent, becomes current again and is
                // settled on the next step.
                if (parent == null || !current.isFinishing()) {
                    break;
                }
                shadowOf(parent).receiveResult(starters.get(current),
                        shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                current = parent;
                continue;
            }
            Activity started = Robolectric.buildActivity(activityClass(next.intent), next.intent).setup().get();
            // A plain startActivity is recorded with request code -1, so only starts for a result
            // get a parent to return to.
            if (next.requestCode >= 0) {
                starters.put(started, next.intent);
                parents.put(started, current);
            }
            current = started;
        }
        return current;
    }

    /** Builds the activity the app last started from its Application (e.g. by a Navigator route) and lets it settle. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, started).setup().get();
        settle(activity);
        return activity;
    }

    /** Lets the main looper and the app's network calls run; returns the next started activity. */
    public static ShadowActivity.IntentForResult settle(Activity current) {
        // Up to 40 rounds of idling followed by a 50 ms sleep, about 2 seconds in all, which gives
        // the app's network threads time to post their results to the main looper. Null is
        // returned both when time runs out and when the screen simply settled without starting
        // anything.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reading the entry removes it from the shadow's queue, so only this caller sees it.
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and null is returned as if
                // nothing had started.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Works only for explicit intents; follow checks for a component before calling this.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lays the window out (as the next frame would, which the paused looper never draws), tall
     * enough that lists bind all their rows, and returns its visibleTexts.
     */
    public static List<String> laidOutTexts(Activity activity) {
        return laidOutTexts(activity.getWindow().getDecorView());
    }

    /** The same for a view of its own (e.g. a sheet's content). */
    public static List<String> laidOutTexts(View root) {
        // The width falls back to 1080 when the view has not been laid out yet. The height is
        // always 4000 and exact, so lists bind rows down to that depth.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = 4000;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return visibleTexts(root);
    }

    /** The texts a user sees on the screen: every shown TextView (buttons and inputs included). */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts shown in this view and its children (e.g. a dialog's window). */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree. Views that are merely scrolled
        // out or clipped still count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty input reports its hint. A view
            // with neither adds nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        // Children are walked depth-first in child order, so the texts come in view tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File saveScreen(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so a window that was never laid out gives a 1 by 1
        // image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file goes under the project.basedir property, or under the working directory when
        // that property is not set.
        File file = new File(System.getProperty("project.basedir", "."), "target/screens/" + name + ".png");
        // The mkdirs result is ignored; if the folders are missing, opening the stream throws
        // instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
