/*
 * Starts the splash-screen interstitial on whichever network Vid_MyApplication.adType selects. For
 * admob it builds an AdRequest, stores it on the activity and loads an AdMob interstitial handled
 * by SplashInterstitialLoadCallback. Any other value shows a progress dialog and loads an Audience
 * Network interstitial. That load is handled by SplashInterstitialListener, which is given the
 * dialog to close.
 */
package app.ads;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;

import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;
import melvaria.vividbits.vidbits.Vid_MyApplication;

/**
 * Runnable to handle ad loading in splash screen
 */
public class SplashAdRunnable implements Runnable {
    public final Vid_SplashScreenActivity activity;

    public SplashAdRunnable(Vid_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The comparison is exact and case-sensitive, so only the lowercase string admob selects
        // AdMob; every other value falls through to the Audience Network branch.
        if (Vid_MyApplication.adType.equals("admob")) {
            Bundle extras = new Bundle();
            // The npa extra marks an AdMob request as non-personalized, but it is attached only
            // when SHOW_NON_PERSONALIZE_ADS is true; the else branch sends a plain request without
            // it.
            extras.putString("npa", "1");
            // check if ads personalized or not
            if (com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                activity.adRequest = new com.google.android.gms.ads.AdRequest(builder);
            } else {
                com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                activity.adRequest = new com.google.android.gms.ads.AdRequest(builder);
            }

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Vid_MyApplication.admobInterstitialId,
                    activity.adRequest, new SplashInterstitialLoadCallback(activity));

        } else {

            final ProgressDialog mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage("Ads Display..");
            mProgressDialog.show();

            activity.interstitialAd = new InterstitialAd(activity, Vid_MyApplication.fbInterstitialId);
            activity.interstitialAd.loadAd(
                    (InterstitialAd.InterstitialLoadAdConfig) activity.interstitialAd.buildLoadAdConfig()
                            .withAdListener(new SplashInterstitialListener(activity, mProgressDialog)));

        }
    }
}
