package melvaria.vividbits.vidbits;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;
import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;

/**
 * The start (README): launches the launcher activity from the manifest, lets splash hand on to home,
 * waits for home's config, and prints the foreground activity with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRun.startServer();
        Activity foreground = Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup().get();
        Activity next = AppRun.waitForNext(5000);
        if (next != null) {
            foreground = next;
        }
        if (foreground instanceof ViaBit_HomeActivityStatus) {
            ViaBit_HomeActivityStatus home = (ViaBit_HomeActivityStatus) foreground;
            AppRun.runUntil(() -> home.txtVolte.getText().length() > 0, 15000);
        }
        System.out.println("Foreground activity: " + foreground.getClass().getName());
        for (String text : AppRun.visibleTexts(foreground)) {
            System.out.println("  " + text);
        }
    }
}
