package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;

public class SplashInterstitialLoadCallback extends c.g.b.c.a.z.b_2 {

    public final Vid_SplashScreenActivity activity;

    public SplashInterstitialLoadCallback(Vid_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.b.c.a.m error) {
        // Without an ad the user goes straight home.
        activity.adLogger = null;
        Vid_SplashScreenActivity.openHomeActivity(activity);
    }

    @Override
    public void b(Object result) {
        // The ad's dismissal reaches the activity's adListener, which opens home.
        activity.adLogger = (c.g.b.c.a.z.a_2) result;
        activity.adLogger.d(activity);
        activity.adLogger.b(activity.adListener);
    }
}
