/*
 * Facebook Audience Network interstitial listener for the video-maker preview screen. The progress
 * dialog is closed at every stage that ends the wait, and a loaded ad is shown at once. The
 * preview activity is finished after the user closes the ad, or straight away if the ad errors, so
 * leaving the screen never depends on an ad appearing.
 */
package app.ads;

import android.app.ProgressDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import melvaria.vividbits.vidbits.Activity.Via_VideoMakerPreviewActivity;

public class InterstitialFinishListener implements InterstitialAdListener
{
    public final Via_VideoMakerPreviewActivity previewActivity;
    public final ProgressDialog progressDialog;
    public final InterstitialAd interstitialAd;

    public InterstitialFinishListener(Via_VideoMakerPreviewActivity previewActivity, ProgressDialog progressDialog, InterstitialAd interstitialAd)
    {
        this.previewActivity = previewActivity;
        this.progressDialog = progressDialog;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        this.progressDialog.dismiss();
        int state = Via_VideoMakerPreviewActivity.sharedState;
        // The activity is finished only after the ad is closed, so the preview stays underneath
        // while the interstitial is visible.
        this.previewActivity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        this.progressDialog.dismiss();
        int state = Via_VideoMakerPreviewActivity.sharedState;
        // A load or display error ends the screen at once rather than leaving the user waiting on
        // an ad.
        this.previewActivity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        this.progressDialog.dismiss();
        // The SDK's loaded flag is checked again, so show is only called on a ready ad.
        if (this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
        // Covers an ad that is displayed while the dialog is still open.
        this.progressDialog.dismiss();
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }
}
