package com.lordefen.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a user does: the launcher activity, then each activity it starts, until one stays. */
public final class Start {
    private Start() {
    }

    public static Activity fromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, intent).setup().get();
            intent = waitForNext(current);
        }
        return current;
    }

    /** Runs the main looper while the activity's calls to the server come back; returns what it starts next. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || System.nanoTime() > deadline) {
                return next;
            }
            Thread.sleep(50);
        }
    }
}
