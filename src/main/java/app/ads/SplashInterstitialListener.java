package app.ads;

import android.app.ProgressDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;

/**
 * Facebook Audience Network interstitial ad listener for splash screen
 */
public class SplashInterstitialListener implements InterstitialAdListener {
    public final Vid_SplashScreenActivity activity;
    public final ProgressDialog dialog;

    public SplashInterstitialListener(Vid_SplashScreenActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Each callback dismisses the dialog itself, since which of them fires first depends on the
     * outcome.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        dialog.dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial ad dismissed callback
        dialog.dismiss();
        // Dismissal and error both lead home, so the user reaches home whether the ad was seen or
        // failed.
        Vid_SplashScreenActivity.openHomeActivity(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        dialog.dismiss();
        Vid_SplashScreenActivity.openHomeActivity(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        dialog.dismiss();
        // Shown only when the SDK confirms the load; its dismissal then continues to home.
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
