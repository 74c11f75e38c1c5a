/*
 * Wraps the static openHomeActivity call on the stored splash activity in a Runnable, so moving on
 * to the home screen can be queued like any other task.
 */
package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;

/**
 * Runnable that calls openHomeActivity for the splash screen
 */
public class SplashFinishRunnable implements Runnable {
    public final Vid_SplashScreenActivity activity;

    public SplashFinishRunnable(Vid_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Vid_SplashScreenActivity.openHomeActivity(activity);
    }
}
