/*
 * Handles the outcome of the splash screen's interstitial load: on failure the user goes home at
 * once, and on success the ad is shown first.
 */
package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;

public class SplashInterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    /**
     * The splash screen whose admobInterstitialAd and adListener fields this callback reads and
     * writes.
     */
    public final Vid_SplashScreenActivity activity;

    public SplashInterstitialLoadCallback(Vid_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // Without an ad the user goes straight home.
        activity.admobInterstitialAd = null;
        Vid_SplashScreenActivity.openHomeActivity(activity);
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
        // The ad's dismissal reaches the activity's adListener, which opens home.
        activity.admobInterstitialAd = result;
        activity.admobInterstitialAd.show(activity);
        activity.admobInterstitialAd.setFullScreenContentCallback(activity.adListener);
    }
}
