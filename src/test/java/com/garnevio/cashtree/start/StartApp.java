package com.garnevio.cashtree.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import backend.BackendServer;
import com.garnevio.cashtree.AppTestKt;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app under Robolectric as a device would. It starts the backend stand-in and
 * points the app at it, lets Robolectric create the Application from the manifest, starts the launcher activity,
 * then keeps idling the main looper, launches each activity the app starts and saves a screenshot of the newest one
 * every few seconds into the folder it names. Not a test (no Test suffix): surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        System.setProperty("cashtree.api.url", server.start(0));
        System.out.println("Backend stand-in on " + System.getProperty("cashtree.api.url"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        if (System.getProperty("login", "").length() > 0) {
            // A stored login, as a previous run would have left it: the number signs in with the stand-in's OTP.
            AppTestKt.signIn(server, System.getProperty("login"));
            System.out.println("Signed in as " + System.getProperty("login"));
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null || !compiled(launch.getComponent().getClassName())) {
            System.out.println("The launcher activity is not in the build yet: ending after the Application has started.");
            server.stop();
            return;
        }
        File folder = new File(System.getProperty("screenshots", "screenshots"));
        folder.mkdirs();
        System.out.println("Screenshots go to " + folder.getAbsolutePath());
        long seconds = Long.getLong("seconds", 60);
        Activity current = launchStarted(app, launch);
        for (int tick = 0; tick < seconds * 10; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Activity next = launchStarted(app, null);
            if (next != null) {
                current = next;
            }
            if (tick % 30 == 0 || next != null) {
                screenshot(current, new File(folder, String.format("%04d-%s.png", tick / 10, current.getClass().getSimpleName())));
            }
        }
        server.stop();
    }

    private static boolean compiled(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Starts {@code intent}, or else the next activity the app asked for; returns it, or null when there is none. */
    public static Activity launchStarted(Application app, Intent intent) throws ClassNotFoundException {
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Activity: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
