/*
 * Test helpers that drive the app under Robolectric. startServer brings up the StubServer once,
 * resetAds turns test fill off for both ad libraries, and runUntil pumps the main looper while
 * real time passes. next and waitForNext turn the app's startActivity calls into live activities,
 * and visibleTexts lists the text on screen. Tests usually start the server, act, wait with
 * runUntil or waitForNext and then read visibleTexts.
 */
package melvaria.vividbits.vidbits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Runs the app as Android would: started activities are created in turn, and the main looper runs
 * while background work (network, FFmpeg) goes on.
 */
public final class AppRun {
    /**
     * Shared by every test in the JVM and never stopped here.
     */
    static StubServer server;

    // The stub server on this machine's ports 8080 and 443, unless one is running already.
    public static void startServer() throws Exception {
        if (server == null) {
            try {
                server = StubServer.start(Paths.get("stubs/server"), 8080, 443);
            } catch (BindException alreadyRunning) {
                // Leaving server null means a later call tries to bind the ports again.
                server = null;
            }
        }
    }

    // Ads back to the stand-ins' answer (no fill) on the default network.
    public static void resetAds() {
        AdSettings.setTestFill(false);
        AdRequest.setTestFill(false);
        // Puts adType back to its starting value, undoing any change a config made.
        Vid_MyApplication.adType = "facebook";
    }

    // Runs the main looper until the condition holds (or the time is up); returns the condition.
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        // The timeout is counted in wall-clock time, not in the looper's own clock.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Tasks already due run first, so a condition that is met at once costs no waiting.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                // The condition is checked again for the return value, so a last-moment change is
                // reported correctly.
                return condition.getAsBoolean();
            }
            // Moving the looper clock forward by 50 ms fires delayed posts. The 20 ms sleep gives
            // background threads real time to finish and post back.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and reports the condition as it stands.
                return condition.getAsBoolean();
            }
        }
    }

    // The next activity the app started, created and resumed; null when none was started.
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent has no component, so it returns null too, having already been taken
        // off the queue.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        // The cast is unchecked, so the caller's T must match the started class, or the error
        // shows up later at the use site.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume with the original intent, so
        // its extras are there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Waits for the app to start an activity, then opens it.
    public static <T extends Activity> T waitForNext(long timeoutMs) throws ClassNotFoundException {
        // peek leaves the intent queued, so next can still take it. After a timeout with nothing
        // started, next returns null.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, timeoutMs);
        return next();
    }

    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty text views add nothing, and the texts are listed depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
