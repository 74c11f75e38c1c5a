/*
 * Google Mobile Ads interstitial load callback for the video list, kept in the activity's
 * admobInterstitialAd field. On failure the field is cleared, the loading dialog is closed and the
 * activity's pendingIntent is started at once. On success the ad is stored, the dialog is closed,
 * the ad is shown, and adDismissListener is attached for its full-screen events.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

public class VideoListRewardedListener extends InterstitialAdLoadCallback
{
    public final ViVidVideoListActivity activity;

    public VideoListRewardedListener(ViVidVideoListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.admobInterstitialAd = null;
        this.activity.loadingDialog.dismiss();
        // Navigation still goes ahead when no ad is available, so the user is never stuck waiting
        // on a failed load.
        this.activity.startActivity(this.activity.pendingIntent);
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        this.activity.admobInterstitialAd = loadedAd;
        this.activity.loadingDialog.dismiss();
        if (this.activity.admobInterstitialAd != null) {
            this.activity.admobInterstitialAd.show(this.activity);
        }
        this.activity.admobInterstitialAd.setFullScreenContentCallback(this.activity.adDismissListener);
    }
}
