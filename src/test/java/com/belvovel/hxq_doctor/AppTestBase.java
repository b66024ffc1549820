/*
 * Shared base for the Robolectric tests. Each test gets a freshly set-up MainActivity, talks to it
 * through send as the Dart side would, and reads replies with result and error. The other helpers
 * start screens from captured intents, play the system's permission dialog, run the main looper
 * and write small pictures to disk for the picker flows.
 */
package com.belvovel.hxq_doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Starts MainActivity from the manifest and plays the Dart side on the engine's messenger. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Channel prefixes of the two pigeon APIs; a test appends the method name, as in NAV +
     * "callPhone".
     */
    static final String INFO = "dev.flutter.pigeon.NativeInfoApi.";
    static final String NAV = "dev.flutter.pigeon.NativeNavigator.";

    ActivityController<MainActivity> main;
    MainActivity activity;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
    }

    /** Runs what is still posted, such as the click debouncer's re-enabling, which is static. */
    @After
    public void runPendingWork() {
        idle();
    }

    /** Sends a message as Dart does; the list collects the replies. */
    List<Object> send(String channel, Map<String, Object> message) {
        List<Object> replies = new ArrayList<>();
        // The message is copied into a new HashMap so the app gets its own mutable map; null stays
        // null for methods without arguments. Replies are collected in order, so an empty list
        // means the app has not answered yet.
        activity.q().d().a().send(channel, message == null ? null : new HashMap<>(message), replies::add);
        return replies;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value, so map("a", 1) gives {a=1}; an odd count fails on the
        // last key with an index error.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<?, ?> result(List<Object> replies) {
        // The first reply is a map holding a result entry on success or an error entry on failure;
        // both helpers throw if no reply has come yet.
        return (Map<?, ?>) ((Map<?, ?>) replies.get(0)).get("result");
    }

    static Map<?, ?> error(List<Object> replies) {
        return (Map<?, ?>) ((Map<?, ?>) replies.get(0)).get("error");
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the permission dialog that the app started, as the system does. */
    void answerPermissions(boolean granted) {
        // The app's permission request appears as the next started activity with the standard
        // request action. Every requested name is echoed back with the same result, all granted or
        // all denied. Granting also updates the shadow application first, so later permission
        // checks agree with the answer.
        Intent dialog = next(activity);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", dialog.getAction());
        String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            grant(names);
        }
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    /** Writes the bitmap as a PNG file and returns it. */
    static File picture(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A 100 × 100 picture of one colour in the cache folder. */
    static File picture(int color, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return picture(bitmap, new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
    }
}
