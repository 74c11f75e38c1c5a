/*
 * Drives the app's start once under Robolectric and prints what a user would see. The splash
 * screen is built from its class, and the next activity it starts becomes the foreground. If that
 * activity is home, the test waits for its config text and then runs the update-check service by
 * hand so that its dialog can appear. All waiting goes through AppRun, which also starts the stub
 * server first. The printout is the foreground class, its visible texts and, when a dialog is
 * showing, the dialog's texts joined by bars.
 */
package melvaria.vividbits.vidbits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;
import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;
import melvaria.vividbits.vidbits.Activity.Viabit_update_checker;

/**
 * The start (README): launches the launcher activity from the manifest, lets splash hand on to home,
 * waits for home's config and update check, and prints the foreground activity with its visible
 * texts, and the dialog on top of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Started first so the requests made while the activities are set up have a server to
        // answer them.
        AppRun.startServer();
        Activity foreground = Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup().get();
        // When waitForNext gives null, splash stays the foreground that is printed below.
        Activity next = AppRun.waitForNext(5000);
        if (next != null) {
            foreground = next;
        }
        if (foreground instanceof ViaBit_HomeActivityStatus) {
            ViaBit_HomeActivityStatus home = (ViaBit_HomeActivityStatus) foreground;
            // An empty txtVolte means home's config has not arrived yet; up to 15000 ms is allowed
            // for it.
            AppRun.runUntil(() -> home.txtVolte.getText().length() > 0, 15000);
            // Android runs the services the app starts; under Robolectric the update checker is run here.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(Viabit_update_checker.class, service).create().startCommand(0, 1);
                // The dialog that has a cancel view is the update dialog; waiting for it keeps the
                // printout until after the service has shown it.
                AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.cancel) != null, 15000);
            }
        }
        System.out.println("Foreground activity: " + foreground.getClass().getName());
        for (String text : AppRun.visibleTexts(foreground)) {
            System.out.println("  " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed, since the latest one may already have been
        // dismissed.
        if (dialog != null && dialog.isShowing()) {
            List<String> texts = new ArrayList<>();
            AppRun.collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("Dialog: " + String.join(" | ", texts));
        }
    }
}
