/*
 * Drives a Facebook Audience Network interstitial shown while leaving the created-video screen.
 * The progress dialog is dismissed at each stage that ends the wait, and a loaded ad is shown at
 * once. Whether the user closes the ad or it fails, the activity is finished, so the screen closes
 * either way.
 */
package app.ads;

import android.app.ProgressDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import melvaria.vividbits.vidbits.Activity.ViVid_PlayCreatedVideoActivity;

public class CreatedVideoInterstitialListener implements InterstitialAdListener
{
    public final ViVid_PlayCreatedVideoActivity activity;
    public final ProgressDialog progressDialog;
    public final InterstitialAd interstitialAd;

    public CreatedVideoInterstitialListener(ViVid_PlayCreatedVideoActivity activity, ProgressDialog progressDialog, InterstitialAd interstitialAd)
    {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        this.progressDialog.dismiss();
        int state = ViVid_PlayCreatedVideoActivity.sharedState;
        // The activity is finished only after the interstitial is closed, which keeps the user on
        // this screen while the ad is up.
        this.activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        this.progressDialog.dismiss();
        int state = ViVid_PlayCreatedVideoActivity.sharedState;
        // A load or display error finishes the activity at once, so a missing ad never blocks
        // leaving the screen.
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        this.progressDialog.dismiss();
        // The loaded flag is checked before show, so show is only called on an ad the SDK reports
        // as ready.
        if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
        // Dismissing again here covers the case where the ad appears without the dialog having
        // been closed.
        this.progressDialog.dismiss();
    }
}
